package com.lc.whpskjapp.eventbus;

//点单评价
public class OrderEvaluateEvent {
}
