/*
 * Holds one int type, left at zero by the no-argument constructor.
 */
package com.lc.whpskjapp.eventbus;

public class OrderDataEvent {
    public int type;

    public OrderDataEvent(int type) {
        this.type = type;
    }

    public OrderDataEvent() {
    }
}
