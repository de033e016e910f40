/*
 * Login state is the stored token: non-empty means logged in. loginOut empties the token along
 * with the shop, member and nickname values. checkLoginAndLogin opens the login screen only when
 * no token is stored.
 */
package com.lc.whpskjapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.activity.LoginActivity;

public class LoginUtil {

    public static boolean isLogin() {
        return !TextUtils.isEmpty(MyApplication.basePreferences.getToken());
    }

    public static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a non-activity context needs a new task, so the flag is added
        // only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Forgets the session. */
    public static void loginOut() {
        // The values are emptied rather than removed, so isLogin turns false at once.
        MyApplication.basePreferences.saveToken("");
        MyApplication.basePreferences.saveShop_id("");
        MyApplication.basePreferences.saveMemberId("");
        MyApplication.basePreferences.saveNickname("");
    }

    public static void checkLoginAndLogin(Context context) {
        if (!isLogin()) {
            toLogin(context);
        }
    }
}
