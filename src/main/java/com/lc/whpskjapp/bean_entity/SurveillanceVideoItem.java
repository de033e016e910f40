package com.lc.whpskjapp.bean_entity;

/**
 * A surveillance camera's video: title and poster picture.
 */
public class SurveillanceVideoItem {
    public String title;
    public String picurl;
}
