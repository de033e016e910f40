/*
 * Fetches teacher/bannerinfo for a banner id and parses the reply into a TeacherBannerInfoResult,
 * returning null if mapping throws.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.base.BaseAsyNoParamsPost;
import com.lc.whpskjapp.httpresult.TeacherBannerInfoResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("teacher/bannerinfo")
public class TeacherBannerInfoPost extends BaseAsyNoParamsPost<TeacherBannerInfoResult> {
    public String id;

    public TeacherBannerInfoPost(AsyCallBack<TeacherBannerInfoResult> back) {
        super(back);
    }

    @Override
    protected TeacherBannerInfoResult parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), TeacherBannerInfoResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
