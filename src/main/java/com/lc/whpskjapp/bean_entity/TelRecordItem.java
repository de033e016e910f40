package com.lc.whpskjapp.bean_entity;

/**
 * A call record: the store called, its number and the store id.
 */
public class TelRecordItem {
    public String id;
    public String tel;
    public String title;
    public String store_id;
}
