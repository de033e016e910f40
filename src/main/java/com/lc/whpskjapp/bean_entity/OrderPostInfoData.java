/*
 * Holds the fields sent when an order is placed. number starts as "1" and the ids start as "".
 */
package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;

public class OrderPostInfoData implements Serializable {

    public String member_address_id = "";
    public String number = "1";
    public String goods_id = "";
    public String store_id = "";

    /**
     * Includes only member_address_id, so the other fields do not appear in the output.
     */
    @Override
    public String toString() {
        return "OrderPostInfoData{" +
                "member_address_id='" + member_address_id + '\'' +
                '}';
    }
}
