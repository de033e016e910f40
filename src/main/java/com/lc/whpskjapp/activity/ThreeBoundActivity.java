/*
 * Binds a mobile number to a WeChat sign-in, using the openid carried in the intent. The user
 * requests an SMS code for the typed number, then submits number, code and openid. A SUCCESS reply
 * to the code request sets isGetVer, which the submit path requires. A successful submit stores
 * the token and phone, posts a logged-in UserInfo event, opens the screen picked from the stored
 * type id, and closes the login screens. The agreement box, toggled by onAgree, must be checked
 * before submitting.
 */
package com.lc.whpskjapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.api.AppUsernameLoginPost;
import com.lc.whpskjapp.api.MemberGetCodePost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.base.LinkClickableActivity;
import com.lc.whpskjapp.bean_entity.UserInfo;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.configs.IntentByLoginType;
import com.lc.whpskjapp.configs.MsgCodeType;
import com.lc.whpskjapp.httpresult.AppUsernameLoginBean;
import com.lc.whpskjapp.utils.OkHttpUtils;
import com.lc.whpskjapp.utils.PhoneUtils;
import com.lc.whpskjapp.utils.TextUtil;
import com.lc.whpskjapp.view.AgreementView;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;
import com.zcx.helper.view.AppUsername;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号
 */
public class ThreeBoundActivity extends LinkClickableActivity {


    @BindView(R.id.login_phone_et)
    AppUsername mThreeEdPhone;//手机号
    @BindView(R.id.login_phone_ver)
    EditText mThreeEdMa;//手机验证码
    @BindView(R.id.login_get_verification)
    AppGetVerification mThreeGetVerification;//获取验证码

    @BindView(R.id.agreement_remind_tv)
    TextView agreement_remind_tv;
    @BindView(R.id.register_agree)
    AgreementView register_agree;//协议选择按钮
    @BindView(R.id.invite_code_et)
    EditText inviteCodeEt;

    public String token;//token
    /**
     * Sent as openid in the bind request. initData overwrites it from the intent; getStringExtra
     * returns null when the extra is absent, replacing the empty default.
     */
    private String openid = "";
    private String nickName = "";
    private String headimgurl = "";
    /**
     * Set only by a SUCCESS reply to the code request and never reset on this screen.
     */
    public boolean isGetVer;//是否获取验证码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_three_bound);
        ButterKnife.bind(this);

        intView();
        initData();
    }

    private void initData() {
        openid = getIntent().getStringExtra("openid");
    }

    /**
     * Requests the WeChat user profile using the "access" and "openid" extras. On success it
     * overwrites openid, nickName and headimgurl; on network failure it closes the screen.
     */
    private void getWeChatInfo() {
        //获取微信用户信息的接口为：https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID
        OkHttpUtils.get("https://api.weixin.qq.com/sns/userinfo?access_token=" + getIntent().getStringExtra("access") + "&openid=" + getIntent().getStringExtra("openid"), new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                //解析数据
                try {
                    JSONObject json = new JSONObject(response);

                    openid = json.getString("openid");
                    nickName = json.getString("nickname");
                    headimgurl = json.getString("headimgurl");
                    // These results are discarded, but getString throws JSONException when a key
                    // is absent. A missing key is therefore caught and printed, and fields
                    // assigned before it keep their new values.
                    json.getString("sex");
                    json.getString("city");
                    json.getString("province");
                    json.getString("country");
                    json.getString("unionid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                finish();
            }
        });

    }

    private void intView() {

        initAgreementRemindTv(agreement_remind_tv);
    }

    @Override
    protected void onAgree() {
        super.onAgree();
        // Each call inverts the box, so two calls in a row leave it unchanged.
        register_agree.setCheck(!register_agree.isCheck());
    }

    @OnClick({R.id.login_btn, R.id.login_get_verification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_get_verification:
                memberGetCodePost.type = MsgCodeType.BIND;
                String phone = mThreeEdPhone.getText().toString().trim();
                // Nothing is sent unless checkPhone accepts the trimmed number.
                if (PhoneUtils.checkPhone(phone)) {
                    memberGetCodePost.mobile = phone;
                    memberGetCodePost.execute(context, true);
                }
                break;
            case R.id.login_btn:

                if (PhoneUtils.checkPhone(mThreeEdPhone.getText().toString().trim())) {
                    // Checks run in order: code requested, code not empty, code length 4 or 6,
                    // agreement checked. Each failure shows a toast and stops. For example,
                    // "12345" has length 5 and is rejected with the digit-count message.
                    if (!isGetVer) {
                        ToastUtils.showShort("请先获取验证码");
                        return;
                    }
                    String yzm = mThreeEdMa.getText().toString().trim();
                    if (TextUtil.isNull(yzm)) {
                        ToastUtils.showShort(mThreeEdMa.getHint());
                        return;
                    }

                    if (yzm.length() == 4 || yzm.length() == 6) {
                    } else {
                        ToastUtils.showShort("验证码位数有误");
                        return;
                    }
                    if (!register_agree.isCheck()) {
                        ToastUtils.showLong(getString(R.string.please_read));
                        return;
                    }

                    wechatBindPhonePost.type = 2;//绑定手机号
                    wechatBindPhonePost.openid = openid;
                    // Re-reads the field instead of reusing yzm; both are the same trimmed text.
                    wechatBindPhonePost.code = mThreeEdMa.getText().toString().trim();
                    wechatBindPhonePost.mobile = mThreeEdPhone.getText().toString().trim();
                    wechatBindPhonePost.execute(context, true);
                }
                break;
        }
    }


    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            ToastUtils.showShort(result.message);
            // The countdown starts on any reply, but only a SUCCESS code unlocks submission.
            mThreeGetVerification.startCountDown();
            if (result.code == HttpCodes.SUCCESS) {
                isGetVer = true;
            }
        }
    });

    private AppUsernameLoginPost wechatBindPhonePost = new AppUsernameLoginPost(new AsyCallBack<AppUsernameLoginBean>() {
        @Override
        public void onSuccess(String toast, int type, AppUsernameLoginBean result) throws Exception {
            ToastUtils.showShort(result.message);
            if (result.code == HttpCodes.SUCCESS) {
                // The submitted mobile is saved as the phone. imToken and wx are passed empty, so
                // saveLoginInfo skips those two saves.
                String memberId = wechatBindPhonePost.mobile;
                saveLoginInfo(result.data.token, "", memberId, "");
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
        }
    });

    private void saveLoginInfo(String token, String imToken, String phone, String wx) {

        // Each value is saved only when non-empty; an empty argument leaves the stored value as it
        // was.
        if (!TextUtils.isEmpty(token)) MyApplication.basePreferences.saveToken(token);
        if (!TextUtils.isEmpty(imToken)) MyApplication.basePreferences.saveMemberId(imToken);
        if (!TextUtils.isEmpty(phone)) MyApplication.basePreferences.savePhone(phone);
        if (!TextUtils.isEmpty(wx)) MyApplication.basePreferences.saveOpenId(wx);

        UserInfo userInfo = new UserInfo();
        userInfo.state = UserInfo.LOGIN_SUCCESS;
        EventBus.getDefault().post(userInfo);

        // The target activity comes from IntentByLoginType applied to the stored type id, so it
        // depends on what the preferences hold at this moment.
        startActivity(new Intent(context, IntentByLoginType.intent(MyApplication.basePreferences.readTypeId())));
        MyApplication.INSTANCE.retainActivity(IntentByLoginType.intent(MyApplication.basePreferences.readTypeId()));
        ActivityStack.finishActivity(LoginActivity.class);
        finish();
    }


    /**
     * Puts both extras: initData reads only "openid", while getWeChatInfo reads "access" and
     * "openid".
     */
    public static void StartActivity(Context context, String accsess, String open) {
        context.startActivity(new Intent(context, ThreeBoundActivity.class)
                .putExtra("access", accsess)
                .putExtra("openid", open));
    }

    // 去掉下划线
    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps UnderlineSpan's other drawing but turns the underline off, so text under this
            // span draws plain.
            ds.setUnderlineText(false);
        }
    }
}
