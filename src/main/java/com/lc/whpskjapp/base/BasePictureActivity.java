/*
 * Base activity that wires a shared title bar, remembers the most recently resumed screen and
 * shows a network-loss alert. When a subclass calls setContentView, init looks up the title
 * layout. Only if that layout exists does init size the status-bar spacer and bind the left,
 * center and right title views and the alert bar, which the later setters act on. The activity
 * registers with EventBus in onCreate, so NetWorkEvent posts refresh the alert. It unregisters in
 * onDestroy, where it also unbinds ButterKnife and clears the top-activity reference.
 */
package com.lc.whpskjapp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.eventbus.NetWorkEvent;
import com.lc.whpskjapp.utils.ConverUtils;
import com.lc.whpskjapp.utils.PropertyUtils;
import com.lc.whpskjapp.utils.Utils;
import com.zcx.helper.activity.AppPictureActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * activity基类
 */
public abstract class BasePictureActivity extends AppPictureActivity {

    //顶级活动
    private static BasePictureActivity topActivity;

    /**
     * Returns the activity most recently resumed, or null once that activity is destroyed; pausing
     * does not clear it.
     */
    public static BasePictureActivity getTopActivity() {
        return topActivity;
    }

    /**
     * Assigned only by setContentView(View); the layout-id overload does not bind ButterKnife, so
     * it stays null there.
     */
    public Unbinder unbinder;
    protected LinearLayout vg;// 父布局
    protected FrameLayout notifibarLayout;
    protected ImageView leftView;// 左边的view
    protected TextView centerView;// 中间的view
    protected TextView rightView;// 右边的view
    protected FrameLayout titleLayout;
    protected TextView lineShadowView;

    /**
     * Shared back action for the left button; it routes through onBackEvent so subclasses can
     * override back handling.
     */
    protected OnClickListener mBackListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackEvent();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister in onDestroy; EventBus requires at least
        // one Subscribe method, which onNetworkEvent provides.
        EventBus.getDefault().register(this);


        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // Dark status-bar icons over a transparent status-bar color applied with alpha 0.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent),0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so the latest resumed activity replaces the previous one.
        topActivity = this;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        unbinder = ButterKnife.bind(this);
        init(getIntent());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        init(getIntent());
    }

    /**
     * Runs after each setContentView call and does not use the Intent. Layouts without
     * base_title_layout skip all title setup and leave the title fields null. The setters below
     * that lack null checks must therefore only be called on screens that include the title views.
     */
    private void init(Intent it) {
        vg = findViewById(R.id.base_title_layout);
        if (null == vg) {
            return;
        }


        //设置stutuBar的高度
        onNotifibarHight();

        // 1 初始化左边按钮
        onCreateLeftView();
        // 2 初始化中间按钮
        onCreateCenterView();
        // 3 初始化右边按钮
        onCreateRightView();
        //4 初始化标题下面的alertview
        onCreateNetworkAlertLayout();
    }

    public void setTitleColor(int color) {
        // Takes a color resource id, not a color value, and needs vg, so it works only after init
        // found the title layout.
        vg.setBackgroundColor(getResources().getColor(color));
    }

    public void onNotifibarHight() {
        // Failures while sizing the status-bar spacer are swallowed so the rest of the title setup
        // still runs.
        try {
            notifibarLayout = findViewById(R.id.base_notifibar_layout);
            if (notifibarLayout != null){
                ConverUtils.setStatusBarHeight(notifibarLayout, PropertyUtils.getStatusBarHeight(this));
            }
        } catch (Exception e) {

        }
    }

    public View onCreateLeftView() {
        leftView =  findViewById(R.id.base_title_left_img);
        // The shadow line is looked up here as well, so setLineIsShow has an effect only after
        // this method ran.
        lineShadowView = findViewById(R.id.title_line_img);
        if (leftView != null) {
            leftView.setOnClickListener(mBackListener);
            return leftView;
        }
        return null;
    }


    public View onCreateCenterView() {
        centerView = (TextView) findViewById(R.id.base_title_name_tv);
        titleLayout = (FrameLayout) findViewById(R.id.base_name_layout);
        if (centerView != null) {
            centerView.setSelected(true);
            return centerView;
        }
        return null;
    }

    public View onCreateRightView() {
        rightView = findViewById(R.id.base_title_right_tv);
        if (rightView != null) {
            return rightView;
        }
        return null;
    }

    public void setLineIsShow(boolean show) {
        if (lineShadowView != null) {
            lineShadowView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleLayoutIsShow(boolean show) {
        if (titleLayout != null) {
            titleLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setBaseLayoutIsShow(boolean show) {
        if (vg != null) {
            vg.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleName(CharSequence sequence) {
        if (centerView != null && centerView instanceof TextView) {
            centerView.setText(sequence);
        }
    }

    public void setTitleName(int ResourceID) {
        if (centerView != null && centerView instanceof TextView) {
            centerView.setText(getString(ResourceID));
        }
    }

    /**
     * Places rightImage to the right of the title text, with 30 pixels of padding between them.
     */
    public void setTitleName(int ResourceID,int rightImage) {
        if (centerView != null && centerView instanceof TextView) {
            centerView.setText(getString(ResourceID));
            centerView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(rightImage), null);
            centerView.setCompoundDrawablePadding(30);
        }
    }

    public void setLeftButton(int imgResource, OnClickListener onListener) {
        if (leftView == null) {
            return;
        }
        // Ids of 0 or below leave the current background unchanged.
        if (imgResource > 0) {
            leftView.setBackgroundDrawable(getResources().getDrawable(imgResource));
        }
        // A null listener restores the default back behaviour instead of removing the click
        // handler.
        if (onListener == null) {
            leftView.setOnClickListener(mBackListener);
        } else {
            leftView.setOnClickListener(onListener);
        }
    }

    /**
     * This and the following left and right setters use the views without null checks, so they
     * need a layout with the matching ids.
     */
    public void setLeftButtonImg(int imgResource) {
        if (imgResource > 0) {
            leftView.setBackgroundDrawable(getResources().getDrawable(imgResource));
        }
    }

    public void setLeftButton(OnClickListener listener) {
        if (listener == null) {
            leftView.setOnClickListener(mBackListener);
        } else {
            leftView.setOnClickListener(listener);
        }
    }

    /**
     * 设置标题点击事件
     */
    public void setTitleClick(OnClickListener listener) {
        if (listener!=null){
            centerView.setOnClickListener(listener);
        }
    }

    public void setLeftButtonIsShow(boolean show) {
        leftView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setRightButtonImg(int iconId) {
        if (iconId > 0) {
            // Showing an icon clears any text, so only the background drawable appears.
            rightView.setVisibility(View.VISIBLE);
            rightView.setBackgroundDrawable(getResources().getDrawable(iconId));
            rightView.setText(null);
        }
    }

    /**
     * Text and listener are applied independently: a resid of 0 keeps the current text, and a null
     * listener keeps the current one.
     */
    public void setRightName(int resid, OnClickListener listener) {
        if (resid > 0) {
            rightView.setVisibility(View.VISIBLE);
            rightView.setText(resid);
        }
        if (listener != null) {
            rightView.setOnClickListener(listener);
        }
    }

    public void setRightName(CharSequence charSequence) {
        rightView.setVisibility(View.VISIBLE);
        rightView.setText(charSequence);
    }

    public void setRightName(int chars) {
        rightView.setVisibility(View.VISIBLE);
        rightView.setText(chars);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE, not a boolean.
     */
    public void setRightButtonIsShow(int visibity) {
        rightView.setVisibility(visibity);
    }

    public void setRightButton(OnClickListener listener) {
        if (listener != null) {
            rightView.setOnClickListener(listener);
        }
    }

    /***
     * 提示用户网络断开
     */
    protected LinearLayout alertView;

    /**
     * Called last in init, so the alert matches the current connectivity as soon as the layout is
     * shown.
     */
    public void onCreateNetworkAlertLayout() {
        alertView = (LinearLayout) findViewById(R.id.title_networkalert_layout);
        refreshNetworkAlertView();
    }

    public void onRightClick(View view) {//供子类重写使用

    }

    /**
     * Shows the alert when actionFlag is true. Each call installs a click listener that opens
     * system settings, with Utils.notFastClick filtering repeated taps.
     */
    public void toggleAlertView(boolean actionFlag) {
        if (alertView != null) {
            alertView.setVisibility(actionFlag ? View.VISIBLE : View.GONE);
            alertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.notFastClick()) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    public void refreshNetworkAlertView() {
        toggleAlertView(!((MyApplication) getApplication()).isNetworkAvailable());
    }

    // * * * * * * * * * * * * * * * * * * * * * * * * * * *
    //                     子类需要注意重写的方法
    // * * * * * * * * * * * * * * * * * * * * * * * * * * *

    public boolean onBackEvent() {
        // Always returns false after running the back handling.
        onBackPressed();
        return false;
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard first so it does not stay over the previous screen.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
        // Exceptions thrown by the default back handling are caught and ignored.
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void onNetworkEvent(NetWorkEvent event) {
        // Each registered activity re-checks connectivity and updates its own alert.
        refreshNetworkAlertView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog is shared across the application, so a destroyed activity dismisses
        // it rather than leave it showing on its dead window.
        if (MyApplication.loadingDialog != null && MyApplication.loadingDialog.isShowing()) {
            MyApplication.loadingDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        if(unbinder !=null)unbinder.unbind();
        // Clears the reference only if no other activity has been resumed since.
        if (topActivity == this) {
            topActivity = null;
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
    }

}
