/*
 * Requests one page of monitoring/index for a farm id and parses the reply into a
 * SurveillanceVideoResult, or into null when mapping fails.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.httpresult.SurveillanceVideoResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("monitoring/index")
public class SurveillanceVideoPost extends com.lc.whpskjapp.base.BaseAsyPost<SurveillanceVideoResult> {
    public String fram_id;
    /**
     * Starts at 1 rather than 0; this class never changes it, so paging is left to the caller.
     */
    public int page = 1;

    public SurveillanceVideoPost(AsyCallBack<SurveillanceVideoResult> back) {
        super(back);
    }

    @Override
    protected SurveillanceVideoResult parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), SurveillanceVideoResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
