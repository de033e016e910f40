/*
 * Common base for the request classes in this package. It sends the saved token as a request
 * header, takes new tokens from response headers and stores them, and copies the reply's message
 * into TOAST. The token is set in the constructor and again in execute, so the latest stored value
 * is the one sent.
 */
package com.lc.whpskjapp.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPost;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpServer;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpFinish(true)
@HttpServer(ApiConn.SERVICE)
public class BaseAsyPost<T> extends AsyPost<T> {

    public BaseAsyPost(AsyCallBack<T> callBack) {
        super(callBack);
        Log.e("BaseAsyPostForm: ", "BaseApplication.BasePreferences.getToken() loaded");
        header("token", MyApplication.basePreferences.getToken());

    }

    @Override
    protected void parserHeaders(Headers headers) {
        // A header value of "500" is skipped. Any other non-empty value is saved to preferences
        // and set on this request, and later requests pick it up in execute.
        if (!TextUtils.isEmpty(headers.get("Token"))) {
            Log.e("parserHeaders: ", "Token received");
            if (!headers.get("Token").equals("500")) {
                MyApplication.basePreferences.saveToken(headers.get("Token"));
                header("token", headers.get("Token"));
            }
        }
        if (!TextUtils.isEmpty(headers.get("token"))) {
            Log.e("parserHeaders: ", "token received");
            if (!headers.get("token").equals("500")) {
                MyApplication.basePreferences.saveToken(headers.get("token"));
                header("token", headers.get("token"));
            }
        }
    }

    @Override
    protected T parser(JSONObject jsonObject) throws Exception {
        // Always returns null; subclasses call it for the TOAST side effect and build their own
        // result. optInt gives 0 when code is missing.
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == -200 || jsonObject.optInt("code") == -201) {
            toLogin();
            return null;
        }
        return null;
    }
    /**
     * 刷新最新的访问token
     *
     * @param token
     */
    public void refreshToken(String token) {
        // A token that TextUtil.isNull flags is ignored, and the current header is kept.
        if (!TextUtil.isNull(token)) {
            header("token", token);
        }
    }

    /*
      执行请求
     */
    @Override
    public void execute(Context context, boolean isShowDialog, int what, Object loadingTag) {
        // Read again here because another request may have saved a token after this one was built.
        header("token", MyApplication.basePreferences.getToken());
        super.execute(context, isShowDialog, what, loadingTag);
    }


    private void toLogin() {
    }
}
