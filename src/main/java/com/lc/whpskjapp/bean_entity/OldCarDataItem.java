/*
 * Holds one used-vehicle listing, with every detail kept as a string as received, such as price,
 * mileage and ownership fields. isSelected is local state.
 */
package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;

public class OldCarDataItem implements Serializable {

    public String id;
    public String nickname;
    public String mobile;
    public String weixin;
    public String img;
    public String brand;
    public String car_type;
    public String d_license;
    public String money_fanwei;
    public String price;
    public String gongli;
    public String series;
    public String ji_guan;
    public String congye_nianxian;
    public String ganwei_miaoshu;
    public String live_place;
    public String company;
    public String age;
    public String chuci_time_year;
    public String color;
    public String guohu_num;
    /**
     * Starts false for each instance and is not tied to any JSON key.
     */
    public boolean isSelected = false;
}
