/*
 * A list-adapter item with a name and an optional id; the one-argument constructor leaves id null.
 */
package com.lc.whpskjapp.recycler.item;

import com.zcx.helper.adapter.Item;

public class CityItem extends Item {
    public String name;
    public String id;

    public CityItem(String name) {
        this.name = name;
    }

    public CityItem(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
