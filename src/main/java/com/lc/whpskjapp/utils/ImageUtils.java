package com.lc.whpskjapp.utils;

import android.text.TextUtils;

import com.lc.whpskjapp.api.ApiConn;

/**
 * Turns the image paths the server gives into addresses to load.
 */
public class ImageUtils {

    /** "" for no path, a full address as it is, else the path under ApiConn.IMAGE_URL. */
    public static String getImageUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http")) {
            return path;
        }
        return ApiConn.IMAGE_URL + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** The address of an image the app uploaded (UpLoadToOss*). */
    public static String getOssImageUrl(String path) {
        return getImageUrl(path);
    }
}
