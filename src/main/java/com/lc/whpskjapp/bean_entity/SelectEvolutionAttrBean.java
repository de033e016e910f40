/*
 * Holds one goods variant's cover, name, price and stock, along with an isBuy flag.
 */
package com.lc.whpskjapp.bean_entity;

public class SelectEvolutionAttrBean {

    public String id;
    public String cover_url;
    public String goods_name;
    public String price;
    public String stock;
    public boolean isBuy;

}
