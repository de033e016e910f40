/*
 * Order confirmation request built from gid, sid and num. It extends the BaseAsyPost in the base
 * package, not the one in the api package that the other BaseDataResult requests here use. TOAST
 * is read through the HttpCodes.MSG key rather than a literal.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.ConfirmOrderInfoResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/confirm")
@HttpFiltration({})
public class ConfirmOrderBuyNowPost extends BaseAsyPost<ConfirmOrderInfoResult> {
    public String gid;
    public String sid;
    // num is kept as a String, so the caller formats the quantity itself.
    public String num;


    public ConfirmOrderBuyNowPost(AsyCallBack<ConfirmOrderInfoResult> back) {
        super(back);
    }

    @Override
    protected ConfirmOrderInfoResult parser(JSONObject t) throws Exception {
        super.parser(t);
        // The key comes from HttpCodes.MSG, so changing that constant changes which reply field
        // fills TOAST.
        TOAST = t.optString(HttpCodes.MSG);
        try {
            return JsonUtil.parseJsonToBean(t.toString(),ConfirmOrderInfoResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
