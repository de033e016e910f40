/*
 * Holds shared static resource arrays and builds list data from them. Each builder pairs an icon
 * in an array with the string at the same index of a string-array resource. The icon array's
 * length therefore sets the item count, and the string array must be at least that long. splitList
 * cuts any list into consecutive pages of a fixed size.
 */
package com.lc.whpskjapp.utils;

import android.content.Context;
import android.util.Log;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bean_entity.HomeKingKongItem;
import com.lc.whpskjapp.bean_entity.MyHelpItem;

import java.util.ArrayList;
import java.util.List;

//放列表数据
public class DataList {

    /**
     * These date bounds are kept as text in yyyy-MM-dd form.
     */
    public static String START_DATE_ = "1950-01-01";
    public static String START_DATE = "2021-01-01";
    public static String END_DATE = "2050-01-01";
    public static int[] homeIconIds = new int[]{
            R.drawable.home_icon01,
            R.drawable.home_icon02,
            R.drawable.home_icon03,
            R.drawable.home_icon04,
    };
    public static int[] homeBgIds = new int[]{
            R.drawable.home_bg01,
            R.drawable.home_bg02,
            R.drawable.home_bg03,
            R.drawable.home_bg04
    };
    //底部按钮图标
    public static int[] mIconUnselectIds = {
            R.drawable.tab1_normal,
            R.drawable.tab2_normal,
            R.drawable.tab3_normal,
            R.drawable.tab4_normal,
    };
    //底部按钮选中图标
    public static int[] mIconSelectIds = {
            R.drawable.tab1_pressed,
            R.drawable.tab2_pressed,
            R.drawable.tab3_pressed,
            R.drawable.tab4_pressed
    };
    //我的帮助图标
    public static int[] myHelpIconIds = {
            R.mipmap.my_help1,
            R.mipmap.my_help2,
            R.mipmap.my_help3,
            R.mipmap.my_help4,
            R.mipmap.my_help5,
            R.mipmap.my_help6,
    };

    //首页金刚
    public static int[] homeIconIds2 = {
            R.drawable.home_king_kong_icon01,
            R.drawable.home_king_kong_icon08,
            R.drawable.home_king_kong_icon03,
            R.drawable.home_king_kong_icon04,
            R.drawable.home_king_kong_icon05,
            R.drawable.home_king_kong_icon07,
    };

    //首页金刚 专题
    public static int[] homeIconIds3 = {
            R.drawable.mall_icon01,
            R.drawable.mall_icon02,
            R.drawable.mall_icon03,
            R.drawable.mall_icon04
    };

    //考虑到数据过多，进行分割
    public static List<List<?>> splitList(List<?> list, int pagesize) {
        // Null input, an empty list or a page size below 1 returns null rather than an empty list.
        if (list == null || list.size() == 0 || pagesize < 1) {
            return null;
        }
        List<List<?>> listArr = new ArrayList<List<?>>();
        int listSize = list.size();
        // Ceiling division: a size of 7 with page size 3 gives (7 + 2) / 3 = 3 pages.
        int page = (listSize + (pagesize - 1)) / pagesize;//向上取整，剩下的数作为最后一组
        for (int i = 0; i < page; i++) {
            // The end index is capped at the list size, so the last page may be shorter; for size
            // 7 and page size 3 the pages are [0,3), [3,6) and [6,7). subList returns views backed
            // by the input list, so a later structural change to the input invalidates them.
            List<?> subList = list.subList(i * pagesize, (((i + 1) * pagesize) > listSize) ? listSize : pagesize * (i + 1));
            listArr.add(subList);
        }
        return listArr;
    }

    //我的帮助
    public static List<MyHelpItem> getMyHelpList(Context context) {
        List<MyHelpItem> list = new ArrayList<>();
        String[] allName = context.getResources().getStringArray(R.array.my_help);
        // There are six icons, so R.array.my_help needs at least six names or an
        // ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < myHelpIconIds.length; i++) {
            MyHelpItem itemNomal = new MyHelpItem(allName[i], myHelpIconIds[i]);
            list.add(itemNomal);

        }
        return list;
    }


    //首页按钮
    public static List<HomeKingKongItem> getHomeHelpList(Context context) {
        List<HomeKingKongItem> list = new ArrayList<>();
        String[] allName = context.getResources().getStringArray(R.array.home_items);
        // Builds six items from homeIconIds2 and R.array.home_items, matched by index.
        for (int i = 0; i < homeIconIds2.length; i++) {
            HomeKingKongItem itemNomal = new HomeKingKongItem();
            itemNomal.name = allName[i];
            itemNomal.resource = homeIconIds2[i];
            Log.i("i", "getHomeHelpList" + homeIconIds2[i]);
            list.add(itemNomal);
        }
        return list;
    }

    //首页按钮
    public static List<HomeKingKongItem> getHomeHelpList3(Context context) {
        List<HomeKingKongItem> list = new ArrayList<>();
        String[] allName = context.getResources().getStringArray(R.array.mall_items);
        // Works like getHomeHelpList but builds four items from homeIconIds3 and
        // R.array.mall_items.
        for (int i = 0; i < homeIconIds3.length; i++) {
            HomeKingKongItem itemNomal = new HomeKingKongItem();
            itemNomal.name = allName[i];
            itemNomal.resource = homeIconIds3[i];
            Log.i("i", "getHomeHelpList" + homeIconIds3[i]);
            list.add(itemNomal);
        }
        return list;
    }

}
