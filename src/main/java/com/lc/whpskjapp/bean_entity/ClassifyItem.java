/*
 * Holds one category node, which may nest child categories. Static helpers build placeholder lists
 * or add a leading "全部" entry for a category filter.
 */
package com.lc.whpskjapp.bean_entity;

import java.util.ArrayList;
import java.util.List;

public class ClassifyItem {

    /**
     * id : 2
     * title : 金毛成犬
     * logo : /file/attached/image/20200825/20200825112034_33941.png
     */
    public String id;
    public String title;
    public String logo;
    public String picurl; // 进化品牌返回的图片地址
    /**
     * Holds nested ClassifyItem nodes, so a tree of categories can come from one JSON object.
     */
    public List<ClassifyItem> child;
    public List<ClassifyItem> child_product; // 进化品牌的分类列表
    public boolean isSelect;

    /**
     * Builds count numbered entries with only the first one marked selected. count 3 gives
     * isSelect true, false, false.
     */
    public static ArrayList<ClassifyItem> getTestData(int count) {
        ArrayList<ClassifyItem> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ClassifyItem classifyItem = new ClassifyItem();
            classifyItem.title = "分类" + i;
            classifyItem.isSelect = i == 0;
            list.add(classifyItem);
        }
        return list;
    }

    /**
     * Returns a new list with an entry titled "全部" first, marked selected and with no id, followed
     * by every item from data. The items in data keep their own isSelect flags, and data must not
     * be null.
     */
    public static ArrayList<ClassifyItem> getAllTypeData(ArrayList<ClassifyItem> data) {
        ArrayList<ClassifyItem> tempData = new ArrayList<>();
        ClassifyItem allClassifyItem = new ClassifyItem();
        allClassifyItem.title = "全部";
        allClassifyItem.isSelect = true;
        tempData.add(allClassifyItem);
        tempData.addAll(data);
        return tempData;
    }
}
