// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.scale;

/** Gives the one ScaleScreenHelper of the application. */
public final class ScaleScreenHelperFactory {

    private static ScaleScreenHelper helper;

    private ScaleScreenHelperFactory() {
    }

    public static synchronized ScaleScreenHelper getInstance() {
        if (helper == null) {
            helper = new ScaleScreenHelper();
        }
        return helper;
    }
}
