/*
 * Checks the clipboard text from ClipBoardUtil.paste for a marker prefix. If the prefix is
 * present, the rest is Base64-decoded as UTF-8 and logged.
 */
package com.lc.whpskjapp.utils;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;

public class ClipBoardIntentUtil {
    public static void ClipBoardIntent(boolean isClearClipBoard, Context context) {
        String url = ClipBoardUtil.paste(context);
        Log.e("我的剪切板", "ClipBoardIntent: " + url);
        if (url != null && url.contains("bandaoApp:")) {
            // replace removes every occurrence of the marker, not only the leading one.
            String realStr = url.replace("bandaoApp:", "");
            // base64解密（2 即 Base64.NO_WRAP）
            try {
                String realStr3 = new String(Base64.decode(realStr, 2), "utf-8");
                Log.e("解析: ", realStr3);
                Gson gson = new Gson();
            } catch (Exception ee) {
                //byte 格式不对
            }
        }
    }
}
