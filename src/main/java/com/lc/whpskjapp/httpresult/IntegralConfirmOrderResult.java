/*
 * Order confirmation under data, with a price string and an oid string.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class IntegralConfirmOrderResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {

        public String price;
        public String oid;

    }
}
