/*
 * Holds one order summary with all values kept as strings. getTestData builds empty instances as
 * placeholders.
 */
package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderItemData implements Serializable {

    public String id;
    public String order_sn;
    public String title;
    public String logo;
    public String num;
    public String actual_amount;
    public String create_time;
    public String product_id;
    public String is_new; // 普通商品vip会员购买
    public String status; // 普通商品订单提交的时候需要传递 0待支付 1已支付待发货 2已发货

    /**
     * Adds count new instances whose fields are all null, and count 0 or less gives an empty list.
     */
    public static List<OrderItemData> getTestData(int count){
        List<OrderItemData> data = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            data.add(new OrderItemData());
        }
        return data;
    }
}
