/*
 * Goods search request. The optional filters title, sort, classid and name are combined with a
 * page counter that starts at 1. The reply is read into SearchGoodsListResult, the same type
 * CollectGoodsListPost uses, with "message" copied into TOAST.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.httpresult.SearchGoodsListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/product")
public class SearchGoodsListPost extends BaseAsyPostForm<SearchGoodsListResult>{

    public String title;
    public String sort;
    public String classid;
    public String name;
    /**
     * Defaults to the first page; the filters default to null.
     */
    public int page = 1;


    public SearchGoodsListPost(AsyCallBack<SearchGoodsListResult> back) {
        super(back);
    }

    @Override
    protected SearchGoodsListResult parser(JSONObject t) throws Exception {
        super.parser(t);
        TOAST = t.optString("message");
        try {
            // A failed conversion is printed, and parser then returns null.
            return JsonUtil.parseJsonToBean(t.toString(),SearchGoodsListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
