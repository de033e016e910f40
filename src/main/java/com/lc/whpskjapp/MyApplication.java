/*
 * Sets up process-wide state when the app starts and shares it through static fields. onCreate
 * stores the instance and registers activity lifecycle callbacks. It then runs the base setup:
 * preferences, a receiver for network changes, utility and image-loader setup, and the default
 * pull-to-refresh header and footer. It also initializes the Baidu map SDK with privacy agreement
 * set to false. initThirds runs later, from WelcomeActivity once the user has accepted the
 * agreement: it registers the WeChat API, starts crash reporting, hooks loading dialogs into Http
 * and initializes the map SDK again with agreement set to true. Memory-trim callbacks are passed
 * on to Glide.
 */
package com.lc.whpskjapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.lc.whpskjapp.bugly.BuglyManager;
import com.lc.whpskjapp.dialog.LoadingDialog;
import com.lc.whpskjapp.pay.WXPayAction;
import com.lc.whpskjapp.receiver.NetworkStateReceiver;
import com.lc.whpskjapp.utils.TextUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppInit;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.Http;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

@AppInit(
        log = true,
        crash = false,
        width = 720,
        name = "Whpskjapp",
        scale = 1.0f)
public class MyApplication extends AppApplication {

    // 文件存放地址
    public static String FILE_FOLDER_NAME = Environment.getExternalStorageDirectory().getPath() + "/Whpskjapp" +
            "_app_folder/camera_crop_cache/";

    /**
     * Assigned as the first step of the base setup in onCreate; WelcomeActivity reads the
     * agreement flag and the login token from it and saves the agreement flag through it.
     */
    public static BasePreferences basePreferences;
    /**
     * Set right after super.onCreate, so getInstance returns null only if called before the
     * application's onCreate has run.
     */
    public static MyApplication sInstance;
    public static Context mAppContext;

    /**
     * Holds the loading dialog that the Http hooks in initThirds last showed; the show hook writes
     * it and the dismiss hook clears it.
     */
    public static LoadingDialog loadingDialog;
    public static WXPayAction mWXPayAction;

    /**
     * Stays null until initThirds runs, which WelcomeActivity.toApp triggers after consent has
     * been given or found already stored.
     */
    public static IWXAPI iwxapi;


    private NetworkStateReceiver networkReceiver;
    private Activity currentActivity;

    public static synchronized MyApplication getInstance() {
        return sInstance;
    }

    /**
     * Sets up the SDKs that wait for user consent. WelcomeActivity.toApp calls it at most once per
     * welcome screen, because toApp returns early once its timer field is set. It builds the pay
     * action on the registered WeChat API, so registration comes first.
     */
    public void initThirds() {
        Context context = getApplicationContext();

        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("WECHAT_APP_ID");
        mWXPayAction = new WXPayAction(this);

        BuglyManager.init(context, "BUGLY_APP_ID", true);

        Http.getInstance().allTimeout(60);
        // Http builds each dialog through create and then passes that same object to show and
        // later to dismiss.
        Http.getInstance().setOnStartEndCreateDialog(new Http.OnStartEndCreateDialog<LoadingDialog>() {
            @Override
            public void show(LoadingDialog loadingDialog) {
                MyApplication.loadingDialog = loadingDialog;
                loadingDialog.show();
            }

            @Override
            public void dismiss(LoadingDialog dialog) {
                dialog.dismiss();
                // Clears the static only when it still refers to this dialog, so dismissing an
                // older request's dialog does not drop a newer one shown in between.
                if (MyApplication.loadingDialog == dialog) {
                    MyApplication.loadingDialog = null;
                }
            }

            @Override
            public LoadingDialog create(Context context) throws Exception {
                return new LoadingDialog(context);
            }
        });

        // Agreement is set to true before initialize, replacing the false value set in onCreate; a
        // BaiduMapSDKException from initialize is ignored, and the coordinate type is still set to
        // BD09LL.
        SDKInitializer.setAgreePrivacy(MyApplication.this, true);
        try {
            SDKInitializer.initialize(this);
        } catch (BaiduMapSDKException e) {
        }
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        /**
         * 设置是否为debug模式
         * 如果设置为true会在控制台输出可读的debug日志，
         * 这样作只有在开发调试过程中，你才能检查错误，不建议在生成环境，乱用debug模式。
         * 它有助于你捕获潜在的错误。非常值得采用。
         */
        ButterKnife.setDebug(true);

        getApplicationContext();
        // Registered before the base-setup block, so the callbacks are active even if that block
        // throws.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        //进行基本初始化
        try {
            // The whole block shares one empty catch, so an exception in any step skips every
            // later step in the block without being reported; the map SDK setup after the block
            // still runs.
            basePreferences = new BasePreferences(this);
            // 初始化网络状态的监听
            networkReceiver = new NetworkStateReceiver();
            // Wi-Fi state, network state and connectivity broadcasts all go to the one receiver.
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkReceiver, filter);
            // 初始化 工具类
            Utils.init(this);
            //初始化glide配置
            GlideLoader.getInstance().init(R.mipmap.glide_180_180, R.mipmap.glide_180_180);

            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

            // Sets the process-wide default header for each SmartRefreshLayout; the material
            // spinner cycles through the three listed colors.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @Override
                public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                    MaterialHeader header = new MaterialHeader(context);
                    header.setColorSchemeColors(
                            context.getResources().getColor(R.color.main_color),
                            context.getResources().getColor(R.color.blue),
                            context.getResources().getColor(R.color.text_green));
                    return header;
                }
            });


            //设置全局的页脚布局
            SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
                @Override
                public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                    ClassicsFooter classicsFooter = new ClassicsFooter(context);
                    return classicsFooter;
                }
            });
        } catch (Exception e) {
        }

        // At startup the map SDK is initialized with privacy agreement false; initThirds repeats
        // the initialization with agreement true, and each initialize call is preceded by its
        // setAgreePrivacy call.
        SDKInitializer.setAgreePrivacy(MyApplication.this, false);
        /**
         * 地图SDK初始化
         */
        try {
            SDKInitializer.initialize(this);
        } catch (BaiduMapSDKException e) {
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }

    /**
     * 根据pid 获取 进程名
     */
    private static String getProcessName(int pid) {
        String processName = null;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            processName = in.readLine();
            if (!TextUtil.isNull(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static Context getContext() {
        return mAppContext;
    }

    /**
     * 判断网络是否可用
     */
    public boolean isNetworkAvailable() {
        // Returns false when there is no active network, because getActiveNetworkInfo then yields
        // null.
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /**
     * 获取活动网路信息
     */

    public NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
    /**
     * 监听Activity生命周期
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI is hidden, Glide's whole memory cache is cleared; every level, including
        // this one, is then also passed to Glide's own trimMemory.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onTerminate() {
        // Removes the callbacks registered in onCreate.
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        super.onTerminate();
    }


}
