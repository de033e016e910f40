/*
 * Loads index/top_index, which takes no request fields, and maps the reply straight into a
 * SalesManHomeIndexResult with Gson.
 */
package com.lc.whpskjapp.api;

import com.google.gson.Gson;
import com.lc.whpskjapp.httpresult.SalesManHomeIndexResult;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/top_index")
public class SalesManHomeIndexPost extends com.lc.whpskjapp.base.BaseAsyPost<SalesManHomeIndexResult> {
    public SalesManHomeIndexPost(AsyCallBack<SalesManHomeIndexResult> back) {
        super(back);
    }

    @Override
    protected SalesManHomeIndexResult parser(JSONObject object) throws Exception {
        // There is no catch here, so malformed JSON makes Gson throw out of parser rather than
        // return null.
        return new Gson().fromJson(object.toString(), SalesManHomeIndexResult.class);
    }
}
