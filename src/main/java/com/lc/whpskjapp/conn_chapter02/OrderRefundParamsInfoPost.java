/*
 * Holds an order id and binds the reply into an OrderRefundDetailsResult; despite the similar
 * name, it returns a different type than OrderRefundDetailsPost.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.httpresult.OrderRefundDetailsResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/tuikuan_page")
public class OrderRefundParamsInfoPost extends BaseAsyPost<OrderRefundDetailsResult> {

    /**
     * Null by default.
     */
    public String id;

    public OrderRefundParamsInfoPost(AsyCallBack<OrderRefundDetailsResult> callBack) {
        super(callBack);
    }

    @Override
    protected OrderRefundDetailsResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            // No TOAST assignment precedes this, and a failed bind yields null after the trace is
            // printed.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), OrderRefundDetailsResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
