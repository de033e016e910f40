/*
 * Sends a pay-password change to Member/changepaypassword, carrying the new password twice, a
 * verification code and the shop id from preferences. It parses the reply into a BaseDataResult
 * and keeps the reply message in TOAST.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Member/changepaypassword")
public class SetPayPasswordPost extends com.lc.whpskjapp.base.BaseAsyPost<BaseDataResult> {
    /**
     * The empty-string defaults mean that unset fields are empty rather than null.
     */
    public String mobile = "";
    public String paypassword = "";
    public String repaypassword = "";
    public String type = "2";
    /**
     * Filled from readShop_id(), not from a member id, and read only once, when the post is
     * constructed.
     */
    public String user_id = MyApplication.basePreferences.readShop_id();
    public String yzm = "";

    public SetPayPasswordPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject object) throws Exception {
        super.parser(object);
        // Set after super.parser, so it replaces any TOAST value the base parser may have written.
        this.TOAST = object.optString("message");
        try {
            return JsonUtil.parseJsonToBean(object.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
