/*
 * Holds one goods attribute option used in the pickerview wheel, which shows title. The image and
 * isSelected fields serve a selection list, and getTestData builds placeholder options.
 */
package com.lc.whpskjapp.bean_entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttrItemData implements IPickerViewData {

    public String title;
    public String id;
    public String image;
    public boolean isSelected;

    /**
     * The picker wheel shows this text for each option, so a null title gives a blank row.
     */
    @Override
    public String getPickerViewText() {
        return title;
    }

    /**
     * Builds count options titled "title0", "title1" and so on. Every option gets the same fixed
     * image URL, and isSelected stays false.
     */
    public static List<GoodsAttrItemData> getTestData(int count){
        List<GoodsAttrItemData> data = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            GoodsAttrItemData itemData = new GoodsAttrItemData();
            itemData.image = "https://cdn.example/image/20220810/1660123554904701.png";
            itemData.title = "title"+i;
            data.add(itemData);
        }
        return data;
    }
}
