/*
 * Invisible activity that receives WeChat's sign-in reply. It passes the incoming intent to the
 * shared WeChat API, which calls onResp, and then finishes at once. Only a successful auth answer
 * is forwarded, as an EventBus event carrying the auth code.
 */
package com.lc.whpskjapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.eventbus.WeChatLoginEvent;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat answers a sign-in: the auth code goes to the login screen as a WeChatLoginEvent.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs MyApplication.iwxapi to be set before WeChat returns here.
        MyApplication.iwxapi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the latest reply when the activity is reused.
        setIntent(intent);
        MyApplication.iwxapi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancels, denials and other response types post nothing, so the listening screen gets no
        // event for them.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WeChatLoginEvent(((SendAuth.Resp) resp).code));
        }
    }
}
