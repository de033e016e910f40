/*
 * Holds a location along with province, city and area names. lat and lng are first set from stored
 * preferences, and each constructor may then replace them.
 */
package com.lc.whpskjapp.bean_entity;

import com.lc.whpskjapp.MyApplication;

public class LatLng {

    /**
     * These initializers run before either constructor body, so each new instance calls
     * basePreferences.readLat() and readLng() once.
     */
    public String lat = MyApplication.basePreferences.readLat();
    public String lng = MyApplication.basePreferences.readLng();
    public String prov;
    public String city;
    public String area;
    public String city_code; // 这个参数是在进化商品中的商品详情反正用到

    /**
     * Keeps the stored lat and lng and sets only city and city_code, so prov and area stay null.
     */
    public LatLng(String city, String city_code) {
        this.city = city;
        this.city_code = city_code;
    }

    /**
     * Overwrites the stored coordinates with the given values, and leaves city_code null.
     */
    public LatLng(String lat, String lng, String prov, String city, String area) {
        this.lat = lat;
        this.lng = lng;
        this.prov = prov;
        this.city = city;
        this.area = area;
    }

}
