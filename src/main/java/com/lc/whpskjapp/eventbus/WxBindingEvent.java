package com.lc.whpskjapp.eventbus;

/**
 * 微信绑定事件
 */
public class WxBindingEvent {
}
