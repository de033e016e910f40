/*
 * Holds an int errCode, which stays zero when the no-argument constructor is used.
 */
package com.lc.whpskjapp.eventbus;

public class WxMiniPayResultEvent {

    public int errCode;

    public WxMiniPayResultEvent(int errCode) {
        this.errCode = errCode;
    }

    public WxMiniPayResultEvent() {
    }
}
