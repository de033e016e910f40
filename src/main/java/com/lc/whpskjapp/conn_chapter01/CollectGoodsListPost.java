/*
 * Requests one page of collected goods. The reply is read into SearchGoodsListResult, the same
 * result type SearchGoodsListPost uses, so both lists share one model. The reply's "message" goes
 * to TOAST, and a failed conversion returns null.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.httpresult.SearchGoodsListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/mycproduct")
public class CollectGoodsListPost extends BaseAsyPostForm<SearchGoodsListResult> {
    /**
     * The default of 1 selects the first page; numbering does not start at 0.
     */
    public int page=1;


    public CollectGoodsListPost(AsyCallBack<SearchGoodsListResult> back) {
        super(back);
    }

    @Override
    protected SearchGoodsListResult parser(JSONObject t) throws Exception {
        super.parser(t);
        TOAST = t.optString("message");
        try {
            return JsonUtil.parseJsonToBean(t.toString(),SearchGoodsListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
