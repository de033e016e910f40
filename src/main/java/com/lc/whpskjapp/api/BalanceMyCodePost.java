/*
 * Requests BALANCE_MYCODE through the base-package BaseAsyPost and maps the full JSON reply to
 * BalanceMyCodeResult, giving null if the conversion throws.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.httpresult.BalanceMyCodeResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ApiConn.BALANCE_MYCODE)
public class BalanceMyCodePost extends com.lc.whpskjapp.base.BaseAsyPost<BalanceMyCodeResult> {
    public BalanceMyCodePost(AsyCallBack<BalanceMyCodeResult> callBack) {
        super(callBack);
    }

    /**
     * Read from preferences when the object is built, so a request that already exists does not
     * see a member id saved later.
     */
    public String userid= MyApplication.basePreferences.readMemberId();

    @Override
    protected BalanceMyCodeResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);


        try {
            String json = jsonObject.toString();
            BalanceMyCodeResult result = JsonUtil.parseJsonToBean(json, BalanceMyCodeResult.class);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
