package com.lc.whpskjapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * The standard player, whose top bar (back button and title) can be hidden for every player at
 * once through TOOL_BAR_EXIST.
 */
public class MyJzvdStd extends JzvdStd {

    /** false hides the top bar of every MyJzvdStd. */
    public static boolean TOOL_BAR_EXIST = true;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(TOOL_BAR_EXIST ? topCon : View.INVISIBLE, bottomCon, startBtn, loadingPro,
                posterImg, bottomPro, retryLayout);
    }
}
