package com.lc.whpskjapp.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Prices as the screens show them, with the ¥ sign.
 */
public class MoneyUtils {

    /** "12.5" gives "¥12.50"; a text that is no number shows after the sign as it is. */
    public static String getYMoney2(String money) {
        try {
            return "¥" + new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "¥" + money;
        }
    }

    public static String getYMoney(String money) {
        return getYMoney2(money);
    }

    /** The price with its yuan part larger than the sign and the cents. */
    public static CharSequence getYMoney5(String money) {
        String text = getYMoney2(money);
        SpannableString span = new SpannableString(text);
        int dot = text.indexOf('.');
        span.setSpan(new RelativeSizeSpan(1.4f), 1, dot > 0 ? dot : text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** "3/5" with the current picture's number larger. */
    public static CharSequence setViewPagerPosition(String position) {
        SpannableString span = new SpannableString(position);
        int slash = position.indexOf('/');
        span.setSpan(new RelativeSizeSpan(1.3f), 0, slash > 0 ? slash : position.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
