/*
 * Works as an option row for the pickerview wheel picker, since getPickerViewText returns title.
 * Two static helpers turn server items or plain strings into lists of IPickerViewData that the
 * picker can show.
 */
package com.lc.whpskjapp.bean_entity;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApplyAfterSalesDataItem implements IPickerViewData {

    public String title;
    /**
     * Gson fills id from the JSON key "val".
     */
    @SerializedName(value = "val")
    public String id;

    /**
     * Copies title and id into new items so the list element type becomes IPickerViewData. data
     * must not be null, and an empty list gives an empty result.
     */
    public static List<IPickerViewData> getRealData(List<ApplyAfterSalesDataItem> data) {
        List<IPickerViewData> tmpData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ApplyAfterSalesDataItem item = new ApplyAfterSalesDataItem();
            item.title = data.get(i).title;
            item.id = data.get(i).id;
            tmpData.add(item);
        }
        return tmpData;
    }

    /**
     * Each string becomes an item's title, and id is set to an empty string. For example,
     * ["a","b"] gives two rows, both with id "".
     */
    public static List<IPickerViewData> getRealData2(List<String> data) {
        List<IPickerViewData> tmpData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ApplyAfterSalesDataItem item = new ApplyAfterSalesDataItem();
            item.title = data.get(i);
            item.id = "";
            tmpData.add(item);
        }
        return tmpData;
    }

    @Override
    public String getPickerViewText() {
        return title;
    }
}
