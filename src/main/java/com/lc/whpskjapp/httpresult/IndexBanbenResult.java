/*
 * Reply with banben as an int and a url string under data.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class IndexBanbenResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {

        public int banben;
        public String url;
    }
}
