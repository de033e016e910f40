/*
 * Requests the pay/recharge path for the given type and parses the reply into a
 * RechargeTypeResult, keeping the reply's message in TOAST.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.httpresult.RechargeTypeResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("pay/recharge")
public class PayTypePost extends com.lc.whpskjapp.base.BaseAsyPost<RechargeTypeResult> {
    public String type;

    public PayTypePost(AsyCallBack<RechargeTypeResult> back) {
        super(back);
    }

    @Override
    protected RechargeTypeResult parser(JSONObject object) throws Exception {
        super.parser(object);
        // optString gives an empty string when "message" is absent, so TOAST is never null after
        // this line.
        this.TOAST = object.optString("message");
        try {
            return JsonUtil.parseJsonToBean(object.toString(), RechargeTypeResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Any mapping failure is printed and turned into a null result.
            return null;
        }
    }
}
