/*
 * Asks index/get_code to send a verification code to the given mobile number, with type selecting
 * its purpose, and maps the reply into a BaseDataResult. type is sent as a String.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/get_code")
public class MemberGetCodePost extends com.lc.whpskjapp.base.BaseAsyPost<BaseDataResult> {
    /*type	int	1 注册 2找回密码 3支付密码
mobile	string	手机*/

    public String type;
    public String mobile;

    public MemberGetCodePost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // The message is copied into TOAST before mapping, so it survives a mapping failure that
        // returns null.
        TOAST=jsonObject.optString("message");
        try {
            BaseDataResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), BaseDataResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
