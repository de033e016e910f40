/*
 * Reads and clears the primary clipboard. paste returns the text of the first clip item. It
 * returns an empty string when there is no clipboard service, no clip, no items or no text, or
 * when an exception occurs, so callers never receive null. clear replaces the primary clip with an
 * empty plain-text clip.
 */
package com.lc.whpskjapp.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/**
 * 用于操作剪切板
 */

public class ClipBoardUtil {

    //获取剪切板文本内容
    public static String paste(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        Log.i("i", "paste: " + clipboard);
        if (clipboard != null && clipboard.getPrimaryClip() != null) {
            try {
                if (!clipboard.hasPrimaryClip()
                        || clipboard.getPrimaryClip().getItemCount() <= 0
                        || clipboard.getPrimaryClip() == null
                        || clipboard.getPrimaryClip().getItemCount() <= 0
                        || clipboard.getPrimaryClip().getItemAt(0) == null) {
                    // 剪切板无内容
                } else {
                    // getText is null for items that hold only an intent or URI, and the next line
                    // turns that into an empty string.
                    CharSequence sequence = clipboard.getPrimaryClip().getItemAt(0).getText();
                    String value = sequence != null ? sequence.toString() : "";
                    return !TextUtils.isEmpty(value) ? value : "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    //清空剪切板
    public static void clear(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboard != null) {
            try {
                clipboard.setPrimaryClip(clipboard.getPrimaryClip());
                // After an empty label and empty text are set, paste returns an empty string.
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
