/*
 * Requests one page of collected stores, beginning at page 1. The reply is mapped onto
 * StoreListResult after the base parser runs, with "message" copied into TOAST. A conversion
 * failure is printed and gives null.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.httpresult.StoreListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/mycshop")
public class CollectStoreListPost extends BaseAsyPostForm<StoreListResult> {
    /**
     * The default value 1 asks for the first page.
     */
    public int page=1;


    public CollectStoreListPost(AsyCallBack<StoreListResult> back) {
        super(back);
    }

    @Override
    protected StoreListResult parser(JSONObject t) throws Exception {
        super.parser(t);
        TOAST = t.optString("message");
        try {
            return JsonUtil.parseJsonToBean(t.toString(),StoreListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
