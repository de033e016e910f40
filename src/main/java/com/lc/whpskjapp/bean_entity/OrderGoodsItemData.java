/*
 * Describes one goods line of an order. Gson annotations let two JSON shapes fill the same fields,
 * and static helpers trim a list, wrap an order, or build placeholder rows.
 */
package com.lc.whpskjapp.bean_entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderGoodsItemData implements Serializable {

    public String goods_id;
    /**
     * When reading, Gson fills attr_detail from either "title" or "attr_detail", and when writing
     * it uses "title". If both keys appear, the one read last wins.
     */
    @SerializedName(value = "title", alternate = {"attr_detail"})
    public String attr_detail;
    /**
     * Same alternate mapping: JSON "number" or "goods_num" fills goods_num, and it is written back
     * as "number".
     */
    @SerializedName(value = "number", alternate = {"goods_num"})
    public String goods_num;
    @SerializedName(value = "price", alternate = {"goods_money"})
    public String goods_money;
    public String cover_url;
    public String status; // 进化品牌订单退货数量的时候需要
    public String goods_order_id; // 这个是进化品牌商品的id,退货的时需要
    /**
     * Reads "sub_total" or "money" into money, and writes it as "sub_total".
     */
    @SerializedName(value = "sub_total", alternate = {"money"})
    public String money;


    /**
     * Returns the first min(count, data.size()) items as the same objects. For example, count 2
     * with five items gives items 0 and 1, and a null list gives an empty one.
     */
    public static List<OrderGoodsItemData> getRealDataByCount(int count, List<OrderGoodsItemData> data) {
        List<OrderGoodsItemData> tempData = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (data != null && data.size() > i) {
                tempData.add(data.get(i));
            }
        }
        return tempData;
    }

    /**
     * Wraps an order as a one-item list, putting the order's title into attr_detail and leaving
     * the other fields null. data must not be null.
     */
    public static List<OrderGoodsItemData> getRealData(OrderItemData data) {
        List<OrderGoodsItemData> tempData = new ArrayList<>();
        OrderGoodsItemData goodsItemData = new OrderGoodsItemData();
        goodsItemData.attr_detail = data.title;
        tempData.add(goodsItemData);
        return tempData;
    }

    /**
     * For i = 1 this gives attr_detail "goods_title1", goods_num "1" and goods_money "101",
     * because the money is built by joining strings.
     */
    public static List<OrderGoodsItemData> getTestData(int count) {
        List<OrderGoodsItemData> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            OrderGoodsItemData data = new OrderGoodsItemData();
            data.attr_detail = "goods_title" + i;
            data.goods_num = i + "";
            data.goods_money = "10" + i;
            list.add(data);
        }
        return list;
    }
}
