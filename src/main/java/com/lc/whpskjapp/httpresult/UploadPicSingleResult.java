/*
 * Response holder whose only added field is the top-level string data.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class UploadPicSingleResult extends BaseDataResult {

    public String data;

}
