/*
 * Reports a payment outcome as one int type, whose meaningful values are the three constants
 * declared here.
 */
package com.lc.whpskjapp.eventbus;

public class PayResultEvent {

    public static final int PAY_SUCCESS = 0;
    public static final int PAY_FAILED = 1;
    public static final int CANCEL = 2;

    public int type;//0:支付成功 1:支付失败 2取消支付

    public PayResultEvent(int type) {
        this.type = type;
    }
}
