package com.lc.whpskjapp.bean_entity.picker;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One option of a picker or a multi-select list.
 */
public class PayTypeItem implements IPickerViewData {
    public String id;
    public String name;
    public boolean isSelected;

    public PayTypeItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
