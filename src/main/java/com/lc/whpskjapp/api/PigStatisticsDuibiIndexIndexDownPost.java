/*
 * Posts a farm id and two date values to statistics/pig_duibi_index and maps the whole reply with
 * Gson into the same result type that StatisticsDuibiIndexIndexDownPost returns.
 */
package com.lc.whpskjapp.api;

import com.google.gson.Gson;
import com.lc.whpskjapp.httpresult.StatisticsDuibiIndexIndexDownResult;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("statistics/pig_duibi_index")
public class PigStatisticsDuibiIndexIndexDownPost extends com.lc.whpskjapp.base.BaseAsyPost<StatisticsDuibiIndexIndexDownResult> {
    public String fenwu_date;
    public String fram_id;
    public String pig_date;

    public PigStatisticsDuibiIndexIndexDownPost(AsyCallBack<StatisticsDuibiIndexIndexDownResult> back) {
        super(back);
    }

    @Override
    protected StatisticsDuibiIndexIndexDownResult parser(JSONObject object) throws Exception {
        // super.parser is not called, and a Gson syntax error propagates out of parser instead of
        // becoming null.
        return new Gson().fromJson(object.toString(), StatisticsDuibiIndexIndexDownResult.class);
    }
}
