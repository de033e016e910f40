/*
 * Holds one entry icon with a name and either a local resource id or a remote icon URL.
 */
package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;

public class HomeKingKongItem implements Serializable {

    public String name;
    public int resource;
    public String icon; // 后台返回的图标地址
}
