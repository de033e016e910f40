/*
 * Reply whose data is one plain string rather than an object.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class CustomerServiceResult extends BaseDataResult {


    public String data;
}
