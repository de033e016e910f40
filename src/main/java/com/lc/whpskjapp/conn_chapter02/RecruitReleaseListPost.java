/*
 * Pages through person/my_zhao_list, reusing RecruitDriversListResult so this reply is mapped the
 * same way as the zhao_list one.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.RecruitDriversListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/my_zhao_list")
public class RecruitReleaseListPost extends BaseAsyPost<RecruitDriversListResult> {

    /**
     * Defaults to page 1 on each new instance.
     */
    public int page = 1;    //	是	页码


    public RecruitReleaseListPost(AsyCallBack<RecruitDriversListResult> callback) {
        super(callback);
    }

    @Override
    protected RecruitDriversListResult parser(JSONObject object) throws Exception {
        super.parser(object);

        // Taken before mapping, so the server message is kept even if the mapping that follows
        // fails.
        TOAST = object.optString(HttpCodes.MSG);

        RecruitDriversListResult result = null;
        try {
            result = JsonUtil.parseJsonToBean(object.toString(), RecruitDriversListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
