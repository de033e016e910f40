/*
 * Holds type, page and keyword values for the order list and binds the reply into an
 * OrderListResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.OrderListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/history")
public class OrderListPost extends BaseAsyPostForm<OrderListResult> {

    public String type;
    /**
     * Has no initializer, so it starts at 0 rather than the 1 used by the other list classes here.
     */
    public int page;
    public String keyword;

    public OrderListPost(AsyCallBack<OrderListResult> callBack) {
        super(callBack);
    }

    @Override
    protected OrderListResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString(HttpCodes.MSG);
        try {
            // Binding errors are swallowed after printing, leaving a null result.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), OrderListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
