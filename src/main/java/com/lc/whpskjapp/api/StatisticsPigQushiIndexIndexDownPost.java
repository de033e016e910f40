/*
 * Posts a farm id and two date values to statistics/pig_qushi_index and maps the reply with Gson
 * into StatisticsQushiIndexIndexDownResult, a type it shares with
 * StatisticsQushiIndexIndexDownPost.
 */
package com.lc.whpskjapp.api;

import com.google.gson.Gson;
import com.lc.whpskjapp.httpresult.StatisticsQushiIndexIndexDownResult;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("statistics/pig_qushi_index")
public class StatisticsPigQushiIndexIndexDownPost extends com.lc.whpskjapp.base.BaseAsyPost<StatisticsQushiIndexIndexDownResult> {
    public String fenwu_date;
    public String fram_id;
    public String pig_date;

    public StatisticsPigQushiIndexIndexDownPost(AsyCallBack<StatisticsQushiIndexIndexDownResult> back) {
        super(back);
    }

    @Override
    protected StatisticsQushiIndexIndexDownResult parser(JSONObject object) throws Exception {
        // Gson exceptions are not caught here, unlike the JsonUtil-based posts, which return null.
        return new Gson().fromJson(object.toString(), StatisticsQushiIndexIndexDownResult.class);
    }
}
