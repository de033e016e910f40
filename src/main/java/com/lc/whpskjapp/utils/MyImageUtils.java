/*
 * Passes each path straight to ImageUtils.getImageUrl, so both give the same address.
 */
package com.lc.whpskjapp.utils;

public class MyImageUtils {

    public static String getImageUrl(String path) {
        return ImageUtils.getImageUrl(path);
    }
}
