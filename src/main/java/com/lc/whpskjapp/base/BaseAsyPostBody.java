/*
 * Base for async requests that send their parameters in the request body, with the saved token
 * under the HttpCodes.TOKEN header name. That header is set at construction and refreshed in
 * execute. parser stores the HttpCodes.MSG field in TOAST. Only for HttpCodes.TOKEN_FAIL does it
 * log out through LoginUtil, post a LOGIN_QUIT event on the default EventBus, and let LoginUtil
 * decide whether to show login. It returns null, so subclasses supply the parsed result.
 */
package com.lc.whpskjapp.base;

import android.content.Context;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.eventbus.MyLoginEvent;
import com.lc.whpskjapp.utils.LoginUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPostBody;
import com.zcx.helper.http.note.HttpServer;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@HttpServer("https://api.example/interfaces/")
public class BaseAsyPostBody<T> extends AsyPostBody<T> {

    public BaseAsyPostBody(AsyCallBack<T> callBack) {
        super(callBack);
        header(HttpCodes.TOKEN,MyApplication.basePreferences.getToken());
    }

    @Override
    protected T parser(JSONObject jObject) throws Exception {
        TOAST = jObject.optString(HttpCodes.MSG);
        int code  = jObject.optInt(HttpCodes.CODE);
        if (code == HttpCodes.TOKEN_FAIL) {
            toLogin();
        }
        return null;
    }

    private void toLogin() {
        LoginUtil.loginOut();
        EventBus.getDefault().post(new MyLoginEvent(MyLoginEvent.LOGIN_QUIT));
        LoginUtil.checkLoginAndLogin(context);
    }

    @Override
    protected void parserHeaders(Headers headers) {

    }

    public void refreshToken(String token) {
        header(HttpCodes.TOKEN, token);
    }

    /**
     * 重写父类的execute方法，可以进行一些自己的处理
     */
    @Override
    public void execute(Context context, boolean showLoad, int requestCode, Object tag) {
        header(HttpCodes.TOKEN, MyApplication.basePreferences.getToken());
        super.execute(context, showLoad, requestCode, tag);
    }


}
