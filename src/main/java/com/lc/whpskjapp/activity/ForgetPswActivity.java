/*
 * Runs a three-step password reset: phone number, then SMS code, then new password. Each step is a
 * view group, and refreshUIByStatus shows only the one that matches current_status. Submit checks
 * the current step's input and moves forward; back moves one step back, or closes the screen from
 * the first step. The phone and code saved in the first two steps go with the new password in the
 * final request. A successful final request closes the screen.
 */
package com.lc.whpskjapp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.api.ForgetLoginPswPost;
import com.lc.whpskjapp.api.MemberGetCodePost;
import com.lc.whpskjapp.base.BaseActivity;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.configs.MsgCodeType;
import com.lc.whpskjapp.utils.PhoneUtils;
import com.lc.whpskjapp.utils.TextUtil;
import com.lc.whpskjapp.view.MyPassWord;
import com.lc.whpskjapp.view.VisibleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppCheck;
import com.zcx.helper.view.AppGetVerification;

/**
 * 找回密码界面
 */
public class ForgetPswActivity extends BaseActivity {

    @BindView(R.id.first_views)
    LinearLayout firstViews;
    @BindView(R.id.second_views)
    LinearLayout secondViews;
    @BindView(R.id.end_views)
    LinearLayout endViews;

    @BindView(R.id.login_visibleView)
    VisibleView mLoginVisible;
    @BindView(R.id.login_phone_et)
    EditText mLoginNameZh;
    @BindView(R.id.login_phone_ver)
    EditText mLoginPhoneVer;
    @BindView(R.id.login_password_et)
    MyPassWord mLoginNamePassword;

    @BindView(R.id.phone_tv)
    TextView phoneTv;

    /**
     * Shows only the group for current_status and hides the other two, so every change to
     * current_status is followed by a call here.
     */
    private void refreshUIByStatus() {
        firstViews.setVisibility(current_status == START ? View.VISIBLE : View.GONE);
        secondViews.setVisibility(current_status == SECOND ? View.VISIBLE : View.GONE);
        endViews.setVisibility(current_status == END ? View.VISIBLE : View.GONE);
    }

    /**
     * Moves only by ++ in onClick (from START or SECOND) and -- in toFinish (only when above
     * START), so it stays within 1..3.
     */
    private int current_status = START;
    private final static int START = 1;
    private final static int SECOND = 2;
    private final static int END = 3;

    @BindView(R.id.login_phone_getver)
    AppGetVerification mLoginPhoneGetver;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Saved at the first and second steps and sent unchanged at END, so later edits to those
     * fields are ignored unless the user goes back and submits again.
     */
    private String phone = "", code = "";

    /**
     * Shows the server message whatever the result; the countdown starts only on
     * HttpCodes.SUCCESS, so a failed request leaves the get-code button ready to use.
     */
    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            ToastUtils.showShort(result.message);
            if (result.code == HttpCodes.SUCCESS) {
                mLoginPhoneGetver.startCountDown();
            }
        }
    });

    /**
     * Closes the screen only on HttpCodes.SUCCESS; on any other code the user stays on the
     * password step with the message shown.
     */
    private ForgetLoginPswPost forgetLoginPswPost = new ForgetLoginPswPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            ToastUtils.showShort(result.message);
            if (result.code == HttpCodes.SUCCESS) {
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw);
        setTitleNameNew(getString(R.string.forget_psw_title));
        // Must come after setContentView, so the ids exist, and before initViews, which uses the
        // bound mLoginVisible.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mLoginVisible.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View v, boolean isChecked) {
                // Passes the inverse of the toggle's checked state, so checked and password mode
                // never agree.
                mLoginNamePassword.isPassword(!isChecked);
            }
        });
    }


    /**
     * Reads the phone field directly rather than the saved phone, and sends nothing if checkPhone
     * rejects it.
     */
    private void sendCode() {
        memberGetCodePost.type = MsgCodeType.FORGET_PSD;
        if (PhoneUtils.checkPhone(mLoginNameZh.getText().toString().trim())) {
            memberGetCodePost.mobile = mLoginNameZh.getText().toString().trim();
            memberGetCodePost.execute(context, true);
        }
    }

    @Override
    public void onBackPressed() {
        toFinish();
    }

    /**
     * From START the activity finishes; otherwise it goes back one step, e.g. 3 becomes 2 and the
     * code group shows again with its text kept.
     */
    private void toFinish() {
        boolean isStart = (current_status == START);
        Log.i("i", "isStart" + current_status + "&&1&&" + isStart);
        if (isStart) {
            finish();
        } else {
            current_status--;
            refreshUIByStatus();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through toFinish just as onBackPressed does; false is returned for
        // every key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://点击手机back键
                toFinish();
                break;
        }
        return false;
    }

    @OnClick({R.id.submit, R.id.login_phone_getver})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.login_phone_getver:
                sendCode();
                break;
            case R.id.submit:
                switch (current_status) {
                    case START:
                        phone = mLoginNameZh.getText().toString().trim();
                        if (!PhoneUtils.checkPhone(phone)) {
                            return;
                        }
                        // The number already passed checkPhone, so the code request goes out. The
                        // step then advances at once, without waiting for the asynchronous reply.
                        sendCode();
                        // The second step shows the saved number in its masked form.
                        phoneTv.setText(PhoneUtils.getAsteriskPhone(phone));
                        current_status++;
                        refreshUIByStatus();
                        break;
                    case SECOND:
                        code = mLoginPhoneVer.getText().toString().trim();
                        if (TextUtil.isNull(code)) {
                            // An empty code shows the field's own hint as the toast.
                            ToastUtils.showShort(mLoginPhoneVer.getHint());
                            return;
                        }
                        // Only the length is checked here, e.g. "1234" and "123456" pass but
                        // "12345" is rejected. The code itself is checked only by the final
                        // request.
                        if (code.length() != 4 && code.length() != 6) {
                            ToastUtils.showShort("验证码位数有误");
                            return;
                        }
                        current_status++;
                        refreshUIByStatus();
                        break;
                    case END:
                        // An empty password (getTextString toasts and throws) or a failing execute
                        // prints the trace and keeps the screen on the last step.
                        try {
                            forgetLoginPswPost.mobile = phone;
                            forgetLoginPswPost.code = code;
                            forgetLoginPswPost.pwd = mLoginNamePassword.getTextString(null);
                            forgetLoginPswPost.execute(context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
        }
    }
}
