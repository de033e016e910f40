/*
 * Left category column. Each ClassifyItem shows its title, an indicator line when isSelect is
 * true, and a background colour chosen from the selection and the store flag. The selection lives
 * in the items themselves, so selectByPosition rewrites every item's flag and then redraws.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bean_entity.ClassifyItem;

import java.util.List;

/**
 * 功能：左边列表
 */
public class ClassifyLeftAdapter extends BaseQuickAdapter<ClassifyItem, BaseViewHolder> {

    boolean isStore=false;

    public ClassifyLeftAdapter(List<ClassifyItem> data) {
        super(R.layout.item_classify_left_view, data);
    }

    /**
     * Does not redraw; the new flag applies from the next bind, for example after
     * selectByPosition.
     */
    public void setStore(boolean store) {
        isStore = store;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyItem item) {
        boolean isSelect=item.isSelect;
        helper.setVisible(R.id.left_line,isSelect);
        TextView titleTv = helper.getView(R.id.item_one_title_tv);
        // The text colour is reset on every bind, so it never depends on a previous item.
        titleTv.setTextColor(ContextCompat.getColor(getContext(),R.color.text_black));
        // Store mode uses gray_fa for the selected row and gray_f5 for the rest; otherwise white
        // and back_ground.
        if(isStore){
            helper.setBackgroundColor(R.id.parent,ContextCompat.getColor(getContext(),isSelect?R.color.gray_fa:R.color.gray_f5));
        }else{
            helper.setBackgroundColor(R.id.parent,ContextCompat.getColor(getContext(),isSelect?R.color.white:R.color.back_ground));
        }
        helper.setText(R.id.item_one_title_tv,item.title);
    }

    /**
     * Selects exactly one item when currentPos is in range; with 5 items and currentPos 2, only
     * index 2 becomes true. An out-of-range value such as -1 clears all of them.
     */
    public void selectByPosition(int currentPos)
    {
        for (int i = 0; i < getData().size(); i++)
        {
            getData().get(i).isSelect = currentPos == i;
        }
        notifyDataSetChanged();
    }
}
