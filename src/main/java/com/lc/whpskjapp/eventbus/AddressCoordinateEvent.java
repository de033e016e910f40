/*
 * Holds a type, a title and a longitude and latitude pair, all strings, set together by its single
 * constructor.
 */
package com.lc.whpskjapp.eventbus;

public class AddressCoordinateEvent {

    public String type;
    public String title; //标题
    public String longitude; //经度
    public String latitude; //纬度

    public AddressCoordinateEvent(String type,String title, String longitude, String latitude) {
        this.type = type;
        this.title = title;
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
