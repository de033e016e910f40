/*
 * Fetches withdrawal page data from BALANCE_WITHDRAWAL, the same path as MY_INDEX, and maps the
 * whole reply to BalanceWithdrawalResult, or to null when the conversion throws.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.httpresult.BalanceWithdrawalResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ApiConn.BALANCE_WITHDRAWAL)
public class BalanceWithdrawalPost extends com.lc.whpskjapp.base.BaseAsyPost<BalanceWithdrawalResult> {

    public BalanceWithdrawalPost(AsyCallBack<BalanceWithdrawalResult> callBack) {
        super(callBack);
    }

    /**
     * Filled from readShop_id once, when the request object is created, so create a new request
     * after the stored shop id changes.
     */
    public String user_id = MyApplication.basePreferences.readShop_id();


    @Override
    protected BalanceWithdrawalResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);

        try {
            String json = jsonObject.toString();
            BalanceWithdrawalResult result = JsonUtil.parseJsonToBean(json, BalanceWithdrawalResult.class);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
