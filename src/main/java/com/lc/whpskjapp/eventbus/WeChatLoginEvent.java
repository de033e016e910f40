/*
 * Holds one code string, replaced by the constructor argument even when that argument is null.
 */
package com.lc.whpskjapp.eventbus;

public class WeChatLoginEvent {

    public String code = "";

    public WeChatLoginEvent(String code) {
        this.code = code;
    }
}
