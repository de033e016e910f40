/*
 * Holds one driver hiring posting with contact, licence, pay range and job details as strings.
 * isSelected starts false.
 */
package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;

public class RecruitDriversDataItem implements Serializable {

    public String id;
    public String nickname;
    public String mobile;
    public String img;
    public String money_fanwei;
    public String ji_guan;
    public String age;
    public String live_place;
    public String d_license;
    public String car_type;
    public String ganwei_miaoshu;
    public String congye_nianxian;
    public String company;
    public boolean isSelected = false;
}
