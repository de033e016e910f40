/*
 * Base for async POST form requests, annotated HttpFinish(true), that send the saved token as a
 * "token" header. The header is set when the request is built and again just before execute.
 * parser takes "message" into TOAST. On -200, -201 or HttpCodes.TO_LOGIN it clears the stored
 * token, shop id, member id and nickname and opens LoginActivity, then returns null. The two
 * parserData overloads, one for a JSONArray and one for a JSONObject, return null here and act as
 * hooks for subclasses to override.
 */
package com.lc.whpskjapp.base;

import android.content.Context;
import android.content.Intent;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.activity.LoginActivity;
import com.lc.whpskjapp.configs.HttpCodes;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPostForm;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpServer;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpFinish(value = true)
@HttpServer("https://api.example/interfaces/")
public class BaseAsyPostForm<T> extends AsyPostForm<T> {

    public BaseAsyPostForm(AsyCallBack<T> callBack) {
        super(callBack);
        header("token", MyApplication.basePreferences.getToken());

    }

    @Override
    protected T parser(JSONObject jObject) throws Exception {
        TOAST = jObject.optString("message");
        int code  = jObject.optInt("code");
        if (code == -200 || code == -201 || code == HttpCodes.TO_LOGIN) {
            toLogin();
        }
        return null;
    }

    private void toLogin() {
        MyApplication.basePreferences.saveToken("");
        MyApplication.basePreferences.saveShop_id("");
        MyApplication.basePreferences.saveMemberId("");
        MyApplication.basePreferences.saveNickname("");
        context.startActivity(new Intent(context,LoginActivity.class).putExtra("status",1).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    protected void parserHeaders(Headers headers) {

    }

    public void refreshToken(String token) {
        header("token", token);
    }
    protected T parserData(JSONArray jarry) {
        return null;
    }

    protected T parserData(JSONObject jobj) {
        return null;
    }

    /**
     * 重写父类的execute方法，可以进行一些自己的处理
     */
    @Override
    public void execute(Context context, boolean showLoad, int requestCode, Object tag) {
        // Re-reading the token here picks up a login that happened after the request object was
        // created.
        header("token", MyApplication.basePreferences.getToken());
        super.execute(context,showLoad,requestCode,tag);
    }


}
