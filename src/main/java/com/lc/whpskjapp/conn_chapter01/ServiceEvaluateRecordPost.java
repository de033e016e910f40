/*
 * Requests one page of service-evaluation records, starting at page 1. After the base parser,
 * "message" is copied into TOAST and the full reply is mapped onto ServiceEvaluateRecordResult. A
 * conversion exception is printed and turned into null.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.httpresult.ServiceEvaluateRecordResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/satisfied_l")
public class ServiceEvaluateRecordPost extends BaseAsyPostForm<ServiceEvaluateRecordResult> {
    /**
     * The default of 1 asks for the first page.
     */
    public int page=1;


    public ServiceEvaluateRecordPost(AsyCallBack<ServiceEvaluateRecordResult> back) {
        super(back);
    }

    @Override
    protected ServiceEvaluateRecordResult parser(JSONObject t) throws Exception {
        super.parser(t);
        TOAST = t.optString("message");
        try {
            return JsonUtil.parseJsonToBean(t.toString(),ServiceEvaluateRecordResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
