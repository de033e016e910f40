/*
 * Fetches one purchase-history entry. The caller sets id, and parser first runs the base parser,
 * then copies the reply's "message" into TOAST and converts the whole JSON reply into a
 * BuyRecordDetailResult.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.httpresult.BuyRecordDetailResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/history_i")
public class BuyRecordDetailPost extends BaseAsyPostForm<BuyRecordDetailResult> {
    public String id;


    public BuyRecordDetailPost(AsyCallBack<BuyRecordDetailResult> back) {
        super(back);
    }

    @Override
    protected BuyRecordDetailResult parser(JSONObject t) throws Exception {
        super.parser(t);
        // optString falls back to an empty string when "message" is absent, so a reply without it
        // still parses.
        TOAST = t.optString("message");
        try {
            return JsonUtil.parseJsonToBean(t.toString(),BuyRecordDetailResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This line is reached only when bean conversion throws; the stack trace is printed and
        // parser returns null instead of an exception.
        return null;
    }
}
