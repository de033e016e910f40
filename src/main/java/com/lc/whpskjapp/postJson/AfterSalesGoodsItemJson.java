/*
 * Holds one goods entry, an ID and a quantity, both as strings.
 */
package com.lc.whpskjapp.postJson;

public class AfterSalesGoodsItemJson {
    /**
     * 商品订单ID/提货商品ID
     */
    public String goods_order_goods_id;
    /**
     * 数量
     */
    public String number;
}
