/*
 * Posts a page number to index/down_index and decodes the reply directly with Gson into a
 * SalesManHomeIndexResult.
 */
package com.lc.whpskjapp.api;

import com.google.gson.Gson;
import com.lc.whpskjapp.httpresult.SalesManHomeIndexResult;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/down_index")
public class FramHomeIndexDownPost extends com.lc.whpskjapp.base.BaseAsyPost<SalesManHomeIndexResult> {

    /**
     * No initializer, so this is 0 unless set, unlike the list requests that start at 1.
     */
    public int page;

    public FramHomeIndexDownPost(AsyCallBack<SalesManHomeIndexResult> back) {
        super(back);
    }

    @Override
    protected SalesManHomeIndexResult parser(JSONObject jsonObject) throws Exception {
        // Skips the base parser and has no catch, so a Gson error propagates out of parser instead
        // of yielding null.
        Gson gson = new Gson();
        SalesManHomeIndexResult salesManHomeIndexResult = gson.fromJson(jsonObject.toString(), SalesManHomeIndexResult.class);
        return salesManHomeIndexResult;
    }
}
