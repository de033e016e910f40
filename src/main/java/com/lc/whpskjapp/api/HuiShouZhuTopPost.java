/*
 * Posts year_month and fram_id to huishou/zhu_top and decodes the reply with Gson into a
 * ShengChanFenTopResult.
 */
package com.lc.whpskjapp.api;

import com.google.gson.Gson;
import com.lc.whpskjapp.httpresult.ShengChanFenTopResult;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("huishou/zhu_top")
public class HuiShouZhuTopPost extends com.lc.whpskjapp.base.BaseAsyPost<ShengChanFenTopResult> {

    public String year_month;
    public String fram_id;
public HuiShouZhuTopPost(AsyCallBack<ShengChanFenTopResult> back) {
        super(back);
    }

    @Override
    protected ShengChanFenTopResult parser(JSONObject jsonObject) throws Exception {
        // The base parser is not called and nothing is caught, so malformed JSON throws out of
        // parser. Both fields are null unless set.
        return new Gson().fromJson(jsonObject.toString(), ShengChanFenTopResult.class);
    }
}
