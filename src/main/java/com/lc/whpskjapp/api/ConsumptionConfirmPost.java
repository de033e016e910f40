/*
 * Posts a user's consumption amount to Shop/xiaofei and maps the reply into a
 * ConsumptionConfirmResult. Callers set czuid and xf_price before sending. shop_id is read from
 * the stored preferences once, when the object is created, so a later change to the stored id does
 * not reach an existing instance.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.httpresult.ConsumptionConfirmResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Shop/xiaofei")
public class ConsumptionConfirmPost extends com.lc.whpskjapp.base.BaseAsyPost<ConsumptionConfirmResult> {
    /*czuid	string	是	加密用户唯一id openid_data
xf_price	string	是	消费金额
shop_id	string	是	店铺id*/

    public String shop_id = MyApplication.basePreferences.readShop_id();
    public String czuid;
    public String xf_price;

    public ConsumptionConfirmPost(AsyCallBack<ConsumptionConfirmResult> back) {
        super(back);
    }

    @Override
    protected ConsumptionConfirmResult parser(JSONObject jsonObject) throws Exception {
        // The base parser runs first. If bean mapping then throws, the trace is printed and null
        // is returned instead of an exception, so callers must allow a null result.
        super.parser(jsonObject);
        try {
            ConsumptionConfirmResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), ConsumptionConfirmResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
