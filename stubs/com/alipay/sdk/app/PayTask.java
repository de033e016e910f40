// Stand-in for the Alipay SDK (com.alipay.sdk, not served by a registry): pays an order string that the server signed. There is no Alipay here, so it answers at once: cancelled, unpaid (resultStatus 6001), unless a test set it paid (setPaid), then 9000.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paid;

    /** Test hook: whether payments answer "paid" (9000) or "cancelled" (6001, the default). */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public PayTask(Activity activity) {
    }

    /** Answers at once; callers run it off the main thread, as the real SDK blocks. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "用户中途取消");
        return result;
    }
}
