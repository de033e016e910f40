package com.lc.whpskjapp.bean_entity;

/**
 * Posted on EventBus right after a login succeeds.
 */
public class UserInfo {
    public static final int LOGIN_SUCCESS = 1;

    public int state;
}
