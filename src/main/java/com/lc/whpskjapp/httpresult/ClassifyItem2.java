/*
 * Picker entry whose displayed text is its title.
 */
package com.lc.whpskjapp.httpresult;

import com.contrarywind.interfaces.IPickerViewData;

public class ClassifyItem2 implements IPickerViewData {
    public String title;
    public String id;

    /**
     * Stores the int id as its decimal string, so 7 becomes "7".
     */
    public ClassifyItem2(int id,String title) {
        this.id = id+"";
        this.title = title;
    }

    public String getPickerViewText() {
        return title;
    }

}
