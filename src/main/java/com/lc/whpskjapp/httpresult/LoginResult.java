/*
 * Login reply with an int data value, plus dltime and mobile at the top level.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class LoginResult extends BaseDataResult {

    public int data;
    public String dltime;
    public String mobile;

}
