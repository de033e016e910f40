/*
 * Asks person/zhao_del to remove the entries named by ids and maps the reply onto a
 * BaseDataResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/zhao_del")
public class RecruitDriversDeletePost extends BaseAsyPost<BaseDataResult> {

    /**
     * Sent as one String and null until the caller sets it.
     */
    public String ids;    //	是	删除的司机id


    public RecruitDriversDeletePost(AsyCallBack<BaseDataResult> callback) {
        super(callback);
    }

    @Override
    protected BaseDataResult parser(JSONObject object) throws Exception {
        super.parser(object);

        TOAST = object.optString(HttpCodes.MSG);

        BaseDataResult result = null;
        try {
            // A failure here is printed, not rethrown, so the callback receives null.
            result = JsonUtil.parseJsonToBean(object.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
