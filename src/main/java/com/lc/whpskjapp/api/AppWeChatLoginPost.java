/*
 * Sends the WeChat login, with the openid field, to WECHAT_LOGIN and maps the whole reply to
 * AppUsernameLoginBean. If the conversion fails, the error is printed and the result is null.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.httpresult.AppUsernameLoginBean;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet(ApiConn.WECHAT_LOGIN)
public class AppWeChatLoginPost extends BaseAsyPost<AppUsernameLoginBean> {

    public String openid;

    public AppWeChatLoginPost(AsyCallBack<AppUsernameLoginBean> callBack) {
        super(callBack);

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

    /**
     * Empty override, so a token header on this reply is neither saved nor set on the request,
     * unlike BaseAsyPost.parserHeaders.
     */
    @Override
    public void parserHeaders(Headers headers) {
    }
}
