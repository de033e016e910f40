package com.lc.whpskjapp.bean_entity;

/**
 * sales, price and stock are kept as strings.
 */
public class GoodsDataItem {

    /**
     * id : 1
     * pid : 2
     * title : 鹦鹉
     * logo : 1.jpg
     * sales : 333
     * price : 55
     * stock : 23
     */
    public String id;
    public String pid;
    public String title;
    public String logo;
    public String sales;
    public String price;
    public String stock;
}
