package com.lc.whpskjapp.configs;

/**
 * What an SMS code is for: the type sent to index/get_code.
 */
public class MsgCodeType {
    public static final String REGISTER = "1";
    public static final String FORGET_PSD = "2";
    public static final String MSG_LOGIN = "4";
    public static final String BIND = "5";
}
