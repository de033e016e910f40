package com.lc.whpskjapp.eventbus;

//我的钱包事件
public class MyWalletEvent {
}
