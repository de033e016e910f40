/*
 * Fetches details for the store whose id the caller sets. The base parser runs first, the reply's
 * "message" becomes TOAST, and the whole reply is converted into StoreDetailResult. Null is
 * returned only when that conversion throws.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.httpresult.StoreDetailResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/store_i")
public class StoreDetailPost extends BaseAsyPostForm<StoreDetailResult>{
    public String id;


    public StoreDetailPost(AsyCallBack<StoreDetailResult> back) {
        super(back);
    }

    @Override
    protected StoreDetailResult parser(JSONObject t) throws Exception {
        super.parser(t);
        // TOAST is assigned before conversion, so it holds the reply's message even if parsing
        // later fails.
        TOAST = t.optString("message");
        try {
            return JsonUtil.parseJsonToBean(t.toString(),StoreDetailResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
