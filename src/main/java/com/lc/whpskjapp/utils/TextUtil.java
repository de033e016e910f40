/*
 * Static helpers for display text: fallbacks for empty strings, a file-suffix extractor, masking,
 * HTML spans with one colored middle segment, tab-title font sizing for two tab-layout types,
 * compound drawables on a TextView, and a map point conversion. The methods share no state and can
 * be called in any order. The two instance methods only Base64-encode or decode a string and log
 * the result.
 */
package com.lc.whpskjapp.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.blankj.utilcode.util.ConvertUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;

import java.io.UnsupportedEncodingException;

public class TextUtil {

    /**
     * Returns "-" for null or empty input, so a blank field still shows a placeholder; any other
     * string, even whitespace, comes back unchanged.
     */
    public static String replaceEmpty(String str) {
        if (TextUtils.isEmpty(str))
            return "-";
        else return str;
    }

    /**
     * Same check as replaceEmpty, but null or empty maps to an empty string, so callers never
     * receive null.
     */
    public static String replaceEmpty2(String str) {
        if (TextUtils.isEmpty(str))
            return "";
        else return str;
    }

    /**
     * Also treats the exact text "0" as empty: "0" gives "", while "0.0" and "00" are returned as
     * they are.
     */
    public static String replaceEmpty3(String str) {
        if (TextUtils.isEmpty(str) || str.equals("0")){
            return "";
        }else {
            return str;
        }
    }

    /**
     * Null or empty becomes "0"; non-empty text, numeric or not, is returned unchanged.
     */
    public static String replaceEmptyNumValue(String str) {
        if (TextUtils.isEmpty(str))
            return "0";
        else return str;
    }

    /**
     * True for null, empty, or the literal text "null"; "NULL" and " " count as present.
     */
    public static boolean isNull(String str) {
        return str == null || str.length() == 0 || str.equals("null");
    }

    /**
     * 获取最小后缀文件名
     */
    public static String getEndStr(String url, String endStr) {
        // When endStr never occurs, the result falls back to ".jpg" instead of failing, e.g. "abc"
        // with "." gives ".jpg".
        if (!url.contains(endStr)) {
            return ".jpg";
        } else {
            // The prefix length equals the last index of endStr, so this returns from the last
            // match to the end, e.g. "a/b.png" with "." gives ".png".
            return url.substring(url.substring(0, url.lastIndexOf(endStr)).length(), url.length());
        }
    }


    /**
     * 字体改变
     */
    public static void updateTabView(Context context, CommonTabLayout tabLayout, int tabIndex) {
        // Sizes are given in sp and converted to pixels because setTextSize is told the unit is
        // PX. The selected tab gets 17sp and every other tab gets 14sp. A tabIndex outside
        // 0..count-1 leaves all tabs at 14sp.
        int count = tabLayout.getTabCount();

        for (int i = 0; i < count; i++) {
            TextView tabView = tabLayout.getTitleView(i);
            if (i == tabIndex) {
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.sp2px(context, 17));
            } else {
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.sp2px(context, 14));
            }
        }
    }


    /**
     * 字体改变
     */
    public static void updateTabView(Context context, CommonTabLayout tabLayout, int tabIndex, float fontMax, float fontMin) {
        // Same loop as the fixed-size version, with the selected and unselected sizes in sp
        // supplied by the caller.
        int count = tabLayout.getTabCount();

        for (int i = 0; i < count; i++) {
            TextView tabView = tabLayout.getTitleView(i);
            if (i == tabIndex) {
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.sp2px(context, fontMax));
            } else {
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.sp2px(context, fontMin));
            }
        }
    }

    /**
     * 字体改变
     */
    public static void updateTabView(Context context, SlidingTabLayout tabLayout, int tabIndex) {
        // Same 17sp/14sp sizing, applied to a SlidingTabLayout whose title views are fetched by
        // index the same way.
        int count = tabLayout.getTabCount();

        for (int i = 0; i < count; i++) {
            TextView tabView = tabLayout.getTitleView(i);
            if (i == tabIndex) {
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.sp2px(context, 17));
            } else {
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.sp2px(context, 14));
            }
        }
    }

    public static Spanned getHtmlTextview(Context context, String color, String valueOne, String valueTwo, String valueThree) {
        // The three parts are concatenated raw into HTML and only valueTwo is wrapped in the font
        // tag, so markup characters in any part are interpreted rather than shown literally.
        return Html.fromHtml(valueOne + "<font color='" + color + "'>" + valueTwo + "</font>" + valueThree);
    }

    public static Spanned getHtmlTextview(Context context, int colorId, String valueOne, String valueTwo, String valueThree) {
        // The resolved ARGB color is masked to its low 24 bits and printed as six hex digits,
        // dropping alpha. For example, 0xFF3366CC becomes "#3366cc", and %06x pads 0xFF0000FF to
        // "#0000ff".
        return Html.fromHtml(valueOne + "<font color='" + "#" +String.format("%06x", ContextCompat.getColor(context, colorId) & 0xffffff) + "'>" + valueTwo + "</font>" + valueThree);
    }

    //编码
    public void setEncryption(String encry) {
        try {
            // Encodes the UTF-8 bytes without line breaks and only logs the result; nothing is
            // returned or stored.
            String encode = android.util.Base64.encodeToString(encry.getBytes("utf-8"), android.util.Base64.NO_WRAP);
            Log.i("Tag", " encode wrods = " + encode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    //解码
    public void setDecrypt(String decrypt) {
        try {
            // Decodes the Base64 text as UTF-8 and logs it without returning it.
            String decode = new String(android.util.Base64.decode(decrypt, android.util.Base64.NO_WRAP), "utf-8");
            Log.e("解密base64 decode=", decode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    public static String getAsteriskText(String string) {
        int first = 0;
        // Only the last two characters stay visible, e.g. "abcdef" gives "***ef". Strings of two
        // or fewer characters stay whole, e.g. "ab" gives "***ab".
        if (string.length() > 2) {
            first = string.length() - 2;
        }
        String end = string.substring(first, string.length());

        return "***" + end;
    }


    /**
     * 设置left,top,right,bottom图片
     *
     * @param context
     * @param tv
     * @param direction 位置0-3代表左、上、右、下
     * @param resId     图片
     * @param padding   间隔
     */
    public static void setTextImg(final Context context, final TextView tv, int direction, int resId, float padding) {
        Drawable drawable = null;
        // A resId of 0 clears all four drawables and resets the padding to zero instead of loading
        // a resource.
        if (resId == 0) {
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv.setCompoundDrawablePadding(ConvertUtils.dp2px(0f));
            return;
        }
        drawable = ContextCompat.getDrawable(context, resId);
        // A slot receives the drawable only when direction matches its index, sized from the
        // image's intrinsic bounds. Any other direction leaves all four slots empty while the
        // padding is still applied.
        tv.setCompoundDrawablesWithIntrinsicBounds(direction == 0 ? drawable : null, direction == 1 ? drawable : null,
                direction == 2 ? drawable : null, direction == 3 ? drawable : null);
        tv.setCompoundDrawablePadding(ConvertUtils.dp2px(padding));
    }


    /**
     * 根据 LatLonPoint 获取 LatLng对象
     */
    public static LatLng convertToLatLng(LatLonPoint lp) {
        // Copies latitude and longitude, in that order, into a new LatLng.
        return new LatLng(lp.getLatitude(), lp.getLongitude());
    }


}
