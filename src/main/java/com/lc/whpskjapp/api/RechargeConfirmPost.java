/*
 * Sends a recharge confirmation for the shop id held in preferences to Shop/recharge and parses
 * the reply into a RechargeConfirmResult, or into null if mapping throws.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.httpresult.RechargeConfirmResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Shop/recharge")
public class RechargeConfirmPost extends com.lc.whpskjapp.base.BaseAsyPost<RechargeConfirmResult> {
    public String czuid;
    public String fl_price;
    public String zf_price;
    /**
     * Read once when the post is constructed, so a later shop change is not picked up;
     * basePreferences must already be set, or construction fails with a NullPointerException.
     */
    public String shop_id = MyApplication.basePreferences.readShop_id();

    public RechargeConfirmPost(AsyCallBack<RechargeConfirmResult> back) {
        super(back);
    }

    @Override
    protected RechargeConfirmResult parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), RechargeConfirmResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
