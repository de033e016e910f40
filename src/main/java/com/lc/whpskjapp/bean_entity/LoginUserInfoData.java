/*
 * Holds the logged-in user's id, phone, nickname and avatar.
 */
package com.lc.whpskjapp.bean_entity;

public class LoginUserInfoData {

    public String id;
    public String phone;  // 登录电话
    public String nickname; // 昵称
    public String avatar; // 头像
}
