/*
 * Login reply holding an openid and a token under data.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class AppUsernameLoginBean extends BaseDataResult {

    /**
     * Created here, so a reply that leaves out the data key still gives readers an object.
     */
    public DataBean data=new DataBean();

    public class DataBean{
        public String openid;
        public String token;
    }

}
