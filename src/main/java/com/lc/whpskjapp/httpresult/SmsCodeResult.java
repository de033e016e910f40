/*
 * Response holder whose data holds code, phone and exist, all kept as strings.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class SmsCodeResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {
        public String code;
        public String phone;
        public String exist;
    }
}
