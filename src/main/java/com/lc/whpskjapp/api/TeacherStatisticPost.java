/*
 * Requests teacher/statistic for the member id stored in preferences and parses the reply into a
 * TeacherStatisticResult, or into null if mapping fails.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.httpresult.TeacherStatisticResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("teacher/statistic")
public class TeacherStatisticPost extends com.lc.whpskjapp.base.BaseAsyPost<TeacherStatisticResult> {
    /**
     * The member id comes from preferences and is read once, when the post is created;
     * basePreferences must be set by then, and a later change needs a new instance or a
     * reassignment.
     */
    public String t_id = MyApplication.basePreferences.readMemberId();

    public TeacherStatisticPost(AsyCallBack<TeacherStatisticResult> back) {
        super(back);
    }

    @Override
    protected TeacherStatisticResult parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), TeacherStatisticResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
