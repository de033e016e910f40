/*
 * Carries the payment parameters that the server returns for an in-app payment request, with every
 * value held as a string.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class AppPayParamsResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {

        public String appid;
        public String partnerid;
        public String packageValue;
        public String noncestr;
        public String timestamp;
        public String prepayid;
        public String sign;


        /**
         * A single whole-string parameter, held next to the split fields in the same object.
         */
        public String orderString;
    }
}
