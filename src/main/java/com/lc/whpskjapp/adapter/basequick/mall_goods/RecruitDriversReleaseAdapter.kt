/*
 * Binds driver job-seeking entries into rows of item_recruit_drivers_release_view, with the same
 * field formatting as the browse list but with the phone number shown without a label. It adds an
 * edit mode: a private flag set by setEdit decides whether each row's checkbox frame is shown.
 * Selection lives in each item's isSelected field, which convert copies into the checkbox on every
 * bind. selectByPosition and selectAll change those flags and redraw the list. isSelectAll and
 * selectGoods read them, the latter giving the selected ids as one comma-separated string.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.RecruitDriversDataItem
import com.lc.whpskjapp.utils.ImageUtils
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.glide.GlideLoader

/**
 * 司机求职
 */
class RecruitDriversReleaseAdapter(data: MutableList<RecruitDriversDataItem>?) : BaseQuickAdapter<RecruitDriversDataItem, BaseViewHolder>(R.layout.item_recruit_drivers_release_view, data) {

    override fun convert(holder: BaseViewHolder, item: RecruitDriversDataItem) {
        // The top divider is visible only on the row at layoutPosition 0.
        holder.setGone(R.id.topLine, !(holder.layoutPosition == 0))
        val id = TextUtil.replaceEmpty(item.id)
        val company = TextUtil.replaceEmpty(item.company)
        val mobile = TextUtil.replaceEmpty(item.mobile) //电话
        val car_type = TextUtil.replaceEmpty(item.car_type) //车型
        val moneyFanwei = TextUtil.replaceEmpty(item.money_fanwei) //意向
        val age = TextUtil.replaceEmpty(item.age)//年纪
        val d_license = TextUtil.replaceEmpty(item.d_license)//驾龄
        val nianxian = TextUtil.replaceEmpty(item.congye_nianxian)//年限
        val live_place = TextUtil.replaceEmpty(item.live_place)//居住地
        val ji_guan = TextUtil.replaceEmpty(item.ji_guan)//籍贯
        val ganweiMiaoshu = TextUtil.replaceEmpty(item.ganwei_miaoshu)//描述
        val nickname = TextUtil.replaceEmpty(item.nickname) //联系人
        val headPhoto = TextUtil.replaceEmpty(item.img) //头像

        holder.setText(R.id.easy_title,ganweiMiaoshu)
        // Each number field gets its unit appended after replaceEmpty, e.g. an age of "35" shows
        // as "35岁".
        holder.setText(R.id.item_price, "${moneyFanwei}元")
        holder.setText(R.id.item_company,company)
        holder.setText(R.id.item_nianxian,"${nianxian}经验")
        holder.setText(R.id.drive_years,"${d_license}驾驶证")
        holder.setText(R.id.item_age,"${age}岁")

        // The avatar URL is derived from item.img by ImageUtils.getImageUrl and loaded into
        // head_photo.
        GlideLoader.getInstance()
            .load(context, ImageUtils.getImageUrl(item.img), holder.getView<ImageView>(R.id.head_photo))//头像
        holder.setText(R.id.holder_name, nickname)
        // The number is written bare, with no 电话： prefix.
        holder.setText(R.id.tel_mobile, mobile)

        //编辑功能
        val frameLayout = holder.getView<FrameLayout>(R.id.item_article_cb_layout)
        val checkBox = holder.getView<CheckBox>(R.id.item_article_cb)
        // The checkbox state is reset from the item on each bind so recycled rows never show a
        // stale selection.
        checkBox.isChecked = item.isSelected
        // The frame holding the checkbox is visible only while isEdit is true and is GONE
        // otherwise.
        if (isEdit) {
            frameLayout.visibility = View.VISIBLE
        } else {
            frameLayout.visibility = View.GONE
        }
    }

    /**
     * Read by convert for every row; it defaults to false, so selection boxes stay hidden until
     * setEdit(true).
     */
    private var isEdit = false
    fun setEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataSetChanged()
    }
    /**
     * Toggles one item's selection; position must be a valid index into data, or the access
     * throws.
     */
    fun selectByPosition(position: Int) {
        data[position].isSelected = !data[position].isSelected
        notifyDataSetChanged()
    }
    /**
     * Joins the ids of selected items in list order, using j to put a comma before all but the
     * first, e.g. ids 2, 4, 9 with 4 and 9 selected give "4,9"; no selection gives "".
     */
    val selectGoods: String
        get() {
            var ids = ""
            var j = 0
            for (i in data.indices) {
                if (data[i].isSelected) {
                    ids += (if (j == 0) "" else ",") + data[i].id
                    j++
                }
            }
            return ids
        }

    /**
     * Applies one value to every item, then redraws so all checkboxes match.
     */
    fun selectAll(isSelect: Boolean) {
        for (i in data.indices) {
            data[i].isSelected = isSelect
        }
        notifyDataSetChanged()
    }

    /**
     * Stops at the first unselected item; an empty list yields true because no item fails the
     * check.
     */
    fun isSelectAll(): Boolean {
        for (i in data.indices) {
            if (!data[i].isSelected) {
                return false
            }
        }
        return true
    }

}
