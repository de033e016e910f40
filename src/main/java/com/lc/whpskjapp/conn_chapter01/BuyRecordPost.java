/*
 * Requests one page of purchase history, starting at page 1. The whole JSON reply is mapped onto
 * BuyRecordResult, and the reply's "message" text is kept in TOAST after the base parser has run.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.httpresult.BuyRecordResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/history")
public class BuyRecordPost extends BaseAsyPostForm<BuyRecordResult> {
    /**
     * Page numbering starts at 1, so the default asks for the first page.
     */
    public int page=1;


    public BuyRecordPost(AsyCallBack<BuyRecordResult> back) {
        super(back);
    }

    @Override
    protected BuyRecordResult parser(JSONObject t) throws Exception {
        super.parser(t);
        TOAST = t.optString("message");
        try {
            // A conversion failure is caught and printed, so a malformed reply yields null.
            return JsonUtil.parseJsonToBean(t.toString(),BuyRecordResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
