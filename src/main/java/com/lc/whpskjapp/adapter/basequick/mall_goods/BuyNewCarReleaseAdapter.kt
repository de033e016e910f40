/*
 * Lists the same BuyNewCarDataItem rows with an edit mode, in which each row shows a checkbox
 * bound to the item's isSelected flag. Selection is stored on the data items themselves. setEdit,
 * selectByPosition and selectAll change that state and then rebind every row, while getSelectGoods
 * and isSelectAll read it back. convert attaches no click listener to the checkbox, so the caller
 * must route taps to selectByPosition.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.BuyNewCarDataItem
import com.lc.whpskjapp.utils.ImageUtils
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.glide.GlideLoader

/**
 *收购新车
 */
class BuyNewCarReleaseAdapter(data: MutableList<BuyNewCarDataItem>) : BaseQuickAdapter<BuyNewCarDataItem, BaseViewHolder>(R.layout.item_buy_new_car_release_view, data) {
    /**
     * Adapter-wide edit mode; false by default, so the checkboxes start hidden.
     */
    private var isEdit=false
    override fun convert(holder: BaseViewHolder, item: BuyNewCarDataItem) {
        holder.setGone(R.id.topLine, holder.layoutPosition != 0)
        val id = TextUtil.replaceEmpty(item.id)
        val company = TextUtil.replaceEmpty(item.company)
        val mobile = TextUtil.replaceEmpty(item.mobile)
        val car_type = TextUtil.replaceEmpty(item.car_type)
        val money_fanwei = TextUtil.replaceEmpty(item.money_fanwei)
        val age = TextUtil.replaceEmpty(item.age)
        val d_license = TextUtil.replaceEmpty(item.d_license)
        val congye_nianxian = TextUtil.replaceEmpty(item.congye_nianxian)
        val live_place = TextUtil.replaceEmpty(item.live_place)
        val ji_guan = TextUtil.replaceEmpty(item.ji_guan)
        val ganwei_miaoshu = TextUtil.replaceEmpty(item.ganwei_miaoshu)
        val nickname = TextUtil.replaceEmpty(item.nickname)
        val img = TextUtil.replaceEmpty(item.img)
        val deadline = TextUtil.replaceEmpty(item.deadline)
        holder.setText(R.id.brand_tv, TextUtil.replaceEmpty(item.brand))
        holder.setText(R.id.car_time_tv, "购车时间：${deadline}之前")
        GlideLoader.getInstance().load(context, ImageUtils.getImageUrl(item.img), holder.getView<ImageView>(R.id.iv_head_icon))
        holder.setText(R.id.tv_name, nickname)
        // Unlike BuyNewCarAdapter, this shows the phone number without a label.
        holder.setText(R.id.tv_phone, mobile)
        val checkBoxLayout=holder.getView<FrameLayout>(R.id.item_article_cb_layout)
        val checkBox=holder.getView<CheckBox>(R.id.item_article_cb)
        // The checked state is restored from the item on each bind, so a recycled row does not
        // keep another item's tick.
        checkBox.isChecked=item.isSelected
        // The whole checkbox layout is gone outside edit mode, not merely invisible.
        if(isEdit){
            checkBoxLayout.visibility=View.VISIBLE
        }else{
            checkBoxLayout.visibility=View.GONE
        }
    }

    fun setEdit(edit:Boolean){
        isEdit=edit
        notifyDataSetChanged()
    }

    /**
     * Flips one item's selection; position must lie inside data, or the index access throws.
     */
    fun selectByPosition(position:Int){
        data[position].isSelected=!data[position].isSelected
        notifyDataSetChanged()
    }

    /**
     * Joins the ids of the selected items with commas in list order. For example, selected ids 5
     * and 9 give "5,9".
     */
    fun getSelectGoods():String{
        var selectedIds=""
        var index=0
        for (i in 0..data.size-1){
            if (data[i].isSelected){
                // index counts the ids already added, so a comma goes before every id except the
                // first.
                selectedIds+=if (index==0) "" else ","
                selectedIds+=data[i].id
                index++
            }
        }
        return selectedIds
    }

    /**
     * Sets every item to the same state and rebinds, so it both selects all and clears all.
     */
    fun selectAll(isSelect:Boolean){
        for (i in 0..data.size-1){
            data[i].isSelected=isSelect
        }
        notifyDataSetChanged()
    }

    /**
     * Stops at the first unselected item; an empty list returns true.
     */
    fun isSelectAll():Boolean{
        var isAll=true
        for (i in 0..data.size-1){
            if (!data[i].isSelected){
                isAll=false
                break
            }
        }
        return isAll
    }
}
