/*
 * Pairs a record id with a list of RefineInfoAddItem entries that starts empty for direct
 * appending.
 */
package com.lc.whpskjapp.postJson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RefineInfoSaveJson implements Serializable {
    public List<RefineInfoAddItem> xinxi = new ArrayList<>();
    //数据id
    public String id;
}
