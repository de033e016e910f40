package com.lc.whpskjapp.configs;

/**
 * Titles of the statistics screens. Chart positions: 1 dead pigs, 2 powder, 3 biogas, 4 power;
 * detail families (child_position): 1 dead pigs, 2 powder, each with a collection tab (0) and a
 * production tab (1). Unknown positions give "".
 */
public class AreaTypes {

    private static String name(int position) {
        switch (position) {
            case 1:
                return "病死猪";
            case 2:
                return "粉物";
            case 3:
                return "沼气";
            case 4:
                return "发电";
        }
        return "";
    }

    /** Title of a line chart block, e.g. 1 gives "病死猪统计". */
    public static String getStringByPosition(int position) {
        return name(position).isEmpty() ? "" : name(position) + "统计";
    }

    /** Caption of a line chart: what its values measure. */
    public static String getChartTitleStringByPosition(int position) {
        switch (position) {
            case 1:
                return "数量(头)";
            case 2:
                return "重量(吨)";
            case 3:
                return "产量(立方米)";
            case 4:
                return "发电量(度)";
        }
        return "";
    }

    /** Title of a pie chart block, e.g. 2 gives "粉物占比". */
    public static String getStringByPosition2(int position) {
        return name(position).isEmpty() ? "" : name(position) + "占比";
    }

    /** Month selector text of a detail family, e.g. (1, "2021-03") gives "2021年03月". */
    public static String getStringByPosition(int childPosition, String yyyyMM) {
        if (name(childPosition).isEmpty() || yyyyMM == null) {
            return "";
        }
        String[] parts = yyyyMM.split("-");
        return parts.length < 2 ? yyyyMM : parts[0] + "年" + parts[1] + "月";
    }

    /** Title of a detail family's tab, e.g. (2, 1) gives "粉物生产". */
    public static String getChildTitleStringByPosition(int childPosition, int tab) {
        if (childPosition != 1 && childPosition != 2) {
            return "";
        }
        return name(childPosition) + (tab == 0 ? "回收" : "生产");
    }
}
