/*
 * One content record under data, carrying pre_id and next_id alongside its own id, title and
 * content.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class ConfigDetailsResult extends BaseDataResult {

    public DataResult data;

    public class DataResult {

        public String title;
        public String id;
        public String content;
        public String pre_id;
        public String next_id;

    }
}
