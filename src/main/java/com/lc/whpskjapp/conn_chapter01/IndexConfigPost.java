/*
 * Fetches the index configuration. It declares no request fields of its own. parser runs the base
 * parser and converts the whole reply into IndexConfigResult, printing any conversion exception
 * and returning null.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.api.BaseAsyPost;
import com.lc.whpskjapp.httpresult.IndexConfigResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/config")
@HttpFiltration({})
public class IndexConfigPost extends BaseAsyPost<IndexConfigResult>{


    public IndexConfigPost(AsyCallBack<IndexConfigResult> back) {
        super(back);
    }

    @Override
    protected IndexConfigResult parser(JSONObject t) throws Exception {
        // This call is outside the try, so its exceptions reach the caller instead of becoming
        // null.
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(),IndexConfigResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
