/*
 * Response holder whose data is a WXLoginMember with id, openid, username, mobile and header as
 * strings and status as an int.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class WechatLoginResult extends BaseDataResult {

    public WXLoginMember data;

    public class WXLoginMember {

        public String id;
        public String openid;
        public String username;
        public String mobile;
        public int status;
        public String header;
    }


}
