/*
 * Exchanges a WeChat OAuth authorization code for an access token and openid with a GET to the
 * sns/oauth2/access_token endpoint. On a response it reads both values into the public fields. If
 * openid is non-empty it calls weChatLogin, whose body here is empty; otherwise it shows a failure
 * toast.
 */
package com.lc.whpskjapp.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.whpskjapp.base.LinkClickableActivity;
import com.lc.whpskjapp.utils.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetWeChatOpenIDActivity extends LinkClickableActivity {

    /**
     * Both start empty and keep any earlier value when a response lacks the keys.
     */
    public String openId = "";
    public String access = "";

    public void getAccessToken(String code) {
        StringBuffer loginUrl = new StringBuffer()
                .append("https://api.weixin.qq.com/sns/oauth2/access_token")
                .append("?appid=")
                .append("YOUR_WECHAT_APP_ID")
                .append("&secret=")
                .append("YOUR_WECHAT_APP_SECRET")
                .append("&code=")
                .append(code)
                .append("&grant_type=authorization_code");

        OkHttpUtils.ResultCallback<String> loginStringCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data = new JSONObject(response);
                    // json转对象 获取到openid：
                    access = data.getString("access_token");
                    openId = data.getString("openid");
                } catch (JSONException e) {

                    e.printStackTrace();
                }
                Log.i("i", "open_id" + openId);
                // Only openId is tested; an empty access token alone does not count as failure.
                if (TextUtils.isEmpty(openId)) {
                    ToastUtils.showLong("登录失败");
                } else {
                    weChatLogin();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        OkHttpUtils.get(loginUrl.toString(), loginStringCallback);
    }

    protected void weChatLogin() {

    }
}
