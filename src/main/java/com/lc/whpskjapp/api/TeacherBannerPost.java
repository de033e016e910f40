/*
 * Loads teacher/banner, which takes no request fields, and parses the reply into a
 * TeacherBannerResult.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.httpresult.TeacherBannerResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("teacher/banner")
public class TeacherBannerPost extends com.lc.whpskjapp.base.BaseAsyPost<TeacherBannerResult> {
    public TeacherBannerPost(AsyCallBack<TeacherBannerResult> back) {
        super(back);
    }

    @Override
    protected TeacherBannerResult parser(JSONObject object) throws Exception {
        // super.parser runs before mapping and sits outside the try, so its exceptions still
        // propagate.
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), TeacherBannerResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
