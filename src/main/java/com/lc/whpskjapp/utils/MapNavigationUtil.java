/*
 * Builds a geo: address and opens whatever map app handles it, or shows a toast when none is
 * installed.
 */
package com.lc.whpskjapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Hands a place to a map app on the phone for the route there.
 */
public class MapNavigationUtil {

    public static void startNavigation(Context context, String placeName, String latitude, String longitude) {
        // For example, "30.5", "114.3" and "Park" give "geo:30.5,114.3?q=30.5,114.3(Park)". The
        // name is encoded so spaces or symbols in it keep the URI intact.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + Uri.encode(placeName) + ")"));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Checking first avoids the ActivityNotFoundException that startActivity throws when no
        // app matches.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.showShort("请先安装地图应用");
            return;
        }
        context.startActivity(intent);
    }
}
