package com.lc.whpskjapp.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Password input: masked until a VisibleView beside it asks to show it through isPassword(false).
 */
public class MyPassWord extends AppCompatEditText {

    public MyPassWord(Context context) {
        this(context, null);
    }

    public MyPassWord(Context context, AttributeSet attrs) {
        super(context, attrs);
        isPassword(true);
    }

    /**
     * true masks the text, false shows it; the cursor stays at the end.
     */
    public void isPassword(boolean password) {
        setTransformationMethod(password ? PasswordTransformationMethod.getInstance()
                : HideReturnsTransformationMethod.getInstance());
        setSelection(length());
    }

    /**
     * Returns the typed password. When it is empty, shows toast (the hint when toast is null) and
     * throws, so the caller stops.
     */
    public String getTextString(String toast) throws Exception {
        String text = getText().toString();
        if (TextUtils.isEmpty(text)) {
            String message = toast != null ? toast : (getHint() != null ? getHint().toString() : "");
            ToastUtils.showShort(message);
            throw new Exception(message);
        }
        return text;
    }
}
