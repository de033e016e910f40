/*
 * Requests shengchan/fen_top for one year_month value and maps the reply with Gson into a
 * ShengChanFenTopResult, the type that ShengChanZhuTopPost also returns.
 */
package com.lc.whpskjapp.api;

import com.google.gson.Gson;
import com.lc.whpskjapp.httpresult.ShengChanFenTopResult;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("shengchan/fen_top")
public class ShengChanFenTopPost extends com.lc.whpskjapp.base.BaseAsyPost<ShengChanFenTopResult> {
    public String year_month;

    public ShengChanFenTopPost(AsyCallBack<ShengChanFenTopResult> back) {
        super(back);
    }

    @Override
    protected ShengChanFenTopResult parser(JSONObject object) throws Exception {
        // super.parser is skipped, and any Gson exception leaves parser uncaught.
        return new Gson().fromJson(object.toString(), ShengChanFenTopResult.class);
    }
}
