package com.lc.whpskjapp.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.whpskjapp.eventbus.PayResultEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Alipay with the order string the server signed. Alipay's pay call blocks, so it runs on a worker
 * thread; its answer is reported on the main thread as a PayResultEvent.
 */
public class MyALipayUtils {

    /** Alipay's resultStatus for a paid order, and for one the user cancelled. */
    private static final String PAID = "9000";
    private static final String CANCELLED = "6001";

    public void toALiPay(Context context, String orderString) {
        final Activity activity = (Activity) context;
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderString, true);
            String status = result.get("resultStatus");
            handler.post(() -> {
                if (PAID.equals(status)) {
                    EventBus.getDefault().post(new PayResultEvent(PayResultEvent.PAY_SUCCESS));
                } else if (CANCELLED.equals(status)) {
                    ToastUtils.showShort("支付已取消");
                    EventBus.getDefault().post(new PayResultEvent(PayResultEvent.CANCEL));
                } else {
                    ToastUtils.showShort("支付失败");
                    EventBus.getDefault().post(new PayResultEvent(PayResultEvent.PAY_FAILED));
                }
            });
        }).start();
    }

    public static class ALiPayBuilder {
        public MyALipayUtils build() {
            return new MyALipayUtils();
        }
    }
}
