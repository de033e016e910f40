package com.lc.whpskjapp.bean_entity;

/**
 * A vehicle record; id "0" marks the placeholder row.
 */
public class VehicleArchivesDataItem {
    public String id;
    public String brand;
    public String series;
    public String color;
    public String carnum;
}
