package com.lc.whpskjapp.configs;

import android.app.Activity;

import com.lc.whpskjapp.MainNavigationActivity;

/**
 * The home screen that a login opens, by account type. There is one home screen for every type.
 */
public class IntentByLoginType {
    public static Class<? extends Activity> intent(String typeId) {
        return MainNavigationActivity.class;
    }
}
