/*
 * Holds one id and title pair from the server, both kept as strings.
 */
package com.lc.whpskjapp.bean_entity;

public class CarriageDataItem {

    /**
     * id : 1
     * title : 青黑凹蛋
     */
    public String id;
    public String title;
}
