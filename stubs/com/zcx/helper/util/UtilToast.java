// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zcx.helper.app.AppApplication;

/** A short toast over the application, from any thread. */
public final class UtilToast {

    private UtilToast() {
    }

    public static void show(final String text) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppApplication.INSTANCE, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
