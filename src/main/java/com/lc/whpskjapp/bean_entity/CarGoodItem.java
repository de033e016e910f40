/*
 * Holds one cart line: price, quantity, stock and delivery fields from the server, along with
 * local list state (position, isSelected, isSingle). Prices are doubles, and text fields that
 * start as "" stay non-null when their keys are absent from the JSON.
 */
package com.lc.whpskjapp.bean_entity;

public class CarGoodItem {

    public String cart_id;
    public String store_id;
    public String goods_id;
    public String attr = "";
    public String goods_attr = "";
    public String products_id = "";
    public String goods_classify_id = "";
    public double market_price;
    public double price;
    public double amount;
    public int number;
    public int inventory; // 库存数量
    public int edit_num; // 商品在编辑时可选择的库存总数包含自己本身加购物车数量，否则超过库存数量时，直接会显示商品库存不足的状态
    public double delivery_fee; // 运费

    public String file = "";
    public String cart_file = ""; // 进化商品的图片
    public String goods_name = "";
    public String store_name = "";
    public int store_status;
    public int coupon_status; // 优惠券状态   1可使用   0不可使用

    /**
     * Has no default here, so it stays 0 unless the JSON or later code sets it.
     */
    public int type;

    /**
     * position, isSelected and isSingle start at 0 and false.
     */
    public int position;
    public boolean isSelected;

    public boolean isSingle;

    /**
     * Lists each field for logging, but leaves out goods_classify_id and isSingle. String fields
     * are quoted, so a null shows as 'null'.
     */
    @Override
    public String toString() {
        return "CarGoodItem{" +
                "cart_id='" + cart_id + '\'' +
                ", store_id='" + store_id + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", attr='" + attr + '\'' +
                ", goods_attr='" + goods_attr + '\'' +
                ", products_id='" + products_id + '\'' +
                ", market_price=" + market_price +
                ", price=" + price +
                ", amount=" + amount +
                ", number=" + number +
                ", inventory=" + inventory +
                ", edit_num=" + edit_num +
                ", delivery_fee=" + delivery_fee +
                ", file='" + file + '\'' +
                ", cart_file='" + cart_file + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", store_name='" + store_name + '\'' +
                ", store_status=" + store_status +
                ", coupon_status=" + coupon_status +
                ", type=" + type +
                ", position=" + position +
                ", isSelected=" + isSelected +
                '}';
    }


}
