/*
 * Holds one row of a goods list. The picurl key fills cover_url, and both prices are kept as
 * strings.
 */
package com.lc.whpskjapp.bean_entity;

import com.google.gson.annotations.SerializedName;

public class GoodListLevelFirstItem {
    public String goods_id;
    public String drug_id;
    public String record_goods_id;
    public int type; // 这个状态为当前商品没有spu的情况
    public String title;
    public String saleprice;
    public String marketprice;
    public String sale_num;
    public String min_price; // 这个当有开启SPU的商品才有的字段
    public String gyzz; // 这个为当前商品是否有免疫证，1有免疫证    0没免疫证

    /**
     * Gson reads and writes this field under the name "picurl".
     */
    @SerializedName(value = "picurl")
    public String cover_url;

}
