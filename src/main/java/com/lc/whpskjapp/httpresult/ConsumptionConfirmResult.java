/*
 * Payment confirmation under data, with total_fee and trade_no as strings and is_pay as an int
 * flag.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class ConsumptionConfirmResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {

        public String total_fee;
        public int is_pay;
        public String trade_no;

    }
}
