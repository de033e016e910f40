/*
 * Holds the title of one hot search entry.
 */
package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;

public class HotSearchBean implements Serializable {
    public String title;
}
