/*
 * Holds one invited member's profile, and examine records whether that member has passed review.
 */
package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;

public class InivteItem implements Serializable {

    public String id;
    public String truename;
    public String avatarurl;
    public String mobile;
    public int examine; //0未审核，1已审核
    public String address;
}
