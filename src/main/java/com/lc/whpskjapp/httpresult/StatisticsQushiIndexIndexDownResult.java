/*
 * Response holder whose data carries one LineChartItem each for zhaoqi, fadian, fenwu and
 * bingsizhu, as single objects rather than lists.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.LineChartItem;

public class StatisticsQushiIndexIndexDownResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {
        public LineChartItem zhaoqi;
        public LineChartItem fadian;
        public LineChartItem fenwu;
        public LineChartItem bingsizhu;
    }
}
