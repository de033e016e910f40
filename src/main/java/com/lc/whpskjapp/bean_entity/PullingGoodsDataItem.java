/*
 * Holds one freight posting, with contact, route, coordinate, cargo and vehicle fields as strings.
 * Coordinates are stored as latitude and longitude pairs for the start, the end and a stop along
 * the way.
 */
package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;

public class PullingGoodsDataItem implements Serializable {

    public String id;
    public String nickname;
    public String mobile;
    public String img;
    /**
     * A price of "0" means no quote yet, and any other value is the posted price. Since the value
     * is a string, comparisons must use text or be parsed first.
     */
    public String price; // 发布价格 0待报价, 其他: 价格
    public String content;
    public String ztuijing; // 装卸地图总距离(千米)
    public String zweidu; //始发地纬度
    public String zjingdu; //始发地经度
    public String xweidu; //目的地纬度
    public String xjingdu; //目的地经度
    public String tweidu; //途经点纬度
    public String tjing; //途经点经度
    public String d_license;
    public String money_fanwei;
    public String ji_guan;
    public String congye_nianxian;
    public String ganwei_miaoshu;
    public String live_place;
    public String company;
    public String age;
    public String juli;
    public String car_type;
    public String vehicle_model;
    public String load_place;
    public String unload_place;
    public String load_time;
    public String goods_length;
    public String goods_weight;
    public String qz_distance;
    public String chu_or_yi;
    /**
     * Local selection flag that starts false and is not filled from the JSON.
     */
    public boolean isSelected = false;
}
