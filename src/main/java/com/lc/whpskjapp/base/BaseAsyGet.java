/*
 * Base for GET requests. Each instance sends the stored token as a header. The shared parser
 * copies the server message to TOAST and forces a logout when the code is -200, -201 or
 * HttpCodes.TO_LOGIN.
 */
package com.lc.whpskjapp.base;

import android.content.Intent;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.activity.LoginActivity;
import com.lc.whpskjapp.configs.HttpCodes;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyGet;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpServer;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpFinish(true)
@HttpServer("https://server.example/interfaces/")
public class BaseAsyGet<T> extends AsyGet<T> {
    public BaseAsyGet(AsyCallBack<T> back) {
        super(back);

        // The token is read at construction, so a value saved later reaches this request only
        // through refreshToken.
        header("token", MyApplication.basePreferences.getToken());
    }

    @Override
    protected void parserHeaders(Headers headers) {

    }

    @Override
    protected T parser(JSONObject object) throws Exception {

        // The message is taken before the code check, so the logout path still sets TOAST.
        TOAST = object.optString("message");
        int code = object.optInt("code");
        if (code == -200 || code == -201||code== HttpCodes.TO_LOGIN) {
            toLogin();
        }
        // Always returns null, so any typed result has to come from an overriding parser.
        return null;
    }

    /**
     * Clears the token, shop id, member id and nickname, then opens LoginActivity with status 1.
     * NEW_TASK allows starting from this non-activity context, and SINGLE_TOP avoids stacking a
     * second copy on top.
     */
    private void toLogin() {

        MyApplication.basePreferences.saveToken("");
        MyApplication.basePreferences.saveShop_id("");
        MyApplication.basePreferences.saveMemberId("");
        MyApplication.basePreferences.saveNickname("");
        context.startActivity(new Intent(context, LoginActivity.class).putExtra("status", 1).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public void refreshToken(String token) {
        header("token", token);
    }
}
