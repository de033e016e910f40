/*
 * Requests shengchan/zhu_top for one year_month value and reuses ShengChanFenTopResult as its
 * reply type, so a change to that class affects both requests.
 */
package com.lc.whpskjapp.api;

import com.google.gson.Gson;
import com.lc.whpskjapp.httpresult.ShengChanFenTopResult;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("shengchan/zhu_top")
public class ShengChanZhuTopPost extends com.lc.whpskjapp.base.BaseAsyPost<ShengChanFenTopResult> {
    public String year_month;

    public ShengChanZhuTopPost(AsyCallBack<ShengChanFenTopResult> back) {
        super(back);
    }

    @Override
    protected ShengChanFenTopResult parser(JSONObject object) throws Exception {
        // Gson errors propagate here; there is no null fallback.
        return new Gson().fromJson(object.toString(), ShengChanFenTopResult.class);
    }
}
