/*
 * Shared base for screens. On creation it registers with EventBus and gives the status bar a
 * light, transparent look. Every setContentView then runs init, which looks up an optional title
 * bar inside the layout: its status-bar spacer, back image, title, right text and offline banner.
 * The title setters act on the views found there, so they only work after setContentView. Some
 * setters null-check their view and others do not. A static field tracks the last resumed screen.
 * Back presses and taps outside a focused EditText hide the soft keyboard. loadUpgradeInfo reads
 * Bugly upgrade data and may open an upgrade screen.
 */
package com.lc.whpskjapp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.jaeger.library.StatusBarUtil;
import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bugly.UpgradeActivity;
import com.lc.whpskjapp.eventbus.NetWorkEvent;
import com.lc.whpskjapp.utils.ConverUtils;
import com.lc.whpskjapp.utils.PropertyUtils;
import com.lc.whpskjapp.utils.TextUtil;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.zcx.helper.activity.AppActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseActivity extends AppActivity {

    protected LinearLayout vg;
    protected ImageView leftView;//后退按钮
    protected TextView rightView;//右边文字
    protected TextView leftTv;//左边文字
    protected TextView centerView;
    protected FrameLayout titleLayout;
    protected FrameLayout notifibarLayout;
    protected TextView lineShadowView;
    protected LinearLayout alertView;
    protected RadioGroup radioGroup;

    /**
     * Set in onResume. onDestroy clears it only while it still points to the activity being
     * destroyed, so it can be null between screens.
     */
    private static BaseActivity topActivity;

    /**
     * 获取栈顶Activity
     *
     * @return 返回栈顶Activity
     */
    public static BaseActivity getTopActivity() {
        return topActivity;
    }

    /**
     * Only setContentView(View) assigns this. After setContentView(int) it stays null, which
     * onDestroy checks for.
     */
    public Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. While registered, onNetworkEvent receives
        // NetWorkEvent posts and refreshes the offline banner.
        EventBus.getDefault().register(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // Light mode gives dark status-bar icons. setColor applies the transparent color with a
        // status-bar alpha of 0.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent), 0);
    }

    /**
     * Looks the title view up on each call and swallows any failure. A layout without
     * base_title_name_tv therefore just leaves the title unchanged.
     */
    public void setTitleNameNew(String str) {
        try {
            ((TextView) findViewById(R.id.base_title_name_tv)).setText(str);
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time a screen returns to the foreground, so the newest visible screen wins.
        topActivity = this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Binds ButterKnife to the inflated view before init runs. The int overload below does not
        // bind.
        unbinder = ButterKnife.bind(this);
        init(getIntent());
    }

    @Override
    public void setContentView(int id) {
        super.setContentView(id);
        // No ButterKnife binding happens here, so unbinder stays null for screens using this
        // overload.
        init(getIntent());
    }

    /**
     * Runs after every setContentView. If the layout has no base_title_layout it returns at once,
     * so all title fields stay unset and the setters that skip null checks will throw.
     */
    private void init(Intent intent) {
        vg = (LinearLayout) findViewById(R.id.base_title_layout);

        if (vg == null) {
            return;
        }
        // The spacer is sized first. The three onCreate lookups then fill the fields the setters
        // below depend on, and the banner is checked last.
        onNotifibarHight();

        onCreateLeftView();
        onCreateCenterView();
        onCreateRightView();
        onCreateNetworkAlertLayout();
    }

    /**
     * color is a color resource id and vg is required. Any positive id also hides the shadow line,
     * which is found by onCreateLeftView.
     */
    @Override
    public void setTitleColor(int color) {
        vg.setBackgroundColor(getResources().getColor(color));
        if (color > 0) {
            lineShadowView.setVisibility(View.GONE);
        }
    }

    /**
     * Same as setTitleColor, but the resource is applied as a background, so a drawable id also
     * works.
     */
    public void setTitleBackground(int color) {
        vg.setBackgroundResource(color);
        if (color > 0) {
            lineShadowView.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the base_notifibar spacer the real status-bar height, so content clears the
     * transparent status bar. It is skipped when the layout lacks the spacer, and any error is
     * ignored.
     */
    public void onNotifibarHight() {
        try {
            notifibarLayout = (FrameLayout) findViewById(R.id.base_notifibar);
            if (notifibarLayout != null)
                ConverUtils.setStatusBarHeight(notifibarLayout, PropertyUtils.getStatusBarHeight(this));
        } catch (Exception ex) {
        }
    }

    /**
     * Collapses the spacer to zero height, so content moves up under the status bar.
     */
    public void onNotifibarHightNull() {
        try {
            notifibarLayout = (FrameLayout) findViewById(R.id.base_notifibar);
            if (notifibarLayout != null)
                ConverUtils.setStatusBarHeight(notifibarLayout, 0);
        } catch (Exception ex) {
        }
    }

    /**
     * color is a resource id. 0 falls back to white, then the spacer is collapsed as in the
     * no-argument version.
     */
    public void onNotifibarHightNull(int color) {
        try {
            notifibarLayout = (FrameLayout) findViewById(R.id.base_notifibar);
            if (color != 0) {
                StatusBarUtil.setColor(this, context.getResources().getColor(color), 0);
            } else {
                StatusBarUtil.setColor(this, context.getResources().getColor(R.color.white), 0);
            }

            if (notifibarLayout != null)
                ConverUtils.setStatusBarHeight(notifibarLayout, 0);
        } catch (Exception ex) {
        }
    }

    public View onCreateLeftView() {
        try {
            // The left text and the shadow line are found here too. setLeftTitleName,
            // setTitleColor, setTitleBackground and setLineIsShow rely on them.
            leftView = (ImageView) findViewById(R.id.base_title_left_img);
            leftTv = (TextView) findViewById(R.id.base_title_left_tv);
            lineShadowView = (TextView) findViewById(R.id.title_line_img);
        } catch (Exception ex) {

        }

        if (leftView != null) {
            // By default the back image runs onBackEvent through mBackListener.
            leftView.setOnClickListener(mBackListener);
            return leftView;
        } else {
            return null;
        }
    }

    public View onCreateCenterView() {
        centerView = (TextView) findViewById(R.id.base_title_name_tv);
        titleLayout = (FrameLayout) findViewById(R.id.base_name_layout);
        // The radio group is looked up here so setRadiogroupShow can swap it in for the title.
        radioGroup = (RadioGroup) findViewById(R.id.title_radiogroup);

        if (centerView != null) {
            centerView.setSelected(true);//获取焦点仅仅用来动跑马灯 无其他作用，因有点击事件无法动跑马灯 需手动设置
            return centerView;
        } else {
            return null;
        }
    }

    public View onCreateRightView() {

        rightView = (TextView) findViewById(R.id.base_title_right_tv);
        if (rightView != null) {
            return rightView;
        } else {
            return null;
        }
    }

    public void setLineIsShow(boolean show) {
        if (lineShadowView != null) {
            lineShadowView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleLayoutIsShow(boolean show) {
        if (titleLayout != null)
            titleLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setBaseLayoutIsShow(boolean show) {
        if (vg != null)
            vg.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitleName(CharSequence text) {
        if (centerView != null && centerView instanceof TextView) {
            centerView.setText(text);
        }
    }

    /**
     * Moves the title to the left-hand text view and blanks the centred one, so only one title
     * shows.
     */
    public void setLeftTitleName(CharSequence text) {
        if (leftTv != null && centerView instanceof TextView) {
            leftTv.setVisibility(View.VISIBLE);
            centerView.setText("");
            leftTv.setText(text);
        }
    }

    /**
     * Hides the left text with INVISIBLE, which keeps its space. leftTv is used without a null
     * check. color is a resource id.
     */
    public void setTitleName(CharSequence text, int color) {
        if (centerView != null && centerView instanceof TextView) {
            leftTv.setVisibility(View.INVISIBLE);
            centerView.setText(text);
            centerView.setTextColor(context.getResources().getColor(color));
        }
    }

    public void setTitleNameColor(int color) {
        if (centerView != null && centerView instanceof TextView) {
            centerView.setTextColor(context.getResources().getColor(color));
        }
    }


    public void setTitleName(int id) {
        if (centerView != null && centerView instanceof TextView) {
            centerView.setText(getString(id));
        }
    }

    /**
     * 标题设置白色
     */
    public void setTitleColorWhite() {
        if (centerView != null && centerView instanceof TextView) {
            centerView.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Puts the drawable to the right of the text, with 30 pixels of padding between them.
     */
    public void setTitleName(int id, int drawableId) {
        if (centerView != null && centerView instanceof TextView) {
            centerView.setText(getString(id));
            centerView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(drawableId), null);//设置右侧图片
            centerView.setCompoundDrawablePadding(30);//间距
        }
    }

    /**
     * 显示RadioGroup，隐藏标题
     */
    public void setRadiogroupShow() {
        // Neither view is null-checked. INVISIBLE keeps the title's space, so the radio group
        // appears in the same slot.
        centerView.setVisibility(View.INVISIBLE);
        radioGroup.setVisibility(View.VISIBLE);
    }

    /**
     * A drawableId of 0 or less keeps the current background. A null listener restores the default
     * back action.
     */
    public void setLeftButton(int drawableId, View.OnClickListener clickListener) {
        if (leftView == null)
            return;
        if (drawableId > 0) {
            leftView.setBackgroundDrawable(getResources().getDrawable(drawableId));
        }
        if (clickListener == null) {
            leftView.setOnClickListener(mBackListener);
        } else {
            leftView.setOnClickListener(clickListener);
        }
    }

    /**
     * Sets the image source, not the background as setLeftButton does. leftView is not
     * null-checked.
     */
    public void setLeftButtonImg(int drawableId) {
        if (drawableId > 0) {
            leftView.setImageResource(drawableId);
        }
    }

    public void setLeftButton(View.OnClickListener clickListener) {
        if (clickListener == null) {
            leftView.setOnClickListener(mBackListener);
        } else {
            leftView.setOnClickListener(clickListener);
        }
    }

    /**
     * A null listener leaves any existing title click listener in place.
     */
    public void setTitleClick(View.OnClickListener clickListener) {
        if (clickListener != null) {
            centerView.setOnClickListener(clickListener);
        }
    }

    public void setLeftButtonIsShow(boolean show) {
        leftView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the right view as a plain image by clearing its text. An id of 0 or less changes
     * nothing.
     */
    public void setRightButtonImg(int drawableId) {
        if (drawableId > 0) {
            rightView.setVisibility(View.VISIBLE);
            rightView.setBackgroundDrawable(getResources().getDrawable(drawableId));
            rightView.setText(null);
        }
    }


    /**************右按钮*************************/
    public void setRightName(int id, View.OnClickListener clickListener) {
        if (id > 0) {

            rightView.setVisibility(View.VISIBLE);
            rightView.setText(id);
        }
        if (clickListener != null) {
            rightView.setOnClickListener(clickListener);
        }
    }

    public void setRightName(CharSequence text) {
        rightView.setVisibility(View.VISIBLE);
        rightView.setText(text);

    }

    /**
     * color is a resource id. 0 keeps the current text color.
     */
    public void setRightName(CharSequence text, int color) {

        rightView.setVisibility(View.VISIBLE);
        rightView.setText(text);
        if (color > 0) {
            rightView.setTextColor(context.getResources().getColor(color));
        }
    }

    /*改背景*/

    public void setRightNameAndBackground(int textColor, CharSequence text, int background) {
        rightView.setVisibility(View.VISIBLE);
        rightView.setText(text);
        rightView.setTextColor(getResources().getColor(textColor));
        rightView.setBackgroundResource(background);
        // The right view's layout params must be MarginLayoutParams or this cast throws. The 15 dp
        // margin is converted to pixels and written into those params in place.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rightView.getLayoutParams();

        params.rightMargin = ConvertUtils.dp2px(15);
    }

    public void setRightName(int id) {
        rightView.setVisibility(View.VISIBLE);
        rightView.setText(id);
    }

    public void setRightName(int id, int color) {
        rightView.setVisibility(View.VISIBLE);
        rightView.setText(id);
        if (color > 0) {
            rightView.setTextColor(context.getResources().getColor(color));
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE, not a boolean.
     */
    public void setRightButtonIsShow(int show) {
        rightView.setVisibility(show);
    }

    public void setRightButton(View.OnClickListener clickListener) {

        if (clickListener != null) {
            rightView.setOnClickListener(clickListener);
        }

    }

    /**
     * Ignores its View argument and runs the same back handling as the system back key.
     */
    public void onBack(View v) {
        onBackPressed();
    }

    /**
     * Default action of the left button. It goes through onBackEvent, so a subclass overriding
     * onBackEvent changes what that button does.
     */
    protected View.OnClickListener mBackListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onBackEvent();
        }

    };

    public void onCreateNetworkAlertLayout() {
        alertView = (LinearLayout) findViewById(R.id.title_networkalert_layout);

        // Sets the banner's initial visibility from the current network state.
        refreshNetworkAlertView();
    }

    /**
     * Does nothing when the layout has no banner. Each call installs a fresh listener that opens
     * the system Settings screen.
     */
    public void toggleAlertView(boolean isVisible) {
        if (alertView != null) {
            alertView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            alertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    Intent mIntent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(mIntent);
                }
            });
        }
    }

    public void refreshNetworkAlertView() {
        MyApplication application = (MyApplication) getApplication();
        // The banner is shown when MyApplication reports no network. The cast requires the app's
        // Application class to be MyApplication.
        boolean isVisible = !application.isNetworkAvailable();
        toggleAlertView(isVisible);
    }

    /**
     * Inflates a new empty-state view with no parent. An img of 0, or a string that
     * TextUtil.isNull rejects, keeps the layout's own image or text.
     */
    public View setEmptyView(int img, String str) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.empty_data_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.empty_data_message_tv);
        ImageView imageView = (ImageView) view.findViewById(R.id.empty_data_message_img);
        if (img != 0)
            imageView.setImageResource(img);
        if (!TextUtil.isNull(str)) {
            textView.setText(str);
        }

        return view;
    }

    /**
     * Always returns false after starting the back action.
     */
    public boolean onBackEvent() {
        onBackPressed();

        return false;
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the back action runs. A null InputMethodManager simply
        // skips that step.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //隐藏软键盘
        if (null != inputMethodManager)
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        // Any exception from the default back handling is swallowed, so a back press never crashes
        // the screen.
        try {
            super.onBackPressed();
        } catch (Exception ex) {

        }
    }

    /**
     * No threadMode is given, so EventBus delivers this on the posting thread. The banner refresh
     * touches views.
     */
    @Subscribe
    public void onNetworkEvent(NetWorkEvent event) {
        refreshNetworkAlertView();
    }

    public void onRightClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog is shared through MyApplication, so any screen's destroy dismisses it
        // if it is still showing.
        if (MyApplication.loadingDialog != null && MyApplication.loadingDialog.isShowing()) {
            MyApplication.loadingDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Clears the static reference only if no newer screen has replaced it. That keeps a later
        // top activity valid when an older one finishes.
        if (topActivity == this) {
            topActivity = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only finger-down is checked, so a drag that starts inside the field does not close the
        // keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 触摸点是否落在获得焦点的EditText之外
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            //  EditText对象的位置
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Edges are exclusive. For a field spanning x 100 to 300, a tap at x 100 counts as
            // outside and returns true, while x 150 inside the vertical range returns false.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // Focus on anything other than an EditText, including no focus at all, never hides the
        // keyboard.
        return false;
    }

    public void loadUpgradeInfo() {
        // Bugly returns null when it holds no upgrade strategy. The method then logs and stops.
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if (null == upgradeInfo) {
            Log.i("i", "loadUpgradeInfo无升级信息");
            return;
        }
        // UpgradeActivity opens only when the server's versionCode is above 135. NEW_TASK is set
        // because the start goes through the context field.
        if (upgradeInfo.versionCode > 135) {
            Intent in = new Intent();
            in.setClass(context, UpgradeActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);

        }
        Log.i("i", "loadUpgradeInfo最新版本:" + upgradeInfo.versionName);

        // The remaining lines only build and log a summary of every upgrade field.
        StringBuilder info = new StringBuilder();
        info.append("id: ").append(upgradeInfo.id).append("\n");
        info.append("标题: ").append(upgradeInfo.title).append("\n");
        info.append("升级说明: ").append(upgradeInfo.newFeature).append("\n");
        info.append("versionCode: ").append(upgradeInfo.versionCode).append("\n");
        info.append("versionName: ").append(upgradeInfo.versionName).append("\n");
        info.append("发布时间: ").append(upgradeInfo.publishTime).append("\n");
        info.append("安装包Md5: ").append(upgradeInfo.apkMd5).append("\n");
        info.append("安装包下载地址: ").append(upgradeInfo.apkUrl).append("\n");
        info.append("安装包大小: ").append(upgradeInfo.fileSize).append("\n");
        info.append("弹窗间隔（ms）: ").append(upgradeInfo.popInterval).append("\n");
        info.append("弹窗次数: ").append(upgradeInfo.popTimes).append("\n");
        info.append("发布类型（0:测试 1:正式）: ").append(upgradeInfo.publishType).append("\n");
        info.append("弹窗类型（1:建议 2:强制 3:手工）: ").append(upgradeInfo.upgradeType).append("\n");
        info.append("图片地址：").append(upgradeInfo.imageUrl);
        Log.i("i", "loadUpgradeInfo:" + info);
    }
}
