/*
 * Base for async POST requests that sends no token on its own; a "token" header is attached only
 * when refreshToken is called. parser copies "message" into TOAST. On codes -200, -201 or
 * HttpCodes.TO_LOGIN it clears the stored login fields. It then returns null, so subclasses must
 * override parser to produce data.
 */
package com.lc.whpskjapp.base;

import android.content.Context;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.configs.HttpCodes;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPost;
import com.zcx.helper.http.note.HttpServer;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpServer("https://api.example/interfaces/")
public class BaseAsyNoParamsPost<T> extends AsyPost<T> {

    public BaseAsyNoParamsPost(AsyCallBack<T> callBack) {
        super(callBack);
    }

    @Override
    protected T parser(JSONObject jObject) throws Exception {
        TOAST = jObject.optString("message");
        int code = jObject.optInt("code");
        if (code == -200 || code == -201 || code == HttpCodes.TO_LOGIN) {
            toLogin();
        }
        return null;
    }

    /**
     * Blanks the stored token, shop id, member id and nickname; unlike the other request bases, it
     * opens no login screen.
     */
    private void toLogin() {
        MyApplication.basePreferences.saveToken("");
        MyApplication.basePreferences.saveShop_id("");
        MyApplication.basePreferences.saveMemberId("");
        MyApplication.basePreferences.saveNickname("");
    }

    @Override
    protected void parserHeaders(Headers headers) {

    }

    public void refreshToken(String token) {
        header("token", token);
    }

    /**
     * 重写父类的execute方法，可以进行一些自己的处理
     */
    @Override
    public void execute(Context context, boolean showLoad, int requestCode, Object tag) {
        super.execute(context, showLoad, requestCode, tag);
    }
}
