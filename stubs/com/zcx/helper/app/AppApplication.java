// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.app;

import android.app.Application;
import android.util.Log;

import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.glide.RedirectUrlLoader;

/**
 * Application base: keeps the running instance in INSTANCE (the Context of the util classes),
 * sends Glide's web pictures through Http.redirect and closes screens through retainActivity.
 */
public class AppApplication extends Application {

    public static AppApplication INSTANCE;

    public AppApplication() {
        INSTANCE = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        RedirectUrlLoader.register(this);
        AppInit init = getClass().getAnnotation(AppInit.class);
        if (init != null && init.crash()) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    Log.e("AppApplication", "crash in " + t.getName(), e);
                    if (previous != null) {
                        previous.uncaughtException(t, e);
                    }
                }
            });
        }
    }

    /**
     * Finishes every open activity whose class is not the given one (instance form, called as
     * MyApplication.INSTANCE.retainActivity(X)).
     */
    public void retainActivity(Class<?> keep) {
        retainActivity(new Class<?>[]{keep});
    }

    /**
     * Finishes every open activity whose class is not among the given ones (static form, called as
     * MyApplication.retainActivity(A, B)). Both forms end here.
     */
    public static void retainActivity(Class<?>... keep) {
        ActivityStack.finishAllExcept(keep);
    }
}
