/*
 * Posts to index/banben with no fields of its own, keeps the reply's message in TOAST and maps the
 * reply into an IndexBanbenResult.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.IndexBanbenResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/banben")
public class IndexBanbenPost extends com.lc.whpskjapp.base.BaseAsyPost<IndexBanbenResult> {


    public IndexBanbenPost(AsyCallBack<IndexBanbenResult> back) {
        super(back);
    }

    @Override
    protected IndexBanbenResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // TOAST is set before mapping, so it holds the message even when mapping then fails.
        // optString does not throw on a missing key.
        TOAST = jsonObject.optString(HttpCodes.MSG);
        try {
            //数据处理
            IndexBanbenResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), IndexBanbenResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a mapping exception, so a null result means parsing failed.
        return null;
    }


}
