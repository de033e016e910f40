/*
 * Holds one purchase record whose fields all stay as strings, including create_time, which the
 * sample above shows as a seconds value.
 */
package com.lc.whpskjapp.bean_entity;

public class BuyRecordDataItem {

    public String id;
    /**
     * logo : 1
     * title : 裸钻128个*连续光屏（颜色单调、效果一般，需对比屏幕真机）*乖离光效*花式雾化小风扇
     * num : 1
     * actual_amount : 1
     * create_time : 1598098902
     */

    public String logo;
    public String title;
    public String num;
    public String actual_amount;
    public String create_time;
    public String product_id;
}
