/*
 * Recharge confirmation under data: total_fee and trade_no strings and an int is_pay flag, the
 * same shape as ConsumptionConfirmResult.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class RechargeConfirmResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {

        public String total_fee;
        public int is_pay;
        public String trade_no;

    }
}
