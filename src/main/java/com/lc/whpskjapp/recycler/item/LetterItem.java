/*
 * A list-adapter item that carries only a name string.
 */
package com.lc.whpskjapp.recycler.item;

import com.zcx.helper.adapter.Item;

public class LetterItem extends Item {
    public String name;

    public LetterItem(String name) {
        this.name = name;
    }
}
