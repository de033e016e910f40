/*
 * Holds an order id for cancelling and maps the reply into a BaseDataResult after storing its
 * message in TOAST.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 取消订单
 */

@HttpInlet("order/quxiao")
public class OrderCancelPost extends BaseAsyPost<BaseDataResult> {

    /**
     * No default is given, so it stays null unless set.
     */
    public String id;

    public OrderCancelPost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString(HttpCodes.MSG);
        try {
            // Any exception thrown while binding is caught here and turned into a null return.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
