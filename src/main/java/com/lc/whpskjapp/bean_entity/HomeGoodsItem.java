package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;

/**
 * price and sales arrive as strings; parse before comparing or summing.
 */
public class HomeGoodsItem implements Serializable {
    /**
     * id : 2
     * title : 金毛成犬
     * logo : 2.jpg
     * price : 888
     * sales : 87
     */

    public String id;
    public String title;
    public String logo;
    public String price;
    public String sales;

}
