/*
 * Holds one int type, given through its single constructor.
 */
package com.lc.whpskjapp.eventbus;

public class RongYunKickoutEvent {

    public int type;

    public RongYunKickoutEvent(int type) {
        this.type = type;
    }
}
