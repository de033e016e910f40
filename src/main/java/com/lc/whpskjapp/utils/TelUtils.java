/*
 * Hands a phone number to the system dialer without placing the call, and shows a toast instead
 * when there is no number.
 */
package com.lc.whpskjapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

public class TelUtils {

    /** Opens the dialer with the number. */
    public static void call(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("暂无联系电话");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // A non-Activity context, such as the application, has no task to start in, so the dialer
        // needs a new one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
