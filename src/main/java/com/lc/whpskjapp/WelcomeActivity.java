/*
 * Shows the launch screen and makes the user accept the user agreement and privacy policy before
 * routing to login or the main screen. Each onResume calls star: if consent is not yet stored in
 * BasePreferences it shows the agreement dialog, otherwise it goes straight to toApp. Declining
 * the agreement opens a reminder dialog, and declining that finishes the activity. Accepting
 * either dialog saves consent, tells the AMap SDKs that the privacy text was shown and agreed to,
 * and calls toApp. toApp runs initThirds and after five seconds opens LoginActivity when no token
 * is stored, else MainNavigationActivity.
 */
package com.lc.whpskjapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import butterknife.ButterKnife;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.blankj.utilcode.util.AppUtils;
import com.lc.whpskjapp.activity.LoginActivity;
import com.lc.whpskjapp.activity.WebActivity;
import com.lc.whpskjapp.base.BaseActivity;
import com.lc.whpskjapp.dialog.AgreementDialog;
import com.lc.whpskjapp.dialog.AgreementRemindDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity {

    private AgreementDialog agreementDialog;
    private AgreementRemindDialog remindDialog;
    private Disposable timerDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.activity_welcome);

    }

    //获取MD5 的值
    private void getMd5() {
        String md5 = String.valueOf(AppUtils.getAppSignaturesMD5("com.lc.whpskjapp"));
        String sha1 = String.valueOf(AppUtils.getAppSignaturesSHA1("com.lc.whpskjapp"));
        String sha256 = String.valueOf(AppUtils.getAppSignaturesSHA256("com.lc.whpskjapp"));
        Log.i("i", "AppSignaturemd5\t" + md5);
        Log.i("i", "AppSignaturesha1\t" + sha1);
        Log.i("i", "AppSignaturesha256\t" + sha256);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including on return from the WebActivity opened by the agreement
        // links, so star and toApp each guard against repeating their work.
        star();
    }

    // -----------------
    // type  是代表弹出的是哪个窗口
    // 0 代表用户协议  1 代表了 提醒窗口
    // -----------------
    private int type = -1;

    //开始页面
    public void star() {
        if (!MyApplication.basePreferences.readIsAgreement()) {
            // Only type -1 (no dialog shown yet) opens the agreement dialog, so a resume while
            // either dialog is up, or after one was answered, opens nothing new.
            if (type == -1) {
                showAgreementDailog();
            }
        } else {
            toApp();
        }
    }


    /**
     * 显示 用户协议
     */
    private void showAgreementDailog() {
        // Set before the dialog is shown, so later resumes do not stack a second copy.
        type = 0;
        (agreementDialog = new AgreementDialog(context) {
            @Override
            public void onAffirm() {
                // Consent is saved first, then both the shown and agreed privacy flags are
                // reported to the AMap map and service SDKs, before toApp starts the consent-gated
                // SDKs.
                MyApplication.basePreferences.saveIsAgreement(true);
                MapsInitializer.updatePrivacyShow(WelcomeActivity.this.context, true, true);
                ServiceSettings.updatePrivacyShow(WelcomeActivity.this.context, true, true);
                MapsInitializer.updatePrivacyAgree(WelcomeActivity.this.context, true);
                ServiceSettings.updatePrivacyAgree(WelcomeActivity.this.context, true);
                toApp();
                dismiss();
            }

            @Override
            public void onCancle() {
                // The dialog is dismissed and the reminder offered instead; type becomes 1 there,
                // so star will not reopen this dialog.
                dismiss();
                showRemindDailog();

            }

            @Override
            public void onUserAgreement() {
                WebActivity.launchActivity(WelcomeActivity.this.context, getString(R.string.user_agreement),
                        "https://service.example/interfaces/index/agreement");
            }

            @Override
            public void onPrivacy() {
                WebActivity.launchActivity(WelcomeActivity.this.context, getString(R.string.privacy_policy),
                        "https://service.example/interfaces/index/privacy");
            }
        }).setCancelable(false);
        // setCancelable(false) keeps the back key and outside taps from closing the dialog, so the
        // user has to press accept or decline.
        agreementDialog.show();
    }

    /**
     * 显示 提醒窗口
     */
    private void showRemindDailog() {
        type = 1;
        // The privacy text counts as shown once the reminder appears, so both AMap show flags are
        // set here before the user chooses.
        MapsInitializer.updatePrivacyShow(context, true, true);
        ServiceSettings.updatePrivacyShow(context, true, true);
        (remindDialog = new AgreementRemindDialog(context) {
            @Override
            public void onAffirm() {
                MyApplication.basePreferences.saveIsAgreement(true);
                // 高德地图 同意协议
                MapsInitializer.updatePrivacyAgree(WelcomeActivity.this.context, true);
                ServiceSettings.updatePrivacyAgree(WelcomeActivity.this.context, true);
                toApp();
                dismiss();
            }

            @Override
            public void onCancle() {
                dismiss();
                // Declining twice closes the welcome screen without saving consent, so the next
                // launch starts again at the agreement dialog with type back at -1.
                WelcomeActivity.this.finish();
            }

            @Override
            public void onUserAgreement() {
                WebActivity.launchActivity(WelcomeActivity.this.context, "用户使用协议",
                        "https://service.example/interfaces/index/agreement");
            }

            @Override
            public void onPrivacy() {
                WebActivity.launchActivity(WelcomeActivity.this.context, "隐私权条款",
                        "https://service.example/interfaces/index/privacy");
            }
        }).setCancelable(false);
        remindDialog.show();
    }


    /**
     * 跳转到应用
     */
    private void toApp() {
        // The field is set in onSubscribe during subscribe, so after the first call every later
        // call returns here, for example the resume that follows accepting a dialog, and
        // initThirds and the timer never run twice.
        if (timerDisposable != null) {
            return;
        }
        MyApplication.getInstance().initThirds();
        // The timer emits once after five seconds and then completes; onComplete does all the
        // routing, and onNext and onError do nothing.
        Observable.timer(5L, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                timerDisposable = d;
            }

            @Override
            public void onNext(Long o) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // A null or empty token sends the user to login; in both branches the welcome
                // screen finishes, so back does not return to it.
                if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(context, MainNavigationActivity.class));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels a pending timer, so the routing in onComplete does not fire after the
        // activity is destroyed.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        super.onDestroy();
    }
}
