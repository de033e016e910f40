/*
 * One record under data whose ten fields, including its dates, places, car details and id, all
 * arrive as strings.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class PinShowDetailResult extends BaseDataResult {

    public DataResult data;

    public class DataResult {

        public String riqi_time;
        public String car_number;
        public String brand;
        public String type;
        public String start_time;
        public String shijian;
        public String start_place;
        public String id;
        public String end_place;
        public String tu_place;

    }
}
