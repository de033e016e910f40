/*
 * Renders each statistics detail row as four label/value pairs whose meaning depends on
 * current_type, a mode set from outside through setCurrent_type. convert asks getKeyByType for
 * each label and getValueByType for each value at positions 1 to 4, so the two switches must stay
 * in step for every mode. Modes 0 and 2 describe farm records (farm, amount, treatment, time), and
 * modes 1 and 3 describe product records (product, output, stock, time). Values carry units such
 * as "头", "kg" or "吨". Any mode outside 0 to 3 gives empty labels and values.
 */
package com.lc.whpskjapp.adapter.basequick;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bean_entity.DataStatisticsDetailItem;

import java.util.List;

public class DataStatisticsDetailListAdapter extends BaseQuickAdapter<DataStatisticsDetailItem, BaseViewHolder> {


    /**
     * Defaults to 0, so the farm layout with head counts shows until setCurrent_type is called.
     */
    private int current_type = 0;


    public DataStatisticsDetailListAdapter(List<DataStatisticsDetailItem> data) {
        super(R.layout.item_data_statistics_view, data);
    }

    /**
     * Does not notify the adapter, so rows already bound keep their old text until they are bound
     * again. Set the mode before setting or refreshing the data.
     */
    public void setCurrent_type(int current_type) {
        this.current_type = current_type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataStatisticsDetailItem item) {


        helper.setText(R.id.key_tv, getKeyByType(1));

        helper.setText(R.id.key_tv2, getKeyByType(2));


        helper.setText(R.id.key_tv3, getKeyByType(3));

        helper.setText(R.id.key_tv4, getKeyByType(4));


        helper.setText(R.id.value_tv, getValueByType(item, 1));

        helper.setText(R.id.value_tv2, getValueByType(item, 2));


        helper.setText(R.id.value_tv3, getValueByType(item, 3));

        helper.setText(R.id.value_tv4, getValueByType(item, 4));


    }


    /**
     * True for modes 1 and 3, the only modes in which both switches have a position 5.
     */
    private boolean isValue5Visible() {

        return current_type == 1 || current_type == 3;

    }


    /**
     * Returns the label for one column. An unknown mode or position breaks out of the switch and
     * ends at the empty string. Example: mode 2 with pos 2 gives "重量".
     */
    private String getKeyByType(int pos) {


        switch (current_type) {
            case 0:

                switch (pos) {
                    case 1:
                        return "养殖场";
                    case 2:
                        return "数量";
                    case 3:
                        return "处理方式";
                    case 4:
                        return "时间";
                }


                break;
            case 1:

                switch (pos) {
                    case 1:
                        return "产品";
                    case 2:
                        return "生产量";
                    case 3:
                        return "库存";
                    case 4:
                        return "时间";
                    case 5:
                        return "处理厂";
                }


                break;
            case 2:
                switch (pos) {
                    case 1:
                        return "养殖场";
                    case 2:
                        return "重量";
                    case 3:
                        return "处理方式";
                    case 4:
                        return "时间";
                }
                break;

            case 3:
                switch (pos) {
                    case 1:
                        return "产品";
                    case 2:
                        return "生产量";
                    case 3:
                        return "库存";
                    case 4:
                        return "时间";
                    case 5:
                        return "去向";
                }
                break;

        }
        return "";

    }


    /**
     * fang_type 1是发酵
     */
    private String getValueByType(DataStatisticsDetailItem item, int pos) {

        // A null item gives an empty string for every column.
        if (item == null) {
            return "";
        }


        switch (current_type) {
            case 0:

                switch (pos) {
                    case 1:
                        return item.factory_name;
                    case 2:
                        // The count is joined to its unit by string concatenation; for example,
                        // pig_number 12 shows "12头".
                        return item.pig_number + "头";
                    case 3:

                        // Only the exact string "2" selects "高温". Empty, null or any other value,
                        // including "1", shows "硫酸".
                        if (!TextUtils.isEmpty(item.fang_type) && item.fang_type.equals("2")) {

                            return "高温";

                        } else {
                            return "硫酸";
                        }
                    case 4:
                        return item.ru_time;
                }


                break;
            case 1:

                switch (pos) {
                    case 1:
                        return item.title;
                    case 2:
                        // Mode 1 shows quantities in kg. For example, num 50 and num_now 20 show
                        // "50kg" and "20kg".
                        return item.num + "kg";
                    case 3:
                        return item.num_now + "kg";
                    case 4:
                        return item.create_time;
                    case 5:
                        return item.create_time;
                }


                break;

            case 2:
                switch (pos) {
                    case 1:
                        return item.factory_name;
                    case 2:
                        return item.rtn_freight + "吨";
                    case 3:
                        // In mode 2, only "1" gives a label; any other fang_type leaves the column
                        // blank.
                        if (!TextUtils.isEmpty(item.fang_type) && item.fang_type.equals("1")) {


                            return "发酵";

                        } else {
                            return "";
                        }


                    case 4:
                        return item.create_time;
                }


                break;

            // Reads the same fields as mode 1 but in 吨. For example, num 5 shows "5吨".
            case 3:
                switch (pos) {
                    case 1:
                        return item.title;
                    case 2:
                        return item.num + "吨";
                    case 3:
                        return item.num_now + "吨";
                    case 4:
                        return item.create_time;
                    case 5:
                        return item.create_time;
                }
                break;

        }
        return "";
    }
}
