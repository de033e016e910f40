/*
 * Requests one page of recruitment postings from person/zhao_list and maps the reply onto a
 * RecruitDriversListResult; unlike the shun list requests it sends no location.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.RecruitDriversListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/zhao_list")
public class RecruitDriversListPost extends BaseAsyPost<RecruitDriversListResult> {


    /**
     * Begins at 1; to get another page, set it before the request is sent.
     */
    public int page = 1;    //	是	页码


    public RecruitDriversListPost(AsyCallBack<RecruitDriversListResult> callback) {
        super(callback);
    }

    @Override
    protected RecruitDriversListResult parser(JSONObject object) throws Exception {
        super.parser(object);

        TOAST = object.optString(HttpCodes.MSG);

        RecruitDriversListResult result = null;
        try {
            // Exceptions from mapping are printed and swallowed, so result stays null.
            result = JsonUtil.parseJsonToBean(object.toString(), RecruitDriversListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
