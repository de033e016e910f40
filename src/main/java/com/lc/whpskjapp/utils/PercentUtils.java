package com.lc.whpskjapp.utils;

import com.lc.whpskjapp.bean_entity.PieChartItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The percentage shown for a tapped pie slice.
 */
public class PercentUtils {

    /**
     * The share (bi) of each slice the pie draws, in slice order: PieChartTool leaves out items
     * whose share is 0, so they are left out here too and a slice index picks its own share.
     */
    public static List getRealXValues(List<PieChartItem> list) {
        List<String> values = new ArrayList<>();
        for (PieChartItem item : list) {
            if (Float.parseFloat(item.bi) != 0) {
                values.add(item.bi);
            }
        }
        return values;
    }

    /** A share as percentage text with two decimals: "12.345" gives "12.35%". */
    public static String format(String value) {
        try {
            return new BigDecimal(value.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "%";
        } catch (Exception e) {
            return value + "%";
        }
    }
}
