/*
 * Carries one int type, which stays zero when built without arguments.
 */
package com.lc.whpskjapp.eventbus;

public class CollectChangeEvent {

    public int type;

    public CollectChangeEvent(int type) {
        this.type = type;
    }

    public CollectChangeEvent() {
    }
}
