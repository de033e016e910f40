package com.lc.whpskjapp.configs;

/**
 * Order status labels, for the status codes the order screens switch on (the tabs of
 * common_order_titles: "1", "10", "11", "12"; RefundDetailActivity: "12", "13").
 */
public class OrderStatus {

    /** Unknown codes give "". */
    public static String statusString(String status) {
        switch (status) {
            case "1":
                return "待付款";
            case "10":
                return "待发货";
            case "11":
                return "待收货";
            case "12":
                return "退款中";
            case "13":
                return "已退款";
            default:
                return "";
        }
    }
}
