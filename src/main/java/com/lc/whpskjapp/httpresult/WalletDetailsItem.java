/*
 * Serializable row with user_id, amount, info, type and create_time, all kept as strings;
 * WalletDetailsResult pages these.
 */
package com.lc.whpskjapp.httpresult;

import java.io.Serializable;

public class WalletDetailsItem implements Serializable {
    public String user_id;
    public String amount;
    public String info;
    public String type;
    public String create_time;
}
