/*
 * Holds one entry tile, with Gson filling icon from "picurl" and name from "title".
 */
package com.lc.whpskjapp.bean_entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MallKingKongItem implements Serializable {

    public String id;
    public int resource;

    @SerializedName(value = "picurl")
    public String icon;

    @SerializedName(value = "title")
    public String name;

}
