/*
 * Holds one payment record with the payer's details, amount, balance and time as strings.
 */
package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;

public class PayDetailsItem implements Serializable {
    public String truename;
    public String avatarurl;
    public String mobile;
    public String info;
    public String address;
    public String amount;
    public String shop_id;
    public String balance;
    public String create_time;
}
