/*
 * Response holder with three top-level strings: url, view_url and data.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class UploadImgResult extends BaseDataResult {

    public String url;
    public String view_url;
    public String data;

}
