/*
 * Shows a checklist of options with a CheckView bound to each item's isSelected flag. It also
 * reads the current picks back as comma-separated strings: getSelectedParams joins the id of each
 * selected item, and getSelectedParamsName joins their names. Both keep list order.
 */
package com.lc.whpskjapp.adapter.basequick;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bean_entity.picker.PayTypeItem;
import com.lc.whpskjapp.view.CheckView;

import java.util.List;

public class SelectParamsAdapter extends BaseQuickAdapter<PayTypeItem, BaseViewHolder> {
    private Context context;

    public SelectParamsAdapter(Context context, List<PayTypeItem> data) {
        super(R.layout.item_prams_select_view, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeItem item) {


        CheckView checkView = helper.getView(R.id.item_checkview);
        checkView.setCheck(item.isSelected);
        helper.setText(R.id.item_title_tv, item.name);


    }


    /**
     * checkIndex counts the selections found so far, so only the first one is added without a
     * leading comma. Example: with ids 3, 5 and 8 where 3 and 8 are selected, the result is "3,8".
     * With no selection, the result is "".
     */
    public String getSelectedParams() {



        String result = "";
        int checkIndex = 0;
        for (int i = 0; i < getData().size(); i++) {

            PayTypeItem paramsClass = getData().get(i);
            if (paramsClass.isSelected) {

                if (checkIndex == 0) {

                    result = result + paramsClass.id;
                } else {
                    result = result + "," + paramsClass.id;
                }
                checkIndex++;
            }

        }

        return result;

    }
    /**
     * Walks the list the same way as getSelectedParams but reads name, so the two strings line up
     * entry by entry.
     */
    public String getSelectedParamsName() {



        String result = "";
        int checkIndex = 0;
        for (int i = 0; i < getData().size(); i++) {

            PayTypeItem paramsClass = getData().get(i);
            if (paramsClass.isSelected) {

                if (checkIndex == 0) {

                    result = result + paramsClass.name;
                } else {
                    result = result + "," + paramsClass.name;
                }
                checkIndex++;
            }

        }

        return result;

    }
}
