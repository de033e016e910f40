package com.lc.whpskjapp.eventbus;

/**
 * 网络事件
 */
public class NetWorkEvent {
}
