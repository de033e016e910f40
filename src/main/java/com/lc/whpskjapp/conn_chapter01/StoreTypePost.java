/*
 * Requests the store category list from "index/store_c" and maps the JSON reply into a
 * StoreTypeListResult. The caller sets cid and page before sending, and the result goes to the
 * AsyCallBack given to the constructor.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.httpresult.StoreTypeListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 店铺分类列表
 * page	否	int	页数从1开始
 */
@HttpInlet("index/store_c")
public class StoreTypePost extends BaseAsyPostForm<StoreTypeListResult> {


    /**
     * Category id; it stays 0 unless the caller sets it.
     */
    public int cid;


    public int page=1;


    public StoreTypePost(AsyCallBack<StoreTypeListResult> back) {
        super(back);
    }

    /**
     * Runs the base parsing first, then keeps the "message" text in the inherited TOAST field
     * (optString gives an empty string if the key is absent), then maps the whole reply.
     * Exceptions from super.parser still propagate, and only a mapping failure becomes null.
     */
    @Override
    protected StoreTypeListResult parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString("message");
        try {
            return JsonUtil.parseJsonToBean(o.toString(), StoreTypeListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
