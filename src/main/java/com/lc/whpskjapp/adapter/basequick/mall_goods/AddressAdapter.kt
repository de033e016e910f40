/*
 * Shows a list of AddressDataItem entries and marks the one whose is_first equals 1 as the
 * default, with a checked box and a visible default label. Tapping a row's default area reports
 * the box's current checked state and the row position to an OnItemSelectListenerWithPosition. The
 * adapter does not change is_first itself at that point; the caller updates the list through one
 * of the refreshDataByPosition overloads. setEdits shows or hides the set-default area for every
 * row.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods

import android.widget.CheckBox
import android.widget.FrameLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.AddressDataItem
import com.lc.whpskjapp.interfaces.OnItemSelectListenerWithPosition
import com.lc.whpskjapp.utils.TextUtil

class AddressAdapter(data: MutableList<AddressDataItem>) : BaseQuickAdapter<AddressDataItem, BaseViewHolder>(R.layout.item_address_view2, data) {
    /**
     * Adapter-wide edit mode; the set-default layout is shown only while this is true.
     */
    private var isEdit = false
    var onItemSelectListener: OnItemSelectListenerWithPosition? = null

    fun setSelectListener(params:OnItemSelectListenerWithPosition){
        onItemSelectListener=params
    }


    override fun convert(helper: BaseViewHolder, item: AddressDataItem) {
        val checkBox=helper.getView<CheckBox>(R.id.address_default_checkbox)
        val isDefault = item.is_first == 1
        checkBox.isChecked=isDefault
        // The listener is set again on each bind and reads layoutPosition when clicked, so it
        // reports the row's position at click time.
        helper.getView<FrameLayout>(R.id.address_default_views).setOnClickListener {
            onItemSelectListener?.onSelect(checkBox.isChecked,helper.layoutPosition)
        }
        helper.setText(R.id.address_name_tv,TextUtil.replaceEmpty(item.name))
        helper.setText(R.id.phone_tv,TextUtil.replaceEmpty(item.mobile))
        helper.setText(R.id.address_city_tv,TextUtil.replaceEmpty(item.cur_address))
        helper.setText(R.id.address_address_tv,TextUtil.replaceEmpty(item.address))
        helper.setVisible(R.id.address_default_tv,isDefault)
        helper.setGone(R.id.address_set_default_layout,!isEdit)
    }

    /**
     * Makes position the only default. With three items and position 1, is_first becomes 0, 1, 0;
     * a position outside the list clears every default.
     */
    fun refreshDataByPosition(position:Int){
        for (i in 0..data.size-1){
            data[i].is_first=if (position==i) 1 else 0
        }
        notifyDataSetChanged()
    }

    /**
     * Sets one item's flag without touching the others, so more than one row can end up with
     * is_first 1. A position outside data throws.
     */
    fun refreshDataByPosition(position: Int,is_default:Int){
        data[position].is_first=is_default
        notifyDataSetChanged()
    }

    fun setEdits(params:Boolean){
        isEdit=params
        notifyDataSetChanged()
    }
}
