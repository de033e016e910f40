/*
 * Response holder whose only payload is the string field data.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class RechargeTagsResult extends BaseDataResult {
    public String data;
}
