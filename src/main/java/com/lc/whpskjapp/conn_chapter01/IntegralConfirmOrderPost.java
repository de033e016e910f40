/*
 * Order creation request built from gid, sid, num and mark. Like ConfirmOrderBuyNowPost, it
 * extends the base-package BaseAsyPost and reads TOAST through HttpCodes.MSG. The reply is
 * converted into IntegralConfirmOrderResult, and null is returned if that conversion throws.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.IntegralConfirmOrderResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/create")
@HttpFiltration({})
public class IntegralConfirmOrderPost extends BaseAsyPost<IntegralConfirmOrderResult> {
    public String gid;
    public String sid;
    // Quantity is held as a String, so the caller must format it; nothing here checks it is
    // numeric.
    public String num;
    public String mark;

    public IntegralConfirmOrderPost(AsyCallBack<IntegralConfirmOrderResult> back) {
        super(back);
    }

    @Override
    protected IntegralConfirmOrderResult parser(JSONObject t) throws Exception {
        super.parser(t);
        // The reply field named by HttpCodes.MSG becomes TOAST before conversion, so it is set
        // even when conversion later fails.
        TOAST = t.optString(HttpCodes.MSG);
        try {
            return JsonUtil.parseJsonToBean(t.toString(),IntegralConfirmOrderResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
