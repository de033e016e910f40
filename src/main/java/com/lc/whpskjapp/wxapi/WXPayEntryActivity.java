/*
 * Receives WeChat's payment reply and turns its error code into one of three PayResultEvent
 * outcomes posted on the default EventBus, then closes itself. It builds its own API instance in
 * onCreate instead of using the shared one, and onNewIntent reuses that instance.
 */
package com.lc.whpskjapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.whpskjapp.eventbus.PayResultEvent;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat answers a payment: the outcome goes to the cashier (and the order screens) as a
 * PayResultEvent.
 */
public class WXPayEntryActivity extends Activity implements com.tencent.mm.sdk.openapi.IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with a null app id and used here only to read the reply intents.
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // api is set in onCreate, which always runs before onNewIntent on the same instance.
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any code other than OK and user cancel counts as failure and shows a toast; success
        // shows no toast.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new PayResultEvent(PayResultEvent.PAY_SUCCESS));
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.showShort("支付已取消");
            EventBus.getDefault().post(new PayResultEvent(PayResultEvent.CANCEL));
        } else {
            ToastUtils.showShort("支付失败");
            EventBus.getDefault().post(new PayResultEvent(PayResultEvent.PAY_FAILED));
        }
    }
}
