/*
 * Holds five string fields for one entry, which RefineInfoSaveJson collects in its list.
 */
package com.lc.whpskjapp.postJson;

import java.io.Serializable;

public class RefineInfoAddItem implements Serializable {

    public String baozhiq;
    public String baogongli;
    public String gongli;
    public String name;
    public String time;

}
