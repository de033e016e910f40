// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The phone / user-name input: a plain EditText. */
public class AppUsername extends AppCompatEditText {

    public AppUsername(Context context) {
        super(context);
    }

    public AppUsername(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppUsername(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
