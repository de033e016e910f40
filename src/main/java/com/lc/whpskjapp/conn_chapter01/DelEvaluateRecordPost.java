/*
 * Request that sends one id for evaluation-record deletion. The base parser runs, then the whole
 * reply becomes a BaseDataResult. A conversion exception is printed and yields null, and TOAST is
 * not set here.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.api.BaseAsyPost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/satisfied_del")
@HttpFiltration({})
public class DelEvaluateRecordPost extends BaseAsyPost<BaseDataResult> {
    public String id;


    public DelEvaluateRecordPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject t) throws Exception {
        // Exceptions from this call bypass the catch below and reach the caller.
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(),BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
