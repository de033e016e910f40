/*
 * Holds one int type, left at zero by the no-argument constructor.
 */
package com.lc.whpskjapp.eventbus;

public class ApplyRefundEvent {

    public int type;

    public ApplyRefundEvent(int type) {
        this.type = type;
    }

    public ApplyRefundEvent() {
    }

}
