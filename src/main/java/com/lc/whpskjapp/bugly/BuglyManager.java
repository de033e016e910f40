package com.lc.whpskjapp.bugly;

import android.content.Context;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

/**
 * Starts Bugly's crash reporting and upgrade checks; the upgrade is offered by UpgradeActivity
 * (BaseActivity.loadUpgradeInfo). Calling it again does nothing more.
 */
public class BuglyManager {
    private static boolean started;

    public static synchronized void init(Context context, String appId, boolean debug) {
        if (started) {
            return;
        }
        started = true;
        Beta.autoCheckUpgrade = true;
        Bugly.init(context.getApplicationContext(), appId, debug);
    }
}
