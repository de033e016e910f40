package com.lc.whpskjapp.bean_entity.picker;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One hour of the day as a picker option, shown as "08:00-09:00".
 */
public class TimeDataItem implements IPickerViewData {
    public int hour;
    public String text;

    public TimeDataItem(int hour, String text) {
        this.hour = hour;
        this.text = text;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
