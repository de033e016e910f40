// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Soft keyboard helpers. */
public final class UtilKeyBoard {

    private UtilKeyBoard() {
    }

    /** Hides the soft keyboard shown for view's window. */
    public static void closeKeybord(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
