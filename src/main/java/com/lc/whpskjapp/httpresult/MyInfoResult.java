/*
 * User profile under data, where every field, id included, arrives as a string.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class MyInfoResult extends BaseDataResult {

    public DataResult data;

    public class DataResult {

        public String address;
        public String avatarurl;
        public String code;
        public String fenhong;
        public String id;
        public String mobile;
        public String nickname;
        public String truename;

    }
}
