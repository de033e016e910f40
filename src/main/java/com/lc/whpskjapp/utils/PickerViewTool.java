/*
 * Shows bottom-anchored picker dialogs built with the Android-PickerView library and passes the
 * user's choice back through callback interfaces. Each show method builds a picker with a custom
 * layout. The confirm view calls returnData and then dismiss, so the selection listener gets the
 * wheel positions. The cancel view only dismisses. The built picker is kept in one of two static
 * fields, because the click handlers inside the custom layout read the field at click time;
 * building a new picker of the same kind replaces the reference. Each method then moves the dialog
 * to the bottom edge at full width, loads the data for option pickers, and calls show.
 */
package com.lc.whpskjapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bean_entity.picker.PayTypeItem;
import com.lc.whpskjapp.bean_entity.picker.PickerType;
import com.lc.whpskjapp.bean_entity.picker.TimeDataItem;
import com.lc.whpskjapp.httpresult.ClassifyItem2;
import com.lc.whpskjapp.interfaces.OnDatePickerSelectListener;
import com.lc.whpskjapp.interfaces.OnItemViewClickCallBack;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds only static helpers and the two shared picker references, so it has no per-instance state.
 */
public class PickerViewTool {

    public static String END_DATE = "2026-12-31";

    /**
     * Set by onShowDatePickerView and showDatePicker just before show. The confirm and cancel
     * handlers of whichever time picker is open act on the picker most recently stored here.
     */
    private static TimePickerView datePickerView;
    /**
     * Shared by showPickerView, showPickerView2 and showSelectPayTypePickerView. Their confirm and
     * cancel handlers act on whatever picker this field holds when the click happens.
     */
    private static OptionsPickerView optionsPickerView;
    /**
     * Builds a new list on every call, so callers can take a subList without affecting other
     * callers. In each entry the first constructor argument equals the list index, from 0 to 23.
     * For example, subList(8, 20) yields the slots "08:00-09:00" through "19:00-20:00". The last
     * slot ends at "00:00", which showDatePicker treats as midnight of the next day.
     */
    public static List<TimeDataItem> timeList() {
        List<TimeDataItem> timeList = new ArrayList<>();
        timeList.add(new TimeDataItem(0,"00:00-01:00"));
        timeList.add(new TimeDataItem(1,"01:00-02:00"));
        timeList.add(new TimeDataItem(2,"02:00-03:00"));
        timeList.add(new TimeDataItem(3,"03:00-04:00"));
        timeList.add(new TimeDataItem(4,"04:00-05:00"));
        timeList.add(new TimeDataItem(5,"05:00-06:00"));
        timeList.add(new TimeDataItem(6,"06:00-07:00"));
        timeList.add(new TimeDataItem(7,"07:00-08:00"));
        timeList.add(new TimeDataItem(8,"08:00-09:00"));
        timeList.add(new TimeDataItem(9,"09:00-10:00"));
        timeList.add(new TimeDataItem(10,"10:00-11:00"));
        timeList.add(new TimeDataItem(11,"11:00-12:00"));
        timeList.add(new TimeDataItem(12,"12:00-13:00"));
        timeList.add(new TimeDataItem(13,"13:00-14:00"));
        timeList.add(new TimeDataItem(14,"14:00-15:00"));
        timeList.add(new TimeDataItem(15,"15:00-16:00"));
        timeList.add(new TimeDataItem(16,"16:00-17:00"));
        timeList.add(new TimeDataItem(17,"17:00-18:00"));
        timeList.add(new TimeDataItem(18,"18:00-19:00"));
        timeList.add(new TimeDataItem(19,"19:00-20:00"));
        timeList.add(new TimeDataItem(20,"20:00-21:00"));
        timeList.add(new TimeDataItem(21,"21:00-22:00"));
        timeList.add(new TimeDataItem(22,"22:00-23:00"));
        timeList.add(new TimeDataItem(23,"23:00-00:00"));
        return timeList;
    }

    /**
     * Shows a single-wheel options picker over itemList. For PickerType.IDENTITY, confirming calls
     * the callback with 0 as its first argument, the name "IDENTITY" and the selected item. For
     * any other type, setPicker and the callback switch both do nothing, so the wheel stays empty
     * and no callback is made.
     */
    public static void showPickerView(final Context context,final List<ClassifyItem2> itemList ,
                                      PickerType type ,
                                      final OnItemViewClickCallBack onItemViewClickCallBack){
        // options1 is the index of the selected row in itemList. The other two wheel indexes are
        // not used, because only one list is loaded.
        optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3,
                                        View v) {

                switch (type){
                    case IDENTITY:
                        String title = itemList.get(options1).title;
                        onItemViewClickCallBack.onItemViewClickCallBack(0,PickerType.IDENTITY.name(),itemList.get(options1));
                        break;
                }
            }
        }).setLayoutRes(R.layout.dialog_picker_time_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The ids come from dialog_picker_time_layout, so these lookups depend on that
                // layout containing all three views.
                TextView dialogTimeTitleTv = v.findViewById(R.id.dialog_time_title_tv);
                TextView completeTv = v.findViewById(R.id.dialog_time_complete_tv);
                TextView cancleTv = v.findViewById(R.id.dialog_time_cancle_tv);

                completeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData hands the current wheel position to the
                        // OnOptionsSelectListener above. It runs before dismiss so that the
                        // selection is reported while the picker still holds it.
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                    }
                });
                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel closes the dialog without calling returnData, so the callback
                        // never fires. Tapping outside has the same effect because the builder
                        // sets outside-cancel to true.
                        optionsPickerView.dismiss();
                    }
                });

            }
        }).setDividerColor(context.getResources().getColor(R.color.line_light))
                .setTextColorCenter(context.getResources().getColor(R.color.text_black))
                .setBgColor(context.getResources().getColor(R.color.transparent))
                .setOutSideCancelable(true)
                .setContentTextSize(15)
                .setLineSpacingMultiplier(3.2f)
                .isDialog(true)
                .build();

        // The dialog exists because the builder set isDialog(true); the null check skips the
        // restyling when there is no dialog. The container is stretched to full width, given
        // bottom gravity and zero side margins, so the picker spans the screen edge to edge.
        Dialog mDialog = optionsPickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            optionsPickerView.getDialogContainerLayout().setLayoutParams(params);

            // The window gets the slide animation style and bottom gravity, so the sheet slides up
            // from the bottom of the screen.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

        // Data is loaded after build and before show. Only IDENTITY loads itemList.
        switch (type){
            case IDENTITY:
                // A single list passed to setPicker produces one wheel. The text of each row comes
                // from the item itself.
                optionsPickerView.setPicker(itemList);
                break;
        }


        // Shows the dialog. The result arrives later, asynchronously, through the select listener
        // when confirm is tapped.
        optionsPickerView.show();

    }

    /**
     * Works like showPickerView but accepts a list of any element type. The callback's first
     * argument is the selected index options1, not 0. It also uses text size 16 and forces the
     * dialog window itself to the full display width.
     */
    public static void showPickerView2(final Context context, final List<?> itemList , PickerType type,
                                       final OnItemViewClickCallBack onItemViewClickCallBack){
        optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3,
                                        View v) {
                switch (type){
                    case IDENTITY:
                        // The callback gets the index, the name "IDENTITY", and the element at
                        // that index as a plain Object.
                        onItemViewClickCallBack.onItemViewClickCallBack(options1,PickerType.IDENTITY.name(),itemList.get(options1));
                        break;
                }
            }
        }).setLayoutRes(R.layout.dialog_picker_time_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // These views come from the same layout as in showPickerView, so the same confirm
                // and cancel behaviour applies.
                TextView dialogTimeTitleTv = v.findViewById(R.id.dialog_time_title_tv);
                TextView completeTv = v.findViewById(R.id.dialog_time_complete_tv);
                TextView cancleTv = v.findViewById(R.id.dialog_time_cancle_tv);
                completeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This fires onOptionsSelect above with the wheel's current index and then
                        // closes the dialog.
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                    }
                });
                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionsPickerView.dismiss();
                    }
                });

            }
        }).setDividerColor(context.getResources().getColor(R.color.line_light))
                .setTextColorCenter(context.getResources().getColor(R.color.text_black))
                .setBgColor(context.getResources().getColor(R.color.transparent))
                .setOutSideCancelable(true)
                .setContentTextSize(16)
                .setLineSpacingMultiplier(3.2f)
                .isDialog(true)
                .build();

        // The dialog is present only because isDialog(true) was set on the builder.
        Dialog mDialog = optionsPickerView.getDialog();

        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            // Full-width, bottom-gravity container params with zero side margins, the same as in
            // the other option pickers.
            optionsPickerView.getDialogContainerLayout().setLayoutParams(params);

            Window win = mDialog.getWindow();

            // The window attributes are edited in place and applied by setAttributes below.
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // Removing the decor view's padding takes away the inset around the dialog content, so
            // the content can reach the screen edges.
            win.getDecorView().setPadding(0, 0, 0, 0);
            // This overwrites the MATCH_PARENT width set just above with the display width in
            // pixels. The pixel value is the one that setAttributes applies.
            lp.width = win.getWindowManager().getDefaultDisplay().getWidth();

            win.setAttributes(lp);

            if (win != null) {
                win.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                win.setGravity(Gravity.BOTTOM);   //改成Bottom,底部显示
            }

        }

        switch (type){
            case IDENTITY:
                // As in showPickerView, only IDENTITY loads data. Any other type leaves the wheel
                // empty.
                optionsPickerView.setPicker(itemList);
                break;
        }

        optionsPickerView.show();

    }

    /**
     * Shows a date picker limited to the range from startTime to lastTime, both in "yyyy-MM-dd"
     * form. The wheels start at the current date. The three flags choose the year, month and day
     * wheels. A type of "hhmm" also adds hour and minute wheels, and the seconds wheel is always
     * hidden. On confirm, the callback gets 0, the type string and the selected Date.
     */
    public static void onShowDatePickerView(final Context context, final String startTime, final String lastTime
            , final String type
            , final boolean isShowYear
            , final boolean isShowMonth
            , final boolean isShowDay
            , final OnItemViewClickCallBack onItemViewClickCallBack){

        Calendar startCalendar = Calendar.getInstance();
        Calendar currentCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

        // An empty startTime uses a fixed lower bound set in code.
        if (StringUtils.isEmpty(startTime)) {
            startCalendar.set(2019, 0, 1);
        } else {
            // The parts are taken as year, month and day. Calendar months are zero-based, so a
            // month part of "03" becomes Calendar month 2. A part that is not a number throws
            // NumberFormatException, and fewer than three parts throws
            // ArrayIndexOutOfBoundsException.
            String[] ss = startTime.split("-");
            startCalendar.set(Integer.valueOf(ss[0]), Integer.valueOf(ss[1]) - 1, Integer.valueOf(ss[2]));
        }
        // Without lastTime, the upper bound is today, so future dates cannot be picked.
        if (!TextUtil.isNull(lastTime)) {
            String[] ss1 = lastTime.split("-");
            endCalendar.set(Integer.valueOf(ss1[0]), Integer.valueOf(ss1[1]) - 1, Integer.valueOf(ss1[2]));
        } else {
            endCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH));
        }

        currentCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH));

        // The listener receives the Date built from the visible wheels. Fields whose wheels are
        // hidden keep the values they had in the initial date.
        datePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date startDate, View v) {

                // Logs the selected date, formatted by DateTimeUtils, at error level under a fixed
                // tag.
                Log.e("pvTime=====", DateTimeUtils.getYYMMDD(startDate));

                // type is passed through unchanged, so the caller can tell which field this picker
                // was opened for.
                onItemViewClickCallBack.onItemViewClickCallBack(0,type,startDate);


            }
        })
                .setDate(currentCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setLayoutRes(R.layout.dialog_picker_datetime_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // These ids come from dialog_picker_datetime_layout, which is also used by
                        // showDatePicker.
                        TextView completeTv = v.findViewById(R.id.dialog_datetime_complete_tv);
                        TextView cancleTv = v.findViewById(R.id.dialog_datetime_cancle_tv);
                        completeTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData runs onTimeSelect above with the selected date, and
                                // then the dialog closes.
                                datePickerView.returnData();
                                datePickerView.dismiss();

                            }
                        });
                        cancleTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel closes the dialog without reporting a date.
                                datePickerView.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(context.getResources().getColor(R.color.line))
                .setTextColorCenter(context.getResources().getColor(R.color.text_black))
                .setBgColor(context.getResources().getColor(R.color.transparent))
                .setContentTextSize(15)
                .setType(new boolean[]{
                        isShowYear,
                        isShowMonth,
                        isShowDay,
                        type.equals("hhmm") ? true : false,  //时
                        type.equals("hhmm") ? true : false,  //分
                        false         //秒
                })
                .isCenterLabel(false)
                .setLineSpacingMultiplier(3.2f)
                .isDialog(true)
                .build();

        // The same bottom-sheet styling as the option pickers. No outside-cancel setting is
        // applied on this builder.
        Dialog mDialog = datePickerView.getDialog();

        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            datePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

        // The picker reuses the datePickerView field, so a picker still open from showDatePicker
        // would lose its reference here.
        datePickerView.show();

    }

    /**
     * Lets the user pick a calendar date on the year, month and day wheels, plus a one-hour slot
     * on a separate hour wheel. The hour wheel offers the slots from startHour up to endHour - 1.
     * On confirm, the listener gets "yyyy-MM-dd HH:mm-HH:mm", but only if the chosen slot has not
     * already ended. Otherwise a toast asks the user to choose again.
     */
    public static void showDatePicker(final Context context,String endDate, final int startHour,
                                      final int endHour, final OnDatePickerSelectListener listener) {
        // A one-element array lets the anonymous wheel listener and onTimeSelect share the chosen
        // slot text, because a captured local cannot be reassigned.
        final String[] hourStr = {""};
        Calendar currentCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

        // This is the current hour of the day, from 0 to 23. It decides both the earliest date and
        // the hour slot selected at the start.
        int hour = currentCalendar.get(Calendar.HOUR_OF_DAY);

        // Once the current hour reaches endHour, no slot is left today, so the earliest date moves
        // to tomorrow. For example, with endHour 20 at 21:15, the range starts tomorrow.
        if (hour >= endHour) {
            currentCalendar.add(Calendar.DAY_OF_MONTH, 1);
            currentCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH));
        } else {
            currentCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH));

        }


        // endDate sets the last selectable date. It must be
        // "yyyy-MM-dd". A non-numeric part throws NumberFormatException, and fewer than three
        // parts throws ArrayIndexOutOfBoundsException.
        if (!TextUtil.isNull(endDate)) {
            String[] ss1 = endDate.split("-");
            endCalendar.set(Integer.valueOf(ss1[0]), Integer.valueOf(ss1[1]) - 1, Integer.valueOf(ss1[2]));
        } else {
            // Without endDate, the range ends on the earliest date, so only one day can be picked.
            endCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH));

        }

        datePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String timer = "", timerCompare = "";
                int monthNow;
                int dayNow;
                Calendar calSelect = Calendar.getInstance();
                calSelect.setTime(date);
                // Calendar months are zero-based, so 1 is added. Month and day are then
                // zero-padded: 3 becomes "03", and 12 stays "12".
                monthNow = calSelect.get(Calendar.MONTH) + 1;
                dayNow = calSelect.get(Calendar.DAY_OF_MONTH);

                String month = monthNow > 9 ? "" + monthNow : "0" + monthNow;
                String day = dayNow > 9 ? "" + dayNow : "0" + dayNow;
                // An example result is "yyyy-MM-dd 14:00-15:00", with the date followed by the
                // full slot text.
                timer = calSelect.get(Calendar.YEAR) + "-" + month + "-" + day + " " + hourStr[0];
                // compare against the end of the selected hour slot ("HH:mm-HH:mm" -> second part)
                timerCompare = calSelect.get(Calendar.YEAR) + "-" + month + "-" + day + " " + hourStr[0].substring(6, 11);
                try {
                    // timerCompare is parsed into epoch milliseconds, which are compared with the
                    // current time below.
                    long compareLongTime = DateTimeUtils.getStringLongTime(timerCompare);
                    // A slot ending at "00:00" ends at midnight of the following day.
                    if ("00:00".equals(hourStr[0].substring(6, 11))) {
                        // 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day.
                        compareLongTime += 24L * 60 * 60 * 1000;
                    }
                    // An ended slot only shows the toast. The dialog still closes after
                    // returnData, so the user must open the picker again.
                    if (compareLongTime < DateTimeUtils.getNowLongTime()) {
                        ToastUtils.showShort("您选择的时间已过期，请重新选择");
                    } else {
                        listener.onSelect(timer);
                    }
                } catch (ParseException e) {
                    // If parsing fails, only the stack trace is printed, and neither the listener
                    // nor the toast is triggered.
                    e.printStackTrace();
                }
            }
        })
                .setDate(currentCalendar)
                .setRangDate(currentCalendar, endCalendar)
                .setLayoutRes(R.layout.dialog_picker_datetime_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView completeTv = v.findViewById(R.id.dialog_datetime_complete_tv);
                        TextView cancleTv = v.findViewById(R.id.dialog_datetime_cancle_tv);
                        // The extra hour wheel is part of the layout and is made visible here.
                        // onShowDatePickerView never touches it.
                        WheelView hourPickerView = (WheelView) v.findViewById(R.id.my_hour_wheelview);
                        hourPickerView.setVisibility(View.VISIBLE);
                        hourPickerView.setCyclic(false);
                        // subList covers indexes startHour up to endHour - 1. It needs 0 <=
                        // startHour <= endHour <= 24, or it throws IndexOutOfBoundsException.
                        List<TimeDataItem> dataItemList = timeList().subList(startHour, endHour);
                        int currentIndex = 0;
                        // Selects the slot that starts at the next full hour. For example, at
                        // 13:40 the hour is 13, so the slot for hour 14, "14:00-15:00", is chosen.
                        // If no slot matches, for example when the next hour lies outside the
                        // range, the index stays 0, which is the first slot.
                        for (int i = 0; i < dataItemList.size(); i++) {
                            if (hour+1 == dataItemList.get(i).hour) {
                                currentIndex = i;
                                break;
                            }
                        }
                        // hourStr is set here so that confirming without scrolling still has a
                        // slot. The substring(6, 11) in onTimeSelect expects this text to be in
                        // "HH:mm-HH:mm" form.
                        hourStr[0] = dataItemList.get(currentIndex).toString();
                        // The adapter shows the items of the sublist, so a wheel index maps
                        // directly into dataItemList.
                        hourPickerView.setAdapter(new ArrayWheelAdapter<TimeDataItem>(dataItemList));
                        hourPickerView.setCurrentItem(currentIndex);//初始化时显示的数据
                        hourPickerView.setTextSize(15);
                        hourPickerView.setLineSpacingMultiplier(2.8f);
                        hourPickerView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                hourStr[0] = dataItemList.get(index).toString();
                                // A scroll of the hour wheel only records the slot. The listener,
                                // or the expired-slot toast, fires on confirm.
                            }
                        });

                        completeTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData makes the library run onTimeSelect with the date
                                // wheels' value, which is then combined with the hourStr recorded
                                // by the hour wheel.
                                datePickerView.returnData();
                                datePickerView.dismiss();
                            }
                        });

                        cancleTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel closes the dialog without a result, so the listener is
                                // never called.
                                datePickerView.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(context.getResources().getColor(R.color.line))
                .setTextColorCenter(context.getResources().getColor(R.color.text_black))
                .setBgColor(context.getResources().getColor(R.color.transparent))
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.8f)
                .isDialog(true)
                .setType(new boolean[]{
                        true,
                        true,
                        true,
                        false,  //时
                        false,  //分
                        false         //秒
                })
                .setLabel("年", "月", "日", "时", "分", "")
                .build();

        // The same bottom, full-width dialog styling as the other pickers.
        Dialog mDialog = datePickerView.getDialog();

        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            datePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

        datePickerView.show();
    }



    /**
     * Works like showPickerView for a list of PayTypeItem with PickerType.PAYTYPE. The callback
     * gets the selected index, the name "PAYTYPE" and the chosen PayTypeItem. Any other type
     * leaves the wheel empty and makes no callback.
     */
    public static void showSelectPayTypePickerView(final Context context, final List<PayTypeItem> itemList , PickerType type,
                                                   final OnItemViewClickCallBack onItemViewClickCallBack){
        optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3,
                                        View v) {

                switch (type){

                    case PAYTYPE:
                       itemList.get(options1).getPickerViewText();
                       // options1 is used both as the callback's position argument and to look up
                       // the item in itemList.
                       onItemViewClickCallBack.onItemViewClickCallBack(options1,PickerType.PAYTYPE.name(),itemList.get(options1));
                        break;
                }

            }
        }).setLayoutRes(R.layout.dialog_picker_time_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView dialogTimeTitleTv = v.findViewById(R.id.dialog_time_title_tv);
                TextView completeTv = v.findViewById(R.id.dialog_time_complete_tv);
                TextView cancleTv = v.findViewById(R.id.dialog_time_cancle_tv);

                completeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This fires the PAYTYPE branch of the select listener with the current
                        // wheel index, and then closes the dialog.
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                    }
                });
                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionsPickerView.dismiss();
                    }
                });
            }
        }).setDividerColor(context.getResources().getColor(R.color.line_light))
                .setTextColorCenter(context.getResources().getColor(R.color.text_black))
                .setBgColor(context.getResources().getColor(R.color.transparent))
                .setOutSideCancelable(true)
                .setContentTextSize(15)
                .setLineSpacingMultiplier(3.2f)
                .isDialog(true)
                .build();

        // Only a dialog-mode picker has a dialog, so the styling below runs only when one exists.
        Dialog mDialog = optionsPickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            optionsPickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

        // Only PAYTYPE loads itemList into the wheel.
        switch (type){
            case PAYTYPE:
                optionsPickerView.setPicker(itemList);
                break;
        }


        // Shows the sheet. The selection comes back later through onItemViewClickCallBack.
        optionsPickerView.show();

    }


}
