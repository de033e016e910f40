/*
 * Holds one listing record with driver and vehicle fields, all kept as strings exactly as
 * received. isSelected is local state and not a JSON field.
 */
package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;

public class BuyNewCarDataItem implements Serializable {

    public String id;
    public String nickname;
    public String mobile;
    public String img;
    public String brand;
    public String car_type;
    public String d_license;
    public String money_fanwei;
    public String deadline;
    public String ji_guan;
    public String congye_nianxian;
    public String ganwei_miaoshu;
    public String live_place;
    public String company;
    public String age;
    public String words;
    /**
     * Starts false for each new instance and is only changed by code that uses the record.
     */
    public boolean isSelected = false;
}
