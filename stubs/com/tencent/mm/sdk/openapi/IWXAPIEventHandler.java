// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, libammsdk.jar, never served by a registry): the app's WXEntryActivity / WXPayEntryActivity get WeChat's answers through this.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
