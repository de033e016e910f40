/*
 * Binds PersonPinDataItem rows into a list with a multi-select edit mode. The adapter-wide isType
 * and isEdit flags are changed through refreshType and setEdit, which rebind every row. Selection
 * is kept on each item's isSelected field, so it survives row recycling and is shared by all the
 * selection methods below.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods

import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.PersonPinDataItem
import com.lc.whpskjapp.utils.TextUtil

class CarPeopleListAdapter(data: MutableList<PersonPinDataItem>) :
    BaseQuickAdapter<PersonPinDataItem, BaseViewHolder>(R.layout.item_car_people_view, data) {
    /**
     * Compared by value with "2" in convert; that value hides tu_tv and chepai_tv, and any other
     * value shows them.
     */
    var isType = "1"
    private var isEdit = false
    fun refreshType(type: String) {
        isType = type
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PersonPinDataItem) {
        // setGone hides the view when its flag is true, so topLine shows only on the row at layout
        // position 0.
        holder.setGone(R.id.topLine, holder.layoutPosition != 0)
        holder.setGone(R.id.iv_phone, true)
        holder.setGone(R.id.tu_tv, isType.equals("2"))
        holder.setGone(R.id.chepai_tv, isType.equals("2"))
        TextUtil.replaceEmpty(item.id)
        var start_place = TextUtil.replaceEmpty(item.start_place)
        val end_place = TextUtil.replaceEmpty(item.end_place)
        val car_number = TextUtil.replaceEmpty(item.car_number)
        val tu_place = TextUtil.replaceEmpty(item.tu_place)
        var riqi = TextUtil.replaceEmpty(item.riqi)
        val mobile = TextUtil.replaceEmpty(item.mobile)
        val shijian = TextUtil.replaceEmpty(item.shijian)

        holder.setText(R.id.chepai_tv, car_number)
        // Date and time strings are joined with no separator between them.
        holder.setText(R.id.riqi_tv, riqi + shijian)
        holder.setText(R.id.start_place_tv, start_place)
        holder.setText(R.id.end_place_tv, end_place)
        holder.setText(R.id.item_phone_tv, mobile)
        holder.setText(R.id.tu_tv, "途经地:" + tu_place)

        //编辑显示
        val editLayout = holder.getView<FrameLayout>(R.id.item_article_cb_layout)
        val editCB = holder.getView<CheckBox>(R.id.item_article_cb)
        // Set on every bind because a recycled holder would otherwise keep the previous row's
        // checkbox state.
        editCB.isChecked = item.isSelected
        if (isEdit) {
            editLayout.isVisible = true
        } else {
            editLayout.isVisible = false
        }
    }

    fun setEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataSetChanged()
    }

    fun selectByPosition(position: Int) {
        // position must be a valid index into data, or the list access throws; the whole list is
        // rebound afterwards.
        val goodsItem = data[position]
        goodsItem.isSelected = !goodsItem.isSelected
        notifyDataSetChanged()
    }

    //获取选中的id
    fun getSelectGoods(): String {
        // Joins selected ids in data order, with count deciding whether a comma goes first:
        // selected ids 5 and 8 give "5,8", and no selection gives an empty string.
        var ids: String = ""
        var count = 0
        for (i in data.indices) {
            if (data[i].isSelected) {
                ids = ids + (if (count == 0) "" else ",") + data[i].id
                count++
            }
        }
        return ids
    }

    fun selectAll(selectType: Boolean) {
        for (i in data.indices) {
            data[i].isSelected = selectType
        }
        notifyDataSetChanged()
    }

    //遍历所有,是否全选
    fun isSelectAll(): Boolean {
        // Returns false at the first unselected item; an empty list returns true.
        for (i in data.indices) {
            if (!data[i].isSelected) {
                return false
            }
        }
        return true
    }
}
