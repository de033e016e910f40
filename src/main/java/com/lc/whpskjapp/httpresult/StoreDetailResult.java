/*
 * Response holder for one store record: id, title, address, tel and other details as strings, plus
 * a picture list and is_collect as an int.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

import java.util.List;

public class StoreDetailResult extends BaseDataResult {
    public ResultData data;

    public class ResultData {
        public String id;
        public String title;
        public String address;
        public String tel;
        /**
         * Coordinates arrive as strings, so callers must parse them before any numeric use.
         */
        public String longitude;
        public String latitude;
        public List<String> picture;
        public String wechat;
        public String class_name;
        public String thumb;
        public int is_collect;
    }
}
