package com.lc.whpskjapp.bean_entity;

/**
 * A store in a list: stores of a type, favourite stores.
 */
public class StoreDataItem {
    public String id;
    public String sid;
    public String title;
    public String address;
    public String tel;
    public String thumb;
    /** Distance from the user, in km. */
    public String juli;
    public String class_name;
    public String latitude;
    public String longitude;
}
