/*
 * Holds an order number, order_sn, and converts the reply into a BaseDataResult, with the reply's
 * message copied to TOAST.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("")
public class OrderDeletePost extends BaseAsyPost<BaseDataResult> {

    /**
     * Keyed by order number rather than by the id field the other order classes hold.
     */
    public String order_sn;

    public OrderDeletePost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString(HttpCodes.MSG);
        try {
            // Null is returned when the reply does not fit BaseDataResult; the stack trace is
            // printed and nothing else reports the failure here.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
