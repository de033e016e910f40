/*
 * Maps order status codes and review scores to the Chinese labels shown for them. Both lookups
 * return an empty string for any value they do not list.
 */
package com.lc.whpskjapp.utils;

public class StateUtils {
    public static String getStateTitle(String code) {
        String title = "";
        // Codes are compared as exact strings, so 5.1 and 5.2 share a label, as do 5.5 and 5.7. A
        // null code throws NullPointerException from the string switch.
        switch (code) {
            case "4.2":
                //退款成功
                title = "退款成功";
                break;
            case "4.3":
                //退货成功
                title = "退货成功";
                break;
            case "5.1":
            case "5.2":
                //申请退款中
                title = "申请退款中";
                break;
            case "5.3":
                //同意退款,请填写物流单号
                title = "同意退款,请填写物流单号";
                break;
            case "5.4":
                //退货中
                title = "退货中";
                break;
            case "5.5":
            case "5.7":
                //退款失败
                title = "退款失败";
                break;
            case "5.6":
                //退货失败
                title = "退货失败";
                break;
        }

        return title;
    }

    public static String getStar(int score) {
        String star = "";
        // Scores 0 to 4 map from very poor to very good. Any score outside that range, such as 5
        // or -1, returns an empty string.
        switch (score) {
            case 0:
                star = "非常差";
                break;
            case 1:
                star = "差";
                break;
            case 2:
                star = "一般";
                break;
            case 3:
                star = "好";
                break;
            case 4:
                star = "非常好";
                break;
        }
        return star;
    }
}
