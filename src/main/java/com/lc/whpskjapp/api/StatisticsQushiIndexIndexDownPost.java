/*
 * Posts an organization id and four date values to statistics/qushi_index and maps the reply with
 * Gson into StatisticsQushiIndexIndexDownResult.
 */
package com.lc.whpskjapp.api;

import com.google.gson.Gson;
import com.lc.whpskjapp.httpresult.StatisticsQushiIndexIndexDownResult;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("statistics/qushi_index")
public class StatisticsQushiIndexIndexDownPost extends com.lc.whpskjapp.base.BaseAsyPost<StatisticsQushiIndexIndexDownResult> {
    /**
     * These five fields match those of StatisticsDuibiIndexIndexDownPost, so the same filter
     * values can be copied across; all of them default to null.
     */
    public String fadian_date;
    public String fenwu_date;
    public String organization_base_id;
    public String pig_date;
    public String zhaoqi_date;

    public StatisticsQushiIndexIndexDownPost(AsyCallBack<StatisticsQushiIndexIndexDownResult> back) {
        super(back);
    }

    @Override
    protected StatisticsQushiIndexIndexDownResult parser(JSONObject object) throws Exception {
        // This has no catch, so a malformed reply throws out of parser.
        return new Gson().fromJson(object.toString(), StatisticsQushiIndexIndexDownResult.class);
    }
}
