/*
 * Holds one entry tile with a title, an icon resource id and a background resource id.
 */
package com.lc.whpskjapp.bean_entity;

public class KingKongItem {

    public int resource;
    public String title;
    public int bg_resource; // 背景图
}
