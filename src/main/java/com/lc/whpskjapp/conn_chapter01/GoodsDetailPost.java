/*
 * Fetches goods details for the given id. The base parser runs first, then TOAST takes the reply
 * field named by HttpCodes.MSG, and the full reply is converted into GoodsDetailResult. It returns
 * null only if that conversion throws.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.GoodsDetailResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/productinfo")
public class GoodsDetailPost extends BaseAsyPostForm<GoodsDetailResult>{
    public String id;

    public GoodsDetailPost(AsyCallBack<GoodsDetailResult> back) {
        super(back);
    }

    @Override
    protected GoodsDetailResult parser(JSONObject t) throws Exception {
        super.parser(t);
        // Uses the shared HttpCodes.MSG key, where the list requests use the literal "message".
        TOAST = t.optString(HttpCodes.MSG);
        try {
            return JsonUtil.parseJsonToBean(t.toString(),GoodsDetailResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
