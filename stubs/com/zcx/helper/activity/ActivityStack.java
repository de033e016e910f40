// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.activity;

import android.app.Activity;

import com.zcx.helper.app.AppApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of the live AppActivity screens, in the order they were created. Call from the main
 * thread. Screens of an earlier Application instance (e.g. an earlier test) are ignored.
 */
public final class ActivityStack {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private ActivityStack() {
    }

    public static synchronized void add(Activity activity) {
        ACTIVITIES.remove(activity);
        ACTIVITIES.add(activity);
    }

    public static synchronized void remove(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /** The last created screen that is not finishing, or null. */
    public static synchronized Activity top() {
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity a = ACTIVITIES.get(i);
            if (live(a)) {
                return a;
            }
        }
        return null;
    }

    /** Finishes every live screen of exactly this class. */
    public static void finishActivity(Class<?> cls) {
        for (Activity a : snapshot()) {
            if (a.getClass() == cls) {
                a.finish();
            }
        }
    }

    /** Finishes every live screen whose class is not one of keep. */
    public static void finishAllExcept(Class<?>... keep) {
        for (Activity a : snapshot()) {
            boolean kept = false;
            if (keep != null) {
                for (Class<?> k : keep) {
                    if (a.getClass() == k) {
                        kept = true;
                        break;
                    }
                }
            }
            if (!kept) {
                a.finish();
            }
        }
    }

    private static synchronized List<Activity> snapshot() {
        List<Activity> list = new ArrayList<>();
        for (Activity a : ACTIVITIES) {
            if (live(a)) {
                list.add(a);
            }
        }
        return list;
    }

    private static boolean live(Activity a) {
        if (a.isFinishing() || a.isDestroyed()) {
            return false;
        }
        return AppApplication.INSTANCE == null || a.getApplication() == AppApplication.INSTANCE;
    }
}
