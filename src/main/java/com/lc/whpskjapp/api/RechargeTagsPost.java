/*
 * Fetches info/reasons, which takes no request fields of its own, and parses the reply into a
 * RechargeTagsResult.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.httpresult.RechargeTagsResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("info/reasons")
public class RechargeTagsPost extends com.lc.whpskjapp.base.BaseAsyPost<RechargeTagsResult> {
    public RechargeTagsPost(AsyCallBack<RechargeTagsResult> back) {
        super(back);
    }

    @Override
    protected RechargeTagsResult parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            // JsonUtil failures are caught and printed, and null is handed on as the parsed
            // result, so callers have to handle a null result.
            return JsonUtil.parseJsonToBean(object.toString(), RechargeTagsResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
