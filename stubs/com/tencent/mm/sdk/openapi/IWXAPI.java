// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, libammsdk.jar, never served by a registry): the app's handle on WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Sends a sign-in (SendAuth.Req) or payment (PayReq) request; the answer arrives in the app's entry activity. */
    boolean sendReq(BaseReq req);

    /** Hands an answer that reached the app's entry activity to its handler; false when the intent holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
