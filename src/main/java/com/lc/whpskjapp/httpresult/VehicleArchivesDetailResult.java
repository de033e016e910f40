/*
 * Response holder whose data gives a vehicle's brand, id, series, carnum and color, all as
 * strings.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class VehicleArchivesDetailResult extends BaseDataResult {
    public DataResult data;

    public class DataResult {

        public String brand;
        public String id;
        public String series;
        public String carnum;
        public String color;
    }
}
