/*
 * Starts a WeChat sign-in through the shared API held by MyApplication, after checking that the
 * API exists and the WeChat app is installed.
 */
package com.lc.whpskjapp.utils;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.whpskjapp.MyApplication;
import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * Asks WeChat to sign the user in; WeChat answers in wxapi.WXEntryActivity.
 */
public class WxLoginUtils {

    public static void login(Context context) {
        if (MyApplication.iwxapi == null || !MyApplication.iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for the user's profile, not only the openid.
        req.scope = "snsapi_userinfo";
        // The state string is sent with the request and comes back with the answer.
        req.state = "whpskjapp_login";
        MyApplication.iwxapi.sendReq(req);
    }
}
