// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.util;

import android.content.pm.PackageManager;

import com.zcx.helper.app.AppApplication;

/** Facts about the installed application. */
public final class UtilApp {

    private UtilApp() {
    }

    /** This app's versionCode, 0 if it cannot be read. */
    @SuppressWarnings("deprecation")
    public static int versionCode() {
        try {
            return AppApplication.INSTANCE.getPackageManager()
                    .getPackageInfo(AppApplication.INSTANCE.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
