/*
 * Phone sign-in screen with two modes, password or SMS code, switched by tapping the mode label,
 * plus a WeChat sign-in path. Taps go through onViewClick. login() checks the phone number, the
 * code format and the agreement checkbox, then fills the shared appUsernameLoginPost request and
 * executes it. The WeChat path goes from WxLoginUtils through a WeChatLoginEvent to
 * getAccessToken, and weChatLogin sends the inherited openId. Every successful response ends in
 * saveLoginInfo, which stores the credentials, broadcasts a UserInfo event, opens the next screen
 * and finishes. CheckLoginStartActivity is the static gate other screens use to run an action only
 * when a token is stored.
 */
package com.lc.whpskjapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.api.AppUsernameLoginPost;
import com.lc.whpskjapp.api.AppWeChatLoginPost;
import com.lc.whpskjapp.api.MemberGetCodePost;
import com.lc.whpskjapp.api.ServiceHotlineGet;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.UserInfo;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.configs.IntentByLoginType;
import com.lc.whpskjapp.configs.MsgCodeType;
import com.lc.whpskjapp.eventbus.WeChatLoginEvent;
import com.lc.whpskjapp.httpresult.AppUsernameLoginBean;
import com.lc.whpskjapp.httpresult.CustomerServiceResult;
import com.lc.whpskjapp.utils.PhoneUtils;
import com.lc.whpskjapp.utils.TextUtil;
import com.lc.whpskjapp.utils.ToolUtils;
import com.lc.whpskjapp.utils.ViewUtils;
import com.lc.whpskjapp.utils.WxLoginUtils;
import com.lc.whpskjapp.utils.Y;
import com.lc.whpskjapp.view.AgreementView;
import com.lc.whpskjapp.view.MyPassWord;
import com.lc.whpskjapp.view.VisibleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppCheck;
import com.zcx.helper.view.AppGetVerification;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//登录页面
public class LoginActivity extends GetWeChatOpenIDActivity {
    /**
     * Mode values. login() also sends the current mode as appUsernameLoginPost.type, so 1 requests
     * a password login and 2 a code login.
     */
    public static final int CODE_LOGIN = 2;
    public static final int PSW_LOGIN = 1;

    @BindView(R.id.login_type)
    TextView loginTypeTv;

    /**
     * Phone input shared by both modes; login() and sendCode() both trim it and validate it with
     * PhoneUtils.checkPhone before using it.
     */
    @BindView(R.id.login_phone_et)
    EditText mLoginNameZh;
    /**
     * Password row; refreshUIByTab shows it only in PSW_LOGIN mode.
     */
    @BindView(R.id.login_password)
    LinearLayout mLoginPassword;
    @BindView(R.id.login_password_et)
    MyPassWord mLoginNamePassword;
    @BindView(R.id.login_visibleView)
    VisibleView mLoginVisible;

    /**
     * Verification-code row; refreshUIByTab shows it only in CODE_LOGIN mode.
     */
    @BindView(R.id.login_ver)
    LinearLayout mLoginVer;
    @BindView(R.id.login_phone_ver)
    EditText mLoginPhoneVer;
    /**
     * Send-code button; its countdown starts only after the server reports success in
     * memberGetCodePost.
     */
    @BindView(R.id.login_phone_getver)
    AppGetVerification mLoginPhoneGetver;
    @BindView(R.id.register_btn)
    TextView mLoginTvFashRegister;
    @BindView(R.id.forget_psw_btn)
    TextView mLoginTvForgetpasw;
    @BindView(R.id.register_agree)
    AgreementView register_agree;
    @BindView(R.id.agreement_remind_tv)
    TextView agreement_remind_tv;
    /**
     * Flashed by checkAgree to point the user at the unchecked agreement.
     */
    @BindView(R.id.bottom_views)
    LinearLayout bottom_views;
    public String TAG = "LoginActivity";
    /**
     * The screen opens in code mode, matching the refreshUIByTab(CODE_LOGIN) call in onCreate.
     */
    public int currentLoginType = LoginActivity.CODE_LOGIN;
    public static int code;
    public boolean isGetVer;


    /**
     * loginCallBack is the field CheckLoginStartActivity assigns and calls. LoginCallBack,
     * differing only in case, is a separate static field. onDestroy clears both.
     */
    public static LoginCallBack loginCallBack;
    public static LoginCallBack LoginCallBack;
    /**
     * Holds the most recently created instance, assigned in onCreate; onDestroy clears it when
     * that instance is destroyed.
     */
    public static LoginActivity loginActivity;

    /**
     * Action that CheckLoginStartActivity runs straight away when a token is already stored.
     */
    public interface LoginCallBack {
        void login();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_views);
        loginActivity = this;
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because it writes to the bound views; it shows the
        // code row and clears all inputs.
        refreshUIByTab(CODE_LOGIN);
        initViews();
    }

    /**
     * Stores the returned hotline number in service_phone, but only when the response code is
     * HttpCodes.SUCCESS.
     */
    private ServiceHotlineGet serviceHotlineGet = new ServiceHotlineGet(new AsyCallBack<CustomerServiceResult>() {
        @Override
        public void onSuccess(String toast, int type, CustomerServiceResult result) throws Exception {
            if (result.code == HttpCodes.SUCCESS) {
                service_phone = result.data;
            }
        }
    });

    @Override
    protected void onAgree() {
        super.onAgree();
        // Flips the agreement checkbox, so the next checkAgree call sees the new state.
        register_agree.setCheck(!register_agree.isCheck());
    }


    /**
     * Returns the checkbox state. When it is unchecked, it also shows a toast, vibrates and
     * flashes bottom_views, so callers only need to return on false.
     */
    private boolean checkAgree() {
        boolean check = register_agree.isCheck();
        if (!check) {
            Y.showShort(getString(R.string.please_read));
            ToolUtils.playVibrate(context, false);
            ViewUtils.startFlick(bottom_views);
        }
        return check;
    }

    @OnClick({R.id.login_type, R.id.register_btn, R.id.forget_psw_btn, R.id.login_btn, R.id.login_wx, R.id.login_phone_getver})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.login_type:
                // Toggles the mode: from PSW_LOGIN (1) to CODE_LOGIN (2), or back from any other
                // value to PSW_LOGIN.
                refreshUIByTab(currentLoginType == PSW_LOGIN ? CODE_LOGIN : PSW_LOGIN);
                break;

            case R.id.register_btn:
                startActivity(new Intent(context, RegisterActivity.class));
                break;
            case R.id.forget_psw_btn:
                startActivity(new Intent(context, ForgetPsdTwoStepsActivity.class));
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.login_phone_getver:
                sendCode();
                break;
            case R.id.login_wx:
                // The agreement is checked before WeChat authorization starts. Register and
                // forgot-password open without this check.
                if (!checkAgree()) {
                    return;
                }
                WxLoginUtils.login(context);
                break;
            default:
                break;
        }
    }

    private void initViews() {
        initAgreementRemindTv(agreement_remind_tv);
        mLoginVisible.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View view, boolean check) {
                // A checked eye means visible text, so isPassword receives the opposite value.
                mLoginNamePassword.isPassword(!check);
            }
        });

    }

    /**
     * Every response message is shown as a toast. Only a successful send starts the countdown and
     * sets isGetVer.
     */
    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            Y.showShort(result.message);
            if (result.code == HttpCodes.SUCCESS) {
                mLoginPhoneGetver.startCountDown();
                isGetVer = true;
            }
        }
    });

    private void sendCode() {
        // The type is set first. If the phone number fails checkPhone, nothing is sent.
        memberGetCodePost.type = MsgCodeType.MSG_LOGIN;
        if (PhoneUtils.checkPhone(mLoginNameZh.getText().toString().trim())) {
            memberGetCodePost.mobile = mLoginNameZh.getText().toString().trim();
            memberGetCodePost.execute(context, true);
        }

    }


    /**
     * Shared by both phone modes. On success it stores the token and phone. On HttpCodes.REFUSE it
     * opens ThreeBoundActivity with the inherited access and openId.
     */
    private AppUsernameLoginPost appUsernameLoginPost = new AppUsernameLoginPost(new AsyCallBack<AppUsernameLoginBean>() {
        @Override
        public void onSuccess(String toast, int type, AppUsernameLoginBean result) throws Exception {
            Y.showShort(result.message);
            if (result.code == HttpCodes.SUCCESS) {
                AppUsernameLoginBean.DataBean data = result.data;
                String token = data.token;
                // The phone comes from the request field, so it is the number that was actually
                // submitted. The empty memberid and openId leave those stored values unchanged.
                saveLoginInfo(token, "", appUsernameLoginPost.mobile, "");
            } else if (result.code == HttpCodes.REFUSE) {
                ThreeBoundActivity.StartActivity(context, access, openId);
            }
        }
    });

    /**
     * Checks run in this order: phone number, then the mode's own input, then the agreement. Any
     * failure returns without a request.
     */
    private void login() {
        String phone = mLoginNameZh.getText().toString().trim();
        if (!PhoneUtils.checkPhone(phone)) {
            return;
        }
        appUsernameLoginPost.type = currentLoginType;
        if (currentLoginType == PSW_LOGIN) {
            appUsernameLoginPost.mobile = phone;
            try {
                // getTextString may throw. The catch only prints the stack trace, so no request is
                // sent in that case.
                appUsernameLoginPost.password = mLoginNamePassword.getTextString(null);
                if (!checkAgree()) {
                    return;
                }
                appUsernameLoginPost.execute(context, true);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (currentLoginType == CODE_LOGIN) {
            String code = mLoginPhoneVer.getText().toString().trim();
            // An empty code shows the field's hint text as the toast.
            if (TextUtil.isNull(mLoginPhoneVer.getText().toString().trim())) {
                Y.showShort(mLoginPhoneVer.getHint().toString());
                return;
            }
            // Only 4- or 6-character codes pass. For example, "1234" continues, while "12345"
            // shows the error toast and returns.
            if (code.length() == 4 || code.length() == 6) {
            } else {
                Y.showShort("验证码位数有误");
                return;
            }
            if (!checkAgree()) {
                return;
            }
            appUsernameLoginPost.mobile = phone;
            appUsernameLoginPost.code = code;
            appUsernameLoginPost.execute(context, true);
        }
    }

    /**
     * A success carrying a token logs in and stores the openid. A success with no token but an
     * openid opens ThreeBoundActivity to bind an account. If both are empty, only the toast is
     * shown.
     */
    private AppWeChatLoginPost appWeChatLoginPost = new AppWeChatLoginPost(new AsyCallBack<AppUsernameLoginBean>() {
        @Override
        public void onSuccess(String toast, int type, AppUsernameLoginBean result) throws Exception {
            Y.showShort(result.message);
            if (result.code == HttpCodes.SUCCESS) {
                AppUsernameLoginBean.DataBean data = result.data;
                String token = data.token;
                String openid = data.openid;
                if (!TextUtils.isEmpty(token)) {
                    saveLoginInfo(token, "", "", openid);
                } else {
                    if (!TextUtils.isEmpty(openid)) {
                        ThreeBoundActivity.StartActivity(context, access, openid);
                    }
                }
            } else if (result.code == HttpCodes.REFUSE) {
            }
        }
    });

    @Override
    protected void weChatLogin() {
        super.weChatLogin();
        // Uses openId inherited from GetWeChatOpenIDActivity; this override only sends it.
        appWeChatLoginPost.openid = openId;
        appWeChatLoginPost.execute();
    }

    @Subscribe
    public void onEvent(WeChatLoginEvent event) {
        // The authorization code from the WeChat event is handed to the inherited getAccessToken.
        getAccessToken(event.code);
    }

    private void refreshUIByTab(int loginType) {
        currentLoginType = loginType;
        // The label text depends on the mode being switched to.
        loginTypeTv.setText(getString(loginType == PSW_LOGIN ? R.string.phonelogin : R.string.uplogin));

        mLoginPassword.setVisibility(currentLoginType == PSW_LOGIN ? View.VISIBLE : View.GONE);
        mLoginVer.setVisibility(currentLoginType == CODE_LOGIN ? View.VISIBLE : View.GONE);
        // Clearing all three inputs means that switching modes also wipes the typed phone number.
        mLoginNameZh.setText("");
        mLoginNamePassword.setText("");
        mLoginPhoneVer.setText("");
    }

    /**
     * Only non-empty values are written, so a login path that passes "" keeps the previously
     * stored value for that field.
     */
    private void saveLoginInfo(String token, String memberid, String phone, String openId) {
        if (!TextUtils.isEmpty(token)) {
            MyApplication.basePreferences.saveToken(token);
        }
        if (!TextUtils.isEmpty(memberid)) {
            MyApplication.basePreferences.saveMemberId(memberid);
        }
        if (!TextUtils.isEmpty(phone)) {
            MyApplication.basePreferences.savePhone(phone);
        }
        if (!TextUtils.isEmpty(openId)) {
            MyApplication.basePreferences.saveOpenId(openId);
        }
        UserInfo userInfo = new UserInfo();
        userInfo.state = UserInfo.LOGIN_SUCCESS;
        // Broadcasts LOGIN_SUCCESS to EventBus subscribers before this screen navigates away.
        EventBus.getDefault().post(userInfo);
        // The destination class comes from the stored type id via IntentByLoginType, and the same
        // class is passed to retainActivity. The screen then finishes.
        startActivity(new Intent(context, IntentByLoginType.intent(MyApplication.basePreferences.readTypeId())).putExtra("type", 0));
        MyApplication.INSTANCE.retainActivity(IntentByLoginType.intent(MyApplication.basePreferences.readTypeId()));
        finish();
    }

    private String service_phone = "";

    /**
     * Always stores the callback first. With no stored token it opens this screen and returns
     * false without calling the callback. Otherwise it calls the callback right away and returns
     * true.
     */
    public static boolean CheckLoginStartActivity(Context context, LoginCallBack loginCallBack) {
        LoginActivity.loginCallBack = loginCallBack;
        if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        } else {
            LoginActivity.loginCallBack.login();
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginCallBack = null;
        loginCallBack = null;
        // A newer LoginActivity may already have replaced the static reference, so only this
        // instance's own reference is cleared.
        if (loginActivity == this) {
            loginActivity = null;
        }
        // Every destroy of this screen writes an empty superior id to preferences.
        MyApplication.basePreferences.saveSuperiorId("");
    }
}
