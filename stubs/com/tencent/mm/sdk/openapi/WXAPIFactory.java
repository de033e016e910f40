// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, libammsdk.jar, never served by a registry): makes the IWXAPI. There is no WeChat app here, so the stand-in answers at once, as WeChat would: it starts the app's <package>.wxapi.WXEntryActivity (sign-in) or <package>.wxapi.WXPayEntryActivity (payment) with the answer, which that activity reads through handleIntent. Sign-in is cancelled unless a test set an auth code (setAuthCode); payment is cancelled, unpaid, unless a test set it paid (setPaid).
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    private static String authCode;
    private static boolean paid;

    /** Test hook: the code the next sign-ins answer with; null makes them answer "cancelled". */
    public static void setAuthCode(String code) {
        authCode = code;
    }

    /** Test hook: whether payments answer "paid" (ERR_OK) or "cancelled" (ERR_USER_CANCEL, the default). */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context.getApplicationContext() != null ? context.getApplicationContext() : context, appId);
    }

    private static final class StandInApi implements IWXAPI {

        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            BaseResp resp;
            String entry;
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.state = ((SendAuth.Req) req).state;
                auth.code = authCode;
                auth.errCode = authCode != null ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
                resp = auth;
                entry = ".wxapi.WXEntryActivity";
            } else if (req instanceof PayReq) {
                PayResp pay = new PayResp();
                pay.prepayId = ((PayReq) req).prepayId;
                pay.extData = ((PayReq) req).extData;
                pay.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
                resp = pay;
                entry = ".wxapi.WXPayEntryActivity";
            } else {
                return false;
            }
            resp.transaction = req.transaction;
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            Intent intent = new Intent().setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + entry))
                    .putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                Log.w("WXAPI", "no " + context.getPackageName() + entry + " to answer request for app " + appId);
                return false;
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || handler == null || !extras.containsKey("_wxapi_command_type")) {
                return false;
            }
            int type = extras.getInt("_wxapi_command_type");
            if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                handler.onResp(new SendAuth.Resp(extras));
            } else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                handler.onResp(new PayResp(extras));
            } else {
                return false;
            }
            return true;
        }
    }
}
