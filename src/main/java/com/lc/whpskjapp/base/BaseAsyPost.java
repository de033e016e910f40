/*
 * Base for async POST requests that carry the saved token as a "token" header. The header is set
 * in the constructor and set again in execute, so a token saved between building and running the
 * request is the one sent. parser copies "message" into TOAST. On -200, -201 or HttpCodes.TO_LOGIN
 * it wipes the stored login fields and opens LoginActivity. It returns null, leaving data parsing
 * to subclasses.
 */
package com.lc.whpskjapp.base;

import android.content.Context;
import android.content.Intent;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.activity.LoginActivity;
import com.lc.whpskjapp.configs.HttpCodes;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPost;
import com.zcx.helper.http.note.HttpServer;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpServer("https://api.example/interfaces/")
public class BaseAsyPost<T> extends AsyPost<T> {

    public String post_from = "Android";

    public BaseAsyPost(AsyCallBack<T> callBack) {
        super(callBack);
        header("token", MyApplication.basePreferences.getToken());
    }

    @Override
    protected T parser(JSONObject jObject) throws Exception {
        TOAST = jObject.optString("message");
        int code  = jObject.optInt("code");
        if (code == -200 || code == -201 ||code == HttpCodes.TO_LOGIN) {
            toLogin();
        }
        return null;
    }

    private void toLogin() {
        MyApplication.basePreferences.saveToken("");
        MyApplication.basePreferences.saveShop_id("");
        MyApplication.basePreferences.saveMemberId("");
        MyApplication.basePreferences.saveNickname("");
        // NEW_TASK allows starting from a context that is not an Activity, and SINGLE_TOP reuses
        // the login screen if it is already on top; the extra "status" is set to 1.
        context.startActivity(new Intent(context,LoginActivity.class).putExtra("status",1).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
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
        header("token", MyApplication.basePreferences.getToken());
        super.execute(context, showLoad, requestCode, tag);
    }


}
