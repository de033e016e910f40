/*
 * Holds three money-related values under data, each kept as the server's string rather than as a
 * number.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class BalanceWithdrawalResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {

        public String fenhong;
        public String usable_money;
        public String web_price_tx;
    }
}
