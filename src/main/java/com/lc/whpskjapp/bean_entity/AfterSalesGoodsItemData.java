/*
 * Describes one goods line in an after-sales request, such as its cap on returnable units and its
 * refund price. Static helpers build lists of these from a server list, from an order, or as
 * placeholder rows.
 */
package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AfterSalesGoodsItemData implements Serializable {
    public String title;
    public String attr_detail;
    public String goods_num;
    public String goods_money;
    public int max_refund_num; // 可退货的最大数量
    public String cover_url;
    public String goods_order_goods_id; //退货的id
    public String refund_price; //退货金额

    /**
     * Returns the first min(count, data.size()) items from data, the same objects and not copies.
     * For example, count 3 with a two-item list gives both items, and a null list or a count of
     * zero or less gives an empty list.
     */
    public static List<AfterSalesGoodsItemData> getRealDataByCount(int count, List<AfterSalesGoodsItemData> data) {
        List<AfterSalesGoodsItemData> tempData = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (data != null && data.size() > i) {
                tempData.add(data.get(i));
            }
        }
        return tempData;
    }

    /**
     * Wraps a single order as a one-item list in which only title is copied. data must not be
     * null, and the other fields stay at their defaults: null for strings and 0 for
     * max_refund_num.
     */
    public static List<AfterSalesGoodsItemData> getRealData(OrderItemData data) {
        List<AfterSalesGoodsItemData> tempData = new ArrayList<>();
        AfterSalesGoodsItemData goodsItemData = new AfterSalesGoodsItemData();
        goodsItemData.title = data.title;
        tempData.add(goodsItemData);
        return tempData;
    }

    /**
     * Builds count placeholder rows with numbered text. For i = 2 it gives goods_num "2" and
     * goods_money "102", since "10" is joined to the index as text and not added to it.
     */
    public static List<AfterSalesGoodsItemData> getTestData(int count) {
        List<AfterSalesGoodsItemData> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            AfterSalesGoodsItemData data = new AfterSalesGoodsItemData();
            data.title = "goods_title" + i;
            data.attr_detail = "attr_detail" + i;
            data.goods_num = i + "";
            data.goods_money = "10" + i;
            list.add(data);
        }
        return list;
    }
}
