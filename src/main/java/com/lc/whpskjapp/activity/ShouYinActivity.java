/*
 * Runs the cashier screen for an existing order. It reads a serialized order summary from the
 * launching intent, shows the total and lists the pay options; the option the user taps becomes
 * the current choice. The action button dispatches on that choice. WeChat and Alipay fetch app-pay
 * parameters from the server and hand them to the matching pay helper, while balance payment
 * collects a pay password in a keyboard dialog and posts it. Success arrives either through the
 * balance request's callback or through a PayResultEvent subscriber, and both routes end in
 * paySuccess. Back presses are intercepted by a confirm dialog.
 */
package com.lc.whpskjapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.activity_chapter02.AllOrderActivity;
import com.lc.whpskjapp.adapter.basequick.PayTypeAdapter;
import com.lc.whpskjapp.api.BalancePayPost;
import com.lc.whpskjapp.api.PayTypePost;
import com.lc.whpskjapp.base.BaseActivity;
import com.lc.whpskjapp.bean_entity.ConfirmOrderInfoData;
import com.lc.whpskjapp.bean_entity.PayTypeItem;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.configs.PayTypesData;
import com.lc.whpskjapp.conn_chapter01.WeChatPayParamsPost;
import com.lc.whpskjapp.dialog.ConfirmDialog;
import com.lc.whpskjapp.dialog.KeyboardDialog;
import com.lc.whpskjapp.dialog.LoadingDialog2;
import com.lc.whpskjapp.eventbus.MyLoginEvent;
import com.lc.whpskjapp.eventbus.PayResultEvent;
import com.lc.whpskjapp.eventbus.SecurityType;
import com.lc.whpskjapp.eventbus.WxMiniPayResultEvent;
import com.lc.whpskjapp.httpresult.AppPayParamsResult;
import com.lc.whpskjapp.httpresult.BalancePayResult;
import com.lc.whpskjapp.httpresult.RechargeTypeResult;
import com.lc.whpskjapp.pay.MyALipayUtils;
import com.lc.whpskjapp.pay.WXPayUtils;
import com.lc.whpskjapp.utils.MoneyUtils;
import com.lc.whpskjapp.utils.Utils;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收银台
 */
public class ShouYinActivity extends BaseActivity implements PlatformActionListener {
    @BindView(R.id.notifibar_layout)
    FrameLayout notifibarLayout;
    @BindView(R.id.base_title_name_tv)
    TextView base_title_name_tv;
    @BindView(R.id.syt_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.syt_pay_price_tv)
    TextView priceTv;

    /**
     * Adapter over the selectable pay types; its OnType callback writes the tapped item into
     * typeItem.
     */
    private PayTypeAdapter mListAdapter;
    /**
     * Current pay choice. It starts as the default from PayTypesData, and gotoPay refuses to
     * continue while it is null.
     */
    private PayTypeItem typeItem;
    private ConfirmDialog affirmDialog;
    /**
     * Shown when a balance password is submitted and dismissed in balancePayPost's onEnd.
     */
    private LoadingDialog2 loadingDialog;

    /**
     * Copied from the order data and set to 1 by a SecurityType event. It is passed into each new
     * KeyboardDialog, so a change only affects the next dialog that opens.
     */
    public int has_pay_password;
    public String order_type;
    /**
     * Rebuilt on every balance-payment attempt; balancePayPost's callback and onDestroy act on the
     * latest instance.
     */
    public KeyboardDialog keyboardDialog;


    /**
     * 从数据包拿到的完整数据
     */
    private ConfirmOrderInfoData orderInfoData;
    /**
     * Raw total string, formatted for display and also handed to the keyboard dialog.
     */
    private String order_total_price;
    /**
     * Sent as oid for WeChat or Alipay parameter requests and as trade_no for balance payment.
     */
    private String order_num;
    private boolean isOrder;
    /**
     * 用户余额
     */
    private String balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouyin_layout);
        ButterKnife.bind(this);

        setTitleNameNew(getResources().getString(R.string.confirm_pay));
        setTitleNameColor(R.color.white);
        setTitleBackground(R.color.main_color);
        setLeftButtonImg(R.mipmap.icon_base_title_back_white);

        // Must run after ButterKnife.bind, because it writes into priceTv and recyclerView, which
        // stay null until binding.
        initData();
    }

    private void initData() {
        loadingDialog = new LoadingDialog2(context);

        // Written by launchActivity under the same key. It is dereferenced at once, so the
        // activity must always be started with this extra.
        orderInfoData = (ConfirmOrderInfoData) getIntent().getSerializableExtra("order_info");
        has_pay_password = orderInfoData.has_pay_password;
        order_total_price = orderInfoData.total_price;
        order_num = orderInfoData.order_num;

        order_type = orderInfoData.order_type;
        isOrder = orderInfoData.isOrder;
        balance = orderInfoData.balance;

        priceTv.setText(MoneyUtils.getYMoney5(order_total_price));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mListAdapter = new PayTypeAdapter(new ArrayList<>());
        recyclerView.setAdapter(mListAdapter);
        // Selection is reported by the adapter, so typeItem always holds the last tapped row.
        mListAdapter.setOnType(new PayTypeAdapter.OnType() {
            @Override
            public void type(PayTypeItem item) {
                typeItem = item;
            }
        });

        // The default is assigned before the list data, so a pay type is selected even if the user
        // never taps a row.
        typeItem = PayTypesData.getDefaultPayTypes();
        mListAdapter.setNewData(PayTypesData.getPayTypes());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    //微信支付回调结果
    public void onWxPayResultEvent(WxMiniPayResultEvent event) {
        // Only shows a toast; payment state is not changed by this event type.
        ToastUtils.showShort("微信支付 返回");
    }

    @OnClick(R.id.action_btn)
    public void onViewClicked(View view) {
        // The binding attaches this handler only to action_btn, so the check always passes for the
        // bound button.
        if (view.getId() == R.id.action_btn) {
            //跳转到 相应的支付界面
            gotoPay();
        }
    }

    public void gotoPay() {
        if (typeItem == null) {
            ToastUtils.showLong("请选择支付方式");
            return;
        }
        Log.i("i", "test" + order_num + "&&" + order_total_price);
        // Matching uses contains on the id and is tested in the order wechat, alipay, yue. For
        // example, an id containing only "alipay" takes the second branch with method 2, and an id
        // matching none of the three does nothing.
        if (typeItem.id.contains("wechat")) {
            //微信支付
            ToastUtils.showLong("微信支付");
            // One request object serves both providers. Its method field (1 WeChat, 2 Alipay) is
            // read back in the callback to pick the pay helper, so it has to be set before
            // execute.
            appPayParamsPost.oid = order_num;
            appPayParamsPost.method = 1;
            appPayParamsPost.execute();
        } else if (typeItem.id.contains("alipay")) {
            //支付宝支付
            ToastUtils.showLong("支付宝支付");
            appPayParamsPost.oid = order_num;
            appPayParamsPost.method = 2;
            appPayParamsPost.execute();
        } else if (typeItem.id.contains("yue")) {
            //余额支付
            showKeyboardDialog();
        }
    }

    private void showKeyboardDialog() {
        // Built with the current pay-password flag and order total; the listener below runs once
        // the user finishes typing.
        keyboardDialog = new KeyboardDialog(context, has_pay_password, order_total_price);
        keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
            @Override
            public void inputFinish(String paypassword) {
                // The loading dialog covers the request; balancePayPost's onEnd hides it again.
                if (loadingDialog != null) loadingDialog.show();
                balancePayPost.paypassword = paypassword;
                balancePayPost.trade_no = order_num;
                balancePayPost.execute(false);
            }

            @Override
            public void cancel() {
            }

            @Override
            public void dismiss() {
            }
        }).show();
    }

    //支付成功
    public void paySuccess() {

        // Reached from a successful balance payment and from a PAY_SUCCESS event. It opens the
        // order list with normal_params 0, posts MyLoginEvent(1) and finishes the cashier.
        ToastUtils.showLong("支付成功");

        startVerifyActivity(AllOrderActivity.class, new Intent().putExtra("normal_params", 0));
        EventBus.getDefault().post(new MyLoginEvent(1));
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart=====");
    }

    /**
     * 获取支付参数并调起微信或支付宝支付
     */
    private WeChatPayParamsPost appPayParamsPost = new WeChatPayParamsPost(new AsyCallBack<AppPayParamsResult>() {
        // Builds the provider-specific payment from the server response to the oid and method set
        // in gotoPay.
        @Override
        public void onSuccess(String toast, int type, AppPayParamsResult result) throws Exception {
            super.onSuccess(toast, type, result);
            // Responses without the success code are ignored here, so neither pay helper starts.
            if (result.code == HttpCodes.SUCCESS) {

                // Switches on the method value gotoPay last set; any value other than 1 or 2 falls
                // through without starting a payment.
                switch (appPayParamsPost.method) {
                    case 1:
                        //微信支付
                        String appid = result.data.appid;
                        String partnerid = result.data.partnerid;
                        String prepayid = result.data.prepayid;
                        String noncestr = result.data.noncestr;
                        String timestamp = result.data.timestamp;
                        String sign = result.data.sign;
                        String packageValue = result.data.packageValue;

                        // All seven WeChat fields come from the server, including the sign, and
                        // are passed to the builder unchanged.
                        new WXPayUtils.WXPayBuilder()
                                .setAppId(appid)
                                .setPackageValue(packageValue)
                                .setPartnerId(partnerid)
                                .setPrepayId(prepayid)
                                .setNonceStr(noncestr)
                                .setTimeStamp(timestamp)
                                .setSign(sign)
                                .build()
                                .toWXPayNotSign(context);

                        break;
                    case 2:
                        //支付宝支付
                        String orderString = result.data.orderString;

                        // Alipay needs only the order string the server has already built.
                        MyALipayUtils.ALiPayBuilder aLiPayBuilder = new MyALipayUtils.ALiPayBuilder();
                        aLiPayBuilder.build()
                                .toALiPay(context, orderString);
                        break;
                }
            }
        }
    });

    /**
     * Balance payment. On SUCCESS it closes the keyboard and completes the order; on FAIL it shows
     * the server text and clears the typed password so the user can retry in the same dialog. Any
     * other code leaves the dialog as it is.
     */
    private BalancePayPost balancePayPost = new BalancePayPost(new AsyCallBack<BalancePayResult>() {

        @Override
        public void onSuccess(String toast, int type, BalancePayResult result) throws Exception {

            if (result.code == HttpCodes.SUCCESS) {
                // Not null here, because this request is only sent from the keyboard dialog's
                // input callback.
                keyboardDialog.dismiss();

                paySuccess();
            }
            else if (result.code == HttpCodes.FAIL) {
                ToastUtils.showShort(toast);
                keyboardDialog.clearPassWord();
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);// 隐藏正在加载动画
            // Dismissed in the end hook rather than in onSuccess, so the loading dialog is not
            // tied to a successful response.
            if (loadingDialog != null) loadingDialog.dismiss();
        }
    });

    @Override
    public void onBack(View v) {
        // The title back button and the system back key both go through the confirm dialog. The
        // activity only closes when the user chooses to give up.
        onShowDialog();
    }

    @Override
    public void onBackPressed() {
        onShowDialog();
    }

    /**
     * Builds a fresh dialog on each call. Affirm closes it and finishes the cashier; cancel keeps
     * the user on the payment screen.
     */
    private void onShowDialog() {
        (affirmDialog = new ConfirmDialog(context, "是否放弃本次支付？") {

            @Override
            public void onAffirm() {
                dismiss();
                // Qualified so the call reaches the activity from inside the anonymous dialog
                // subclass.
                ShouYinActivity.this.finish();
            }

            @Override
            public void onCancel() {
            }
        }).setCancelName("继续支付");
        affirmDialog.setAffirmName("放弃");
        affirmDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SecurityType securityType) {
        // Any SecurityType event counts as the pay password now being set; the payload is not
        // inspected.
        has_pay_password = 1;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    //支付回调结果
    public void onWxPayResultEvent(PayResultEvent event) {
        // Only PAY_SUCCESS counts as success. Any other type leaves the user on the cashier to try
        // again.
        if (event.type == PayResultEvent.PAY_SUCCESS) {
            //支付成功
            paySuccess();
        }
    }

    private PayTypePost payTypePost = new PayTypePost(new AsyCallBack<RechargeTypeResult>() {
        @Override
        public void onSuccess(String toast, int type, RechargeTypeResult result) throws Exception {
            // Only failure is reported, as the server message. A success result is not used here;
            // the list comes from PayTypesData.
            if (result.code != HttpCodes.SUCCESS) {
                ToastUtils.showShort(result.message);
            }
        }
    });

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShort("授权成功");
        // Only ACTION_USER_INFOR reads the platform DB and logs the unionid, user id and name;
        // other actions show just the toast.
        switch (i) {
            case Platform.ACTION_USER_INFOR://个人信息
                PlatformDb platDB = platform.getDb();//获取平台数据DB
                platDB.getToken();//获取token
                platDB.getUserGender();//获取用户性别
                platDB.getUserIcon();//获取用户头像
                platDB.getUserId();//获取用户ID
                platDB.getUserName();//获取用户名字
                String unionid = platDB.get("unionid");//获取用户unionid
                platDB.getUserId();//获取用户ID
                Log.e("微信unionid==> ", unionid);
                Log.e("微信userid==> ", platDB.getUserId());
                Log.e("微信username==> ", platDB.getUserName());
                break;
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort("授权失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("取消授权");
    }

    /**
     * 检测手机是否安装微信
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // Linear scan of all installed packages for an exact package-name match; a null list or no
        // match returns false.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 销毁时关闭键盘
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // keyboardDialog is null if balance payment was never chosen, so both checks are needed
        // before dismissing.
        if (keyboardDialog != null && keyboardDialog.isShowing()) {
            keyboardDialog.dismiss();
        }
    }

    public static void launchActivity(Context context, ConfirmOrderInfoData orderInfoData) {
        // The launch is skipped when Utils.notFastClick returns false. The "order_info" key must
        // match the one initData reads.
        if (Utils.notFastClick()) {
            Intent intent = new Intent(context, ShouYinActivity.class);
            intent.putExtra("order_info", orderInfoData);
            context.startActivity(intent);
        }
    }

}
