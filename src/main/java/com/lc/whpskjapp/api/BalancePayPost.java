/*
 * Posts a payment confirmation to BALANCE_PAYMENT through BaseAsyPostForm, carrying trade_no,
 * shop_id and paypassword, and maps the reply to BalancePayResult.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.httpresult.BalancePayResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ApiConn.BALANCE_PAYMENT)
public class BalancePayPost extends BaseAsyPostForm<BalancePayResult> {
    public BalancePayPost(AsyCallBack<BalancePayResult> callBack) {
        super(callBack);
    }

    public String trade_no="";
    /**
     * Taken from preferences when the object is built; trade_no and paypassword start empty, and
     * the caller sets them.
     */
    public String shop_id= MyApplication.basePreferences.readShop_id();
    public String paypassword="";

    @Override
    protected BalancePayResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // Sets TOAST to the reply's message after super.parser has run, so this is the value that
        // stays in place.
        TOAST=jsonObject.optString("message");

        try {
            String json = jsonObject.toString();
            BalancePayResult result = JsonUtil.parseJsonToBean(json, BalancePayResult.class);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
