/*
 * Sends the SMS-code login to SMS_LOGIN and turns the whole JSON reply into an
 * AppUsernameLoginBean. The token response header is kept in the token field. The class extends
 * the BaseAsyPost in the base package, not the one in this package.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.httpresult.AppUsernameLoginBean;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet(ApiConn.SMS_LOGIN)
public class AppSmsLoginPost extends com.lc.whpskjapp.base.BaseAsyPost<AppUsernameLoginBean> {

    public String username;
    public String sms_code;
    public String token;

    public AppSmsLoginPost(AsyCallBack<AppUsernameLoginBean> callBack) {
        super(callBack);

    }

    @Override
    public void parserHeaders(Headers headers) {
        // OkHttp returns null when the header is absent, so in that case token stays null.
        token = headers.get("token");
    }

    @Override
    protected AppUsernameLoginBean parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            String json = jsonObject.toString();
            AppUsernameLoginBean result = JsonUtil.parseJsonToBean(json, AppUsernameLoginBean.class);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
