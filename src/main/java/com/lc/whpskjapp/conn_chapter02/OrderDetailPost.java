/*
 * Holds an order id and binds the reply into an OrderDetailResult; OrderRefundDetailsPost uses the
 * same HttpInlet value and result type but a different base class and no TOAST step.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.OrderDetailResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/history_i")
public class OrderDetailPost extends BaseAsyPostForm<OrderDetailResult> {

    /**
     * Null by default.
     */
    public String id;

    public OrderDetailPost(AsyCallBack<OrderDetailResult> callBack) {
        super(callBack);
    }

    @Override
    protected OrderDetailResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // The message text is kept in TOAST whether or not the following bind succeeds.
        TOAST = jsonObject.optString(HttpCodes.MSG);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), OrderDetailResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
