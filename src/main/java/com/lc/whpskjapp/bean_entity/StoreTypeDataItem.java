package com.lc.whpskjapp.bean_entity;

/**
 * A store type: its id (the cid of the store list), picture and name.
 */
public class StoreTypeDataItem {
    public String id;
    public String picurl;
    public String title;
}
