/*
 * Holds one address record that Gson fills from JSON, where the keys rec_name, phone and
 * road_address land in name, mobile and address. It is Serializable, so a whole record can be
 * stored or passed with Java serialization.
 */
package com.lc.whpskjapp.bean_entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressDataItem implements Serializable {

    public static final int ADDRESS_TYPE01 = 1;
    public static final int ADDRESS_TYPE02 = 2;

    /**
     * address_type starts as ADDRESS_TYPE01 and keeps that value unless the JSON or later code
     * sets it.
     */
    public int address_type = ADDRESS_TYPE01;
    public String id;
    public int is_first;

    @SerializedName(value = "rec_name")
    public String name;

    @SerializedName(value = "phone")
    public String mobile;

    @SerializedName(value = "road_address")
    public String address;

    public String prov_code;
    public String city_code;
    public String area_code;
    public String cur_address;

    public String province;
    public String city;
    public String area;

}
