/*
 * Sends the WeChat profile to applet_my/app_login. It keeps the token the server returns in the
 * response headers and parses the body into a WechatLoginResult, so callers can read both the
 * token field and the result.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.httpresult.WechatLoginResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

//微信登录
@HttpInlet("applet_my/app_login")
public class WechatLoginPost extends com.lc.whpskjapp.base.BaseAsyPost<WechatLoginResult> {
    public String nickname;
    public String avatarUrl;
    public String open_id;
    public String unionId;
    public String token = "";

    public WechatLoginPost(AsyCallBack<WechatLoginResult> back) {
        super(back);
    }

    @Override
    public void parserHeaders(Headers headers) {
        // Overwrites the empty default. OkHttp returns null when the header is absent, so token
        // can end up null.
        token = headers.get("token");
    }

    @Override
    protected WechatLoginResult parser(JSONObject object) throws Exception {
        super.parser(object);
        // The server message goes to TOAST before mapping, so it is set even when mapping fails
        // and null is returned.
        TOAST = object.optString("message");
        try {

            return JsonUtil.parseJsonToBean(object.toString(), WechatLoginResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
