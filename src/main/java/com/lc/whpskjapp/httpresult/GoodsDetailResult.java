/*
 * Product detail under data: text and amount fields as strings, is_collect as an int flag, and
 * picture as a list of strings.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

import java.util.List;

public class GoodsDetailResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {

        public String id;
        public String title;
        public String price;
        public String stock;
        public String sales;
        public String content;
        public int is_collect;
        public List<String> picture;

    }
}
