/*
 * Response holder whose data is an unpaged list of PieChartItem entries.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.PieChartItem;

import java.util.List;

public class ShengChanFenTopResult extends BaseDataResult {
    public List<PieChartItem> data;
}
