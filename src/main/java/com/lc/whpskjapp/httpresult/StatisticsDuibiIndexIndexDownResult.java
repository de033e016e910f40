/*
 * Response holder whose data groups four separate PieChartItem lists under the fields fadian,
 * fenwu, zhaoqi and bingsizhu.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.PieChartItem;

import java.util.List;

public class StatisticsDuibiIndexIndexDownResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {
        public List<PieChartItem> fadian;
        public List<PieChartItem> fenwu;
        public List<PieChartItem> zhaoqi;
        public List<PieChartItem> bingsizhu;
    }
}
