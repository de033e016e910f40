// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.scale;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppInit;

/**
 * Scales sizes given in design pixels (the width of @AppInit, 720 by default) to this screen:
 * factor = screen width px / design width * @AppInit scale.
 */
public class ScaleScreenHelper {

    ScaleScreenHelper() {
    }

    private float factor() {
        AppInit init = AppApplication.INSTANCE.getClass().getAnnotation(AppInit.class);
        int width = init == null || init.width() <= 0 ? 720 : init.width();
        float scale = init == null ? 1f : init.scale();
        return AppApplication.INSTANCE.getResources().getDisplayMetrics().widthPixels / (float) width * scale;
    }

    /** designPx in this screen's pixels. */
    public int getWidthHeight(int designPx) {
        return Math.round(designPx * factor());
    }

    /** Scales the sizes, margins, paddings and text sizes of a freshly inflated tree once. */
    public void loadViewGroup(ViewGroup group) {
        scale(group, factor());
    }

    private static void scale(View view, float f) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = Math.round(lp.width * f);
            }
            if (lp.height > 0) {
                lp.height = Math.round(lp.height * f);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                m.setMargins(Math.round(m.leftMargin * f), Math.round(m.topMargin * f),
                        Math.round(m.rightMargin * f), Math.round(m.bottomMargin * f));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * f), Math.round(view.getPaddingTop() * f),
                Math.round(view.getPaddingRight() * f), Math.round(view.getPaddingBottom() * f));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * f);
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                scale(g.getChildAt(i), f);
            }
        }
    }
}
