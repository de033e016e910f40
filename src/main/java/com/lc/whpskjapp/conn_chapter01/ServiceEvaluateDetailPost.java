/*
 * Fetches the details of one service evaluation by id. The base parser runs, "message" goes to
 * TOAST, and the whole reply is converted into ServiceEvaluateDetailResult. The stack trace is
 * printed and null returned if that conversion throws.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.httpresult.ServiceEvaluateDetailResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/satisfied_info")
public class ServiceEvaluateDetailPost extends BaseAsyPostForm<ServiceEvaluateDetailResult> {
    public String id;


    public ServiceEvaluateDetailPost(AsyCallBack<ServiceEvaluateDetailResult> back) {
        super(back);
    }

    @Override
    protected ServiceEvaluateDetailResult parser(JSONObject t) throws Exception {
        super.parser(t);
        // optString yields an empty string when "message" is missing, so TOAST is still assigned.
        TOAST = t.optString("message");
        try {
            return JsonUtil.parseJsonToBean(t.toString(),ServiceEvaluateDetailResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
