/*
 * Holds one block of search terms under a heading. isHistory separates recent history from other
 * lists, and list starts empty.
 */
package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchListData implements Serializable {
    public String title = "";
    public List<String> list = new ArrayList<>();
    public boolean isHistory;

    /**
     * Sets only title and isHistory, and list keeps its own new empty ArrayList.
     */
    public SearchListData(String title, boolean isHistory) {
        this.title = title;
        this.isHistory = isHistory;
    }
}
