/*
 * Holds one id and title pair that the pickerview wheel shows by its title.
 */
package com.lc.whpskjapp.bean_entity;

import com.contrarywind.interfaces.IPickerViewData;

public class NormalDataItem implements IPickerViewData{

    public String id;
    public String title;

    @Override
    public String getPickerViewText() {
        return title;
    }
}
