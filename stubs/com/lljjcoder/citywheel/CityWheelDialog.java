// Stand-in for citypicker (citypickerview 5.x/6.x, jcenter/JitPack only, not served by any registry): the stand-in's picker window shared by both pickers: a Dialog with a cancel / title / confirm bar over three NumberPickers (province, city, district) that follow each other.
package com.lljjcoder.citywheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's pickers show WheelViews in a PopupWindow. This stub uses a Dialog of NumberPickers
 * instead, so it has no visible item count, shadows or custom divider lines.
 */
public class CityWheelDialog {

    /** What the dialog shows and opens on. */
    public static class Settings {
        public String title = "";
        public int titleTextSize = 18;
        public String titleTextColor = "#585858";
        public String titleBackgroundColor = "#ffffff";
        public String confirmText = "确定";
        public String confirmTextColor = "#0000ff";
        public int confirmTextSize = 16;
        public String cancelText = "取消";
        public String cancelTextColor = "#000000";
        public int cancelTextSize = 16;
        public int wheels = 3;
        public String province = "";
        public String city = "";
        public String district = "";
        public boolean[] cyclic = {false, false, false};
        public boolean showBackground = true;
    }

    public interface Callback {
        void onSelected(CustomCityData province, CustomCityData city, CustomCityData district);

        void onCancel();
    }

    private final List<CustomCityData> data;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private final List<List<CustomCityData>> shown = new ArrayList<>();
    private final Dialog dialog;

    public CityWheelDialog(Context context, List<CustomCityData> data, Settings s, final Callback callback) {
        this.data = data == null ? new ArrayList<CustomCityData>() : data;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(color(s.titleBackgroundColor, Color.WHITE));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView cancel = text(context, s.cancelText, s.cancelTextColor, s.cancelTextSize, pad);
        TextView title = text(context, s.title, s.titleTextColor, s.titleTextSize, pad);
        title.setGravity(Gravity.CENTER);
        TextView confirm = text(context, s.confirmText, s.confirmTextColor, s.confirmTextSize, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            shown.add(new ArrayList<CustomCityData>());
            pickers[i] = new NumberPicker(context);
            pickers[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            pickers[i].setVisibility(i < s.wheels ? NumberPicker.VISIBLE : NumberPicker.GONE);
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> fillFrom(level + 1, "", ""));
            row.addView(pickers[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < 3; i++) {
            pickers[i].setWrapSelectorWheel(s.cyclic != null && i < s.cyclic.length && s.cyclic[i]);
        }
        // Settings.showBackground is never read here, so the screen behind is not dimmed. The
        // library's picker dims it when that flag is true.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setOnCancelListener(d -> callback.onCancel());
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onCancel();
        });
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (!shown.get(0).isEmpty()) {
                callback.onSelected(current(0), current(1), current(2));
            }
        });
        select(s.province, s.city, s.district);
    }

    private static int color(String hex, int fallback) {
        try {
            return Color.parseColor(hex);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static TextView text(Context context, String text, String color, int sizeSp, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color(color, Color.BLACK));
        view.setTextSize(sizeSp);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** The place the wheel of a level is on; an empty place when that wheel has nothing. */
    private CustomCityData current(int level) {
        List<CustomCityData> items = shown.get(level);
        return items.isEmpty() ? new CustomCityData("", "") : items.get(pickers[level].getValue());
    }

    /** Refills the wheels from a level down, each opening on the named place (or its first place). */
    private void fillFrom(int level, String city, String district) {
        for (int i = level; i < 3; i++) {
            List<CustomCityData> items = i == 0 ? data : current(i - 1).getList();
            String name = i == 1 ? city : i == 2 ? district : "";
            fill(i, items, name);
        }
    }

    private void fill(int level, List<CustomCityData> items, String name) {
        shown.set(level, items);
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).getName();
            if (names[i].equals(name)) {
                index = i;
            }
        }
        NumberPicker picker = pickers[level];
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(index);
    }

    /** Turns the wheels to the named places (a name not found leaves that wheel on its first place). */
    public void select(String province, String city, String district) {
        fill(0, data, province == null ? "" : province);
        fillFrom(1, city == null ? "" : city, district == null ? "" : district);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }
}
