package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;

public class ConfirmOrderInfoData implements Serializable {

    /**
     * The value order_type takes for normal goods; order_type starts empty until set.
     */
    public final static String PAY_TYPE_NORMAL_GOODS = "1"; // 普通商品下单

    public String total_price;  // 订单总价
    public String balance;  // 账户可用余额
    public String order_num; // 美鸟进化商品订单的订单号
    public boolean isOrder; // 是否是购物车下单
    public int type; // 支付方式的选择，1:微信，2:余额，3:支付宝
    public int has_pay_password; // 是否有设置支付密码  0:没设置    1:设置了
    public String order_type = ""; // 普通商品下单[这里为1]   话费下单[这里为2]
}
