/*
 * Sends the account or mobile login to USER_LOGIN and maps the full JSON reply to
 * AppUsernameLoginBean. If the conversion fails, the error is printed and the result is null.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.httpresult.AppUsernameLoginBean;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpFiltration({})
@HttpInlet(ApiConn.USER_LOGIN)
public class AppUsernameLoginPost extends BaseAsyPost<AppUsernameLoginBean> {
    public String mobile;
    public int type;
    public String password;
    public String code;
    public String openid;
    public String source;

    public AppUsernameLoginPost(AsyCallBack<AppUsernameLoginBean> callBack) {
        super(callBack);
    }

    // Empty override: token headers on this reply are neither saved nor applied here, unlike
    // BaseAsyPost.parserHeaders, which stores them in preferences.
    @Override
    public void parserHeaders(Headers headers) {
    }

    @Override
    protected AppUsernameLoginBean parser(JSONObject jsonObject) throws Exception {
        // Sets TOAST from message. Its null return is ignored, so parsing continues even when code
        // is -200 or -201.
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
