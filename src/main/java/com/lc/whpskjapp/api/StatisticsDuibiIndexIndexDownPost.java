/*
 * Posts an organization id and four date values to statistics/duibi_index and maps the reply with
 * Gson into StatisticsDuibiIndexIndexDownResult, the same type that
 * PigStatisticsDuibiIndexIndexDownPost returns.
 */
package com.lc.whpskjapp.api;

import com.google.gson.Gson;
import com.lc.whpskjapp.httpresult.StatisticsDuibiIndexIndexDownResult;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("statistics/duibi_index")
public class StatisticsDuibiIndexIndexDownPost extends com.lc.whpskjapp.base.BaseAsyPost<StatisticsDuibiIndexIndexDownResult> {
    public String fadian_date;
    public String fenwu_date;
    public String organization_base_id;
    public String pig_date;
    public String zhaoqi_date;

    public StatisticsDuibiIndexIndexDownPost(AsyCallBack<StatisticsDuibiIndexIndexDownResult> back) {
        super(back);
    }

    @Override
    protected StatisticsDuibiIndexIndexDownResult parser(JSONObject object) throws Exception {
        // There is no super.parser call and no catch, so a malformed reply throws out of parser.
        return new Gson().fromJson(object.toString(), StatisticsDuibiIndexIndexDownResult.class);
    }
}
