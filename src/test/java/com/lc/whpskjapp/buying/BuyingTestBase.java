/*
 * Helpers for the buying tests: opening the cashier as the order screens do, choosing a pay type,
 * typing on the balance keypad, reaching a view in a list row, and clicking a view by its text.
 * Rows are reached by laying the list out first, because a list that was never laid out has no
 * view holders. Text lookup walks the view tree depth first and takes the first exact match.
 */
package com.lc.whpskjapp.buying;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity.ShouYinActivity;
import com.lc.whpskjapp.bean_entity.ConfirmOrderInfoData;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/** What the buying tests share: the cashier as the order screens open it, rows, keys and dialog buttons. */
abstract class BuyingTestBase extends ScreenTestBase {

    /** The cashier for order 77 of 208 yuan, opened as the order confirmation opens it. */
    ShouYinActivity cashier(int hasPayPassword) {
        loggedIn();
        ConfirmOrderInfoData data = new ConfirmOrderInfoData();
        data.order_type = "1";
        data.total_price = "208";
        data.order_num = "77";
        data.has_pay_password = hasPayPassword;
        // Reset right before the launch so an earlier tap in the same test cannot make the
        // fast-click guard hold this one back.
        passClickGuard();
        // A bare activity serves as the caller; next then builds the cashier from the started
        // intent and settles.
        ShouYinActivity.launchActivity(Robolectric.setupActivity(Activity.class), data);
        return next(ShouYinActivity.class);
    }

    /** Chooses a pay type (0 WeChat, 1 Alipay, 2 balance) and presses pay. */
    static void pay(ShouYinActivity cashier, int type) {
        // The pay type is the row's position in the cashier's list.
        row(cashier.findViewById(R.id.syt_recyclerView), type, R.id.item_type_layout).performClick();
        cashier.findViewById(R.id.action_btn).performClick();
    }

    /** Types digits on the balance keypad (KeyboardDialog): key positions 0-8 are 1-9, 10 is 0. */
    static Dialog keypad(String digits) {
        return keypad(ShadowDialog.getLatestDialog(), digits);
    }

    static Dialog keypad(Dialog dialog, String digits) {
        GridView grid = dialog.findViewById(R.id.gv_keybord);
        for (char c : digits.toCharArray()) {
            // '1' to '9' map to positions 0 to 8, and '0' maps to 10, which c - '1' alone would
            // make -1. For example, "123456" clicks positions 0 to 5.
            grid.performItemClick(null, c == '0' ? 10 : c - '1', 0);
        }
        // Runs once after all the digits, so the work posted by the key taps runs.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    static View row(RecyclerView list, int position, int id) {
        // Measured and laid out at a fixed 1080 by 4000 on every call so the rows are bound; a
        // position with no holder makes the lookup below throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Clicks the view showing this text inside the given view (a dialog's or a keypad's). */
    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
        // Runs what the click posted before the caller reads the result.
        ShadowLooper.idleMainLooper();
    }

    static void clickInLatestDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        // Needs the whole text to match; a partial match is passed over.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
