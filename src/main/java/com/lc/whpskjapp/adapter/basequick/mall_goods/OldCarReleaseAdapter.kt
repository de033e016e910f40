/*
 * Binds OldCarDataItem entries into cards like the read-only listing, adding a checkbox edit mode.
 * The adapter-wide isEdit flag is changed through setEdit. Selection lives on each item's
 * isSelected field, which selectByPosition and selectAll write and getSelectGoods and isSelectAll
 * read. Every method that changes state calls notifyDataSetChanged, so convert redraws checkboxes
 * and the edit layout from that state.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods

import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.OldCarDataItem
import com.lc.whpskjapp.utils.ImageUtils
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.glide.GlideLoader

/**
 * <二手车>
 *
 */
class OldCarReleaseAdapter(data: MutableList<OldCarDataItem>) :
    BaseQuickAdapter<OldCarDataItem, BaseViewHolder>(R.layout.item_old_car_release_view, data) {
    /**
     * Read in convert to show or hide item_article_cb_layout on every row; it changes only through
     * setEdit.
     */
    private var isEdit = false

    override fun convert(holder: BaseViewHolder, item: OldCarDataItem) {
        // Only the row at layout position 0 shows topLine.
        holder.setGone(R.id.topLine, holder.layoutPosition != 0)

        val mobile = TextUtil.replaceEmpty(item.mobile)
        val nickname = TextUtil.replaceEmpty(item.nickname)
        val guohu_num = TextUtil.replaceEmpty(item.guohu_num)
        val chuci_time_year = TextUtil.replaceEmpty(item.chuci_time_year)
        val gongli = TextUtil.replaceEmpty(item.gongli)
        TextUtil.replaceEmpty(item.weixin)
        val price = TextUtil.replaceEmpty(item.price)
        val brand = TextUtil.replaceEmpty(item.brand)
        val series = TextUtil.replaceEmpty(item.series)
        val color = TextUtil.replaceEmpty(item.color)

        // Brand and series are joined directly, followed by a space and color.
        holder.setText(R.id.item_title_tv, brand + series + " " + color)
        holder.getView<TextView>(R.id.item_price_tv)
            .setText(
                TextUtil.getHtmlTextview(
                    context, R.color.main_color, "期望价格：", price, "万元"
                )
            )
        holder.setText(R.id.item_params_tv, "过户次数不多于：" + guohu_num + "次")
        holder.setText(R.id.item_params_tv2, "初次上牌时间距今不能超过：" + chuci_time_year + "年")
        holder.setText(R.id.item_params_tv3, "实际行驶里程不得超过：" + gongli + "万公里")
        GlideLoader.getInstance()
            .load(context, ImageUtils.getImageUrl(item.img), holder.getView<ImageView>(R.id.item_img))
        holder.setText(R.id.item_name_tv, nickname)
        holder.setText(R.id.item_phone_tv, "微信号：" + mobile)
        //编辑显示
        val editLayout = holder.getView<FrameLayout>(R.id.item_article_cb_layout)
        val editCB = holder.getView<CheckBox>(R.id.item_article_cb)
        // Written on every bind so a recycled holder does not keep another row's checked state.
        editCB.isChecked = item.isSelected
        if (isEdit) {
            editLayout.isVisible = true
        } else {
            editLayout.isVisible = false
        }
    }

    /**
     * Rebinds all rows so each edit layout picks up the new flag.
     */
    fun setEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataSetChanged()
    }

    fun selectByPosition(position: Int) {
        // Toggles one item by index; an index outside data throws, and the whole list is redrawn
        // afterwards.
        val goodsItem = data[position]
        goodsItem.isSelected = !goodsItem.isSelected
        notifyDataSetChanged()
    }

    //获取选中的id
    fun getSelectGoods(): String {
        // Builds a comma-separated id string in list order, placing a comma only once count is
        // above zero: selected ids 3, 7 and 9 give "3,7,9", and nothing selected gives an empty
        // string.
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

    /**
     * Sets the same value on every item, so false clears all selection.
     */
    fun selectAll(selectType: Boolean) {
        for (i in data.indices) {
            data[i].isSelected = selectType
        }
        notifyDataSetChanged()
    }

    //遍历所有,是否全选
    fun isSelectAll(): Boolean {
        // Any unselected item returns false; an empty list returns true.
        for (i in data.indices) {
            if (!data[i].isSelected) {
                return false
            }
        }
        return true
    }
}
