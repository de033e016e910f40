/*
 * Holds one payment method option with its id, title, icon URL or resource, and whether it is
 * chosen.
 */
package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;

public class PayTypeItem implements Serializable {

    public boolean isChoose;
    public int resouce_id;
    public String id;
    public String title;
    public String picurl;

    /**
     * Writes id as type, title as name and picurl as file, under the label RechargeTypeItem.
     */
    @Override
    public String toString() {
        return "RechargeTypeItem{" +
                "type='" + id + '\'' +
                ", name='" + title + '\'' +
                ", file='" + picurl + '\'' +
                ", isChoose=" + isChoose +
                '}';
    }
}
