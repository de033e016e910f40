/*
 * Fetches one page of invited members from Member/invitation and maps the reply into an
 * InviteListResult. user_id is filled from the preferences' readShop_id() when the object is
 * created, not when it is sent.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.httpresult.InviteListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * desc   :邀请好友列表
 */
@HttpInlet("Member/invitation")
public class InviteListPost extends BaseAsyPost<InviteListResult> {
   /* user_id  string 是	会员ID
    page
*/

    public String user_id = MyApplication.basePreferences.readShop_id();
    /**
     * Begins at page 1. Change it before sending to load further pages.
     */
    public int page = 1;

    public InviteListPost(AsyCallBack<InviteListResult> back) {
        super(back);
    }

    @Override
    protected InviteListResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            // Null is returned after printing the trace if mapping fails.
            InviteListResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), InviteListResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
