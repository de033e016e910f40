package com.lc.whpskjapp.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

public class PhoneUtils {

    /**
     * A mainland mobile number: 11 digits starting 13 to 19. Says itself what is wrong.
     */
    public static boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        if (!phone.matches("1[3-9]\\d{9}")) {
            ToastUtils.showShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /** 13812345678 shows as 138****5678; shorter texts stay as they are. */
    public static String getAsteriskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
