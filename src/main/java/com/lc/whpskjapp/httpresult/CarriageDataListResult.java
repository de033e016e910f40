/*
 * Reply whose data is a bare JSON array of CarriageDataItem entries, with no page counters.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.CarriageDataItem;

import java.util.List;

public class CarriageDataListResult extends BaseDataResult {


    public List<CarriageDataItem> data;
}
