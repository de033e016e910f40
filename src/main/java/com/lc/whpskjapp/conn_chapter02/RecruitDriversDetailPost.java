/*
 * Fetches one recruitment posting from person/zhao_show by id, sending a type preset to 1, and
 * maps the reply onto a RecruitDriversDetailResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.RecruitDriversDetailResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/zhao_show")
public class RecruitDriversDetailPost extends BaseAsyPostForm<RecruitDriversDetailResult> {

    public String id;//	否	id
    /**
     * Preset on every instance, so the caller only needs to supply id.
     */
    public int type = 1;    //	是	类型为：1

    public RecruitDriversDetailPost(AsyCallBack<RecruitDriversDetailResult> callback) {
        super(callback);
    }

    @Override
    protected RecruitDriversDetailResult parser(JSONObject object) throws Exception {
        super.parser(object);

        TOAST = object.optString(HttpCodes.MSG);

        RecruitDriversDetailResult result = null;
        try {
            // The reply is turned back into text and mapped whole; if that throws, null is
            // returned after the trace is printed.
            result = JsonUtil.parseJsonToBean(object.toString(), RecruitDriversDetailResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
