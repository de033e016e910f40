/*
 * Copies non-empty text to the clipboard under the label "content" and shows a short toast with
 * that text; null or empty text does nothing.
 */
package com.lc.whpskjapp.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

public class CopyUtil {
    public static void copy(Context context, String content) {
        if (!TextUtils.isEmpty(content)) {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("content", content));
            ToastUtils.showShort("复制成功: " + content);
        }
    }
}
