/*
 * Response holder whose data carries a single intro string.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class TeacherBannerInfoResult extends BaseDataResult {

    public Info data;

    public class Info {
        public String intro;

    }
}
