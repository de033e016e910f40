/*
 * Holds the int tab_pos value given to its single constructor.
 */
package com.lc.whpskjapp.eventbus;

public class MainTabChangeEvent {

    public int tab_pos;

    public MainTabChangeEvent(int tab_pos) {
        this.tab_pos = tab_pos;
    }
}
