/*
 * Logs in by posting username, password and dev_type to Auth/shop_login. It maps the body into a
 * LoginResult and keeps the token the server returns in a response header. dev_type defaults to
 * the Android value.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.httpresult.LoginResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

/**
 * desc   :密码登录
 */
@HttpInlet("Auth/shop_login")
public class LoginPost extends com.lc.whpskjapp.base.BaseAsyPost<LoginResult> {
  /*  username	string	是	账号
    password	string	是	密码
    dev_type	string	是	1代表ios，2代表ANDROID*/

    public String username;
    public String password;
    public String token = "";
    public String dev_type = "2";//1代表ios，2代表ANDROID

    public LoginPost(AsyCallBack<LoginResult> back) {
        super(back);
    }

    @Override
    public void parserHeaders(Headers headers) {
        // Replaces the initial empty token with the "token" response header. OkHttp's Headers.get
        // returns null when that header is absent, so token can become null.
        token = headers.get("token");
    }

    @Override
    protected LoginResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            // The base parser runs first. A mapping exception gives null.
            LoginResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), LoginResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
