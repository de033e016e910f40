/*
 * Opens a URL in an external viewer and normalizes URLs by adding a scheme.
 */
package com.lc.whpskjapp.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class WebUtil {

    /**
     * 用系统安装的浏览器打开网页
     * @param url
     */
    public static void open(Activity activity, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    public static String getRealUrl(String url) {
        if (!TextUtil.isNull(url)) {
            if (!url.startsWith("http") && !url.startsWith("https")) {
                url = "https://" + url;
            }
        } else {
            url = "";
        }
        Log.e("地址->",url);
        return url;
    }
}
