/*
 * Loads the details of the new-car consultation entry id from "person/newcar_show" and maps the
 * reply into a BuyNewCarDetailResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.BuyNewCarDetailResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 新车咨询详情信息
 *
 */
@HttpInlet("person/newcar_show")
public class BuyNewCarDetailPost extends BaseAsyPostForm<BuyNewCarDetailResult> {


    /**
     * Defaults to 1 unless the caller sets another value.
     */
    public int type=1;


    /**
     * Null until the caller sets it.
     */
    public String id;

    public BuyNewCarDetailPost(AsyCallBack<BuyNewCarDetailResult> back) {
        super(back);
    }

    /**
     * Keeps the HttpCodes.MSG text in TOAST, then maps the full reply. When mapping fails it
     * prints the stack trace and returns null.
     */
    @Override
    protected BuyNewCarDetailResult parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString(HttpCodes.MSG);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), BuyNewCarDetailResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
