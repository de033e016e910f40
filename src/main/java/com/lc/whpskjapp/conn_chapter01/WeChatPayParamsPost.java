/*
 * Asks "order/pay" for the native payment parameters of order oid with the chosen method, and maps
 * the reply into an AppPayParamsResult.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.httpresult.AppPayParamsResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 微信支付原生参数
 *
 */
@HttpInlet("order/pay")
@HttpFiltration({})
public class WeChatPayParamsPost extends BaseAsyPost<AppPayParamsResult>{


    // Payment method code; it is 0 unless the caller sets it.
    public int method;

    public String oid;

    public WeChatPayParamsPost(AsyCallBack<AppPayParamsResult> back) {
        super(back);
    }

    // Leaves TOAST untouched. After the base parsing the whole reply is mapped, and a mapping
    // failure returns null, which the consumer must handle.
    @Override
    protected AppPayParamsResult parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), AppPayParamsResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
