// Stand-in for Android-PickerView 4.1.x (jcenter only, not served by any registry): a date/time picker: wheels for year, month, day, hour, minute and second (those the type shows), kept within the range. returnData() tells the listener the chosen date; setDate(c) turns the wheels to c.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private final WheelView year, month, day, hour, minute, second;
    private final Calendar start, end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : Calendar.getInstance();
        end = options.endDate != null ? (Calendar) options.endDate.clone() : Calendar.getInstance();
        if (options.startDate == null) {
            start.set(1900, Calendar.JANUARY, 1);
        }
        if (options.endDate == null) {
            end.set(2100, Calendar.DECEMBER, 31);
        }
        if (end.before(start)) {
            end.setTimeInMillis(start.getTimeInMillis());
        }
        WheelView[] wheels = new WheelView[6];
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel();
            // The stub appends the label to every item's text and never reads isCenterLabel. When
            // isCenterLabel is true, as it is by default, the library draws the label once, beside
            // the centre item.
            wheels[i].setLabel(options.labels[i]);
            wheels[i].setVisibility(options.type != null && i < options.type.length && options.type[i] ? View.VISIBLE : View.GONE);
        }
        year = wheels[0];
        month = wheels[1];
        day = wheels[2];
        hour = wheels[3];
        minute = wheels[4];
        second = wheels[5];
        year.setOnItemSelectedListener(index -> fillMonthAndDay(value(month), value(day)));
        month.setOnItemSelectedListener(index -> fillDay(value(day)));
        setDate(options.date != null ? options.date : Calendar.getInstance());
        initCustomLayout();
    }

    private static void fill(WheelView wheel, int from, int to, int selected, boolean yearFormat) {
        List<String> items = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            items.add(yearFormat ? String.valueOf(v) : String.format(Locale.US, "%02d", v));
        }
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        wheel.setCurrentItem(Math.max(from, Math.min(to, selected)) - from);
    }

    private static int value(WheelView wheel) {
        Object item = wheel.getAdapter().getItem(wheel.getCurrentItem());
        return item == null ? 0 : Integer.parseInt(item.toString());
    }

    private void fillMonthAndDay(int selectedMonth, int selectedDay) {
        int y = value(year);
        int from = y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int to = y == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        fill(month, from, to, selectedMonth, false);
        fillDay(selectedDay);
    }

    private void fillDay(int selectedDay) {
        int y = value(year);
        int m = value(month);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        boolean startMonth = y == start.get(Calendar.YEAR) && m == start.get(Calendar.MONTH) + 1;
        boolean endMonth = y == end.get(Calendar.YEAR) && m == end.get(Calendar.MONTH) + 1;
        int from = startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int to = endMonth ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(day, from, to, selectedDay, false);
    }

    /** Turns the wheels to a date, kept within the range. */
    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        } else if (c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
        fill(year, start.get(Calendar.YEAR), end.get(Calendar.YEAR), c.get(Calendar.YEAR), true);
        fillMonthAndDay(c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        fill(hour, 0, 23, c.get(Calendar.HOUR_OF_DAY), false);
        fill(minute, 0, 59, c.get(Calendar.MINUTE), false);
        fill(second, 0, 59, c.get(Calendar.SECOND), false);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(value(year), value(month) - 1, value(day), value(hour), value(minute), value(second));
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), clickView);
        }
    }
}
