/*
 * Holds an order id and binds the reply into an OrderDetailResult, without touching TOAST.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.httpresult.OrderDetailResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/history_i")
public class OrderRefundDetailsPost extends BaseAsyPost<OrderDetailResult> {

    /**
     * Null unless set.
     */
    public String id;

    public OrderRefundDetailsPost(AsyCallBack<OrderDetailResult> callBack) {
        super(callBack);
    }

    @Override
    protected OrderDetailResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // Unlike OrderDetailPost, no message is copied out before binding, so TOAST keeps whatever
        // value it already held.
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), OrderDetailResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
