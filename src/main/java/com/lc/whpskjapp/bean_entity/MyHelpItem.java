/*
 * Holds a help menu row with a title and an icon resource id, both set only by the constructor.
 */
package com.lc.whpskjapp.bean_entity;

public class MyHelpItem {

    public String title;
    public int iconId;

    public MyHelpItem(String title, int iconId) {
        this.title = title;
        this.iconId = iconId;
    }
}
