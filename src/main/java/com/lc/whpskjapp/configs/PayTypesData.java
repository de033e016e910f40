package com.lc.whpskjapp.configs;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bean_entity.PayTypeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The cashier's payment methods. ShouYinActivity.gotoPay tells them apart by the ids ("wechat",
 * "alipay", "yue"); the first one is chosen by default.
 */
public class PayTypesData {

    public static PayTypeItem getDefaultPayTypes() {
        return getPayTypes().get(0);
    }

    public static List<PayTypeItem> getPayTypes() {
        List<PayTypeItem> list = new ArrayList<>();
        list.add(item("wechat", "微信支付", R.mipmap.icon_pay_wechat, true));
        list.add(item("alipay", "支付宝支付", R.mipmap.icon_pay_alipay, false));
        list.add(item("yue", "余额支付", R.mipmap.icon_pay_yue, false));
        return list;
    }

    private static PayTypeItem item(String id, String title, int resouce_id, boolean isChoose) {
        PayTypeItem item = new PayTypeItem();
        item.id = id;
        item.title = title;
        item.resouce_id = resouce_id;
        item.isChoose = isChoose;
        return item;
    }
}
