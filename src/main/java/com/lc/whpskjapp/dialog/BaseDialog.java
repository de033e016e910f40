/*
 * Common Dialog base. The one-argument constructor applies the app's Dialog theme and bottom
 * window animation, and both constructors enable cancelling on outside touch. On creation it
 * stretches the window to the display width with wrapped height. It then binds ButterKnife to the
 * decor view so subclasses can use annotated views.
 */
package com.lc.whpskjapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lc.whpskjapp.R;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.Dialog);
        getWindow().setWindowAnimations(R.style.AnimBottom);
        setCanceledOnTouchOutside(true);
    }


    /**
     * Uses the caller's theme and leaves the window animation at that theme's default.
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The width ends as the display width in pixels, replacing the MATCH_PARENT assigned
        // before it.
        lp.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        dialogWindow.setAttributes(lp);
        // Binding happens in onCreate, after subclasses that set their content in the constructor
        // have already inflated it.
        ButterKnife.bind(this, dialogWindow.getDecorView());

    }
}
