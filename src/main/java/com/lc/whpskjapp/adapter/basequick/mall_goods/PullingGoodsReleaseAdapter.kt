/*
 * Binds each load listing into a row of item_pulling_goods_release_view, writing place, time,
 * distance, vehicle, price, route, size, weight, note and contact fields as labelled strings and
 * loading the contact avatar through GlideLoader. A private edit flag, changed by setEdit, decides
 * whether each row's checkbox frame is shown. Each item's own isSelected field holds its
 * selection, and convert copies it into the checkbox on every bind. selectByPosition, selectAll
 * and isSelectAll change or read those flags, and selectGoods joins the ids of the selected items.
 * Every mutating call redraws the whole list with notifyDataSetChanged.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.PullingGoodsDataItem
import com.lc.whpskjapp.utils.ImageUtils
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.glide.GlideLoader

class PullingGoodsReleaseAdapter(data: MutableList<PullingGoodsDataItem>?) : BaseQuickAdapter<PullingGoodsDataItem, BaseViewHolder>(R.layout.item_pulling_goods_release_view, data) {

override fun convert(holder: BaseViewHolder, item: PullingGoodsDataItem) {
    // The top divider is shown only for the row at layoutPosition 0 and is gone on every other
    // row.
    holder.setGone(R.id.topLine, !(holder.layoutPosition == 0))
    holder.setText(R.id.ztz_loc, "装货地点：${item.load_place}")
    holder.setText(R.id.xhz_loc, "卸货地点：${item.unload_place}")
    holder.setText(R.id.load_time, "装货时间：${item.load_time}")
    holder.setText(R.id.zhuang_juli, "装货距离：${item.juli}KM")
    holder.setText(R.id.cl_type, "需要车型：${item.vehicle_model}")
    // The amount is shown only when chu_or_yi is exactly 出价; any other value shows the fixed text
    // 议价 and ignores price.
    if (item.chu_or_yi.equals("出价")) {
        holder.setText(R.id.chu_price, "出价：${item.price}元")
    } else {
        holder.setText(R.id.chu_price, "议价")
    }
    //是否显示途经地点
    holder.setGone(R.id.ll_tujing, TextUtils.isEmpty(item.ztuijing))
    // The text is still set while the waypoint row is hidden, so a later item with a waypoint
    // finds the row already filled by this bind.
    holder.setText(R.id.ztuijing, "途经地点：${TextUtil.replaceEmpty2(item.ztuijing)}")
    holder.setText(R.id.goods_length, "货物长度：${item.goods_length}米")

    holder.setText(R.id.goods_weight, "货物重量：${item.goods_weight}kg")
    // A note that TextUtil.isNull rejects is shown as 暂无 rather than as an empty label.
    if (TextUtil.isNull(item.content)){
        holder.setText(R.id.beizhu,"备注：暂无")
    }else{
        holder.setText(R.id.beizhu, "备注：${item.content}")
    }
    val mobile = TextUtil.replaceEmpty(item.mobile) //电话
    val name = TextUtil.replaceEmpty(item.nickname) //联系人
    // The avatar URL is built by ImageUtils.getImageUrl from item.img, while name and mobile pass
    // through replaceEmpty first.
    val headPhoto = ImageUtils.getImageUrl(item.img) //头像

    GlideLoader.getInstance().load(context, headPhoto, holder.getView<ImageView>(R.id.goods_head_photo))//头像
    holder.setText(R.id.contact_nickname, name)
    holder.setText(R.id.mobile,"电话：$mobile")

    //编辑功能
    val frameLayout = holder.getView<FrameLayout>(R.id.item_article_cb_layout)
    val checkBox = holder.getView<CheckBox>(R.id.item_article_cb)
    // The checked state is restored from the item on every bind, so a recycled view does not keep
    // another item's tick.
    checkBox.isChecked = item.isSelected
    // The selection frame is visible only while the adapter is in edit mode; otherwise it is GONE
    // and takes no space.
    if (isEdit) {
        frameLayout.visibility = View.VISIBLE
    } else {
        frameLayout.visibility = View.GONE
    }
}

/**
 * Shared by every row; it starts false, so selection boxes stay hidden until setEdit(true) is
 * called.
 */
private var isEdit = false
fun setEdit(isEdit: Boolean) {
    this.isEdit = isEdit
    notifyDataSetChanged()
}
/**
 * Flips one item's flag; position must be a valid index into data, or the list access throws.
 */
fun selectByPosition(position: Int) {
    data[position].isSelected = !data[position].isSelected
    notifyDataSetChanged()
}
/**
 * Walks data in order and uses j to put a comma before every selected id but the first, e.g. ids
 * 3, 5, 8 with 3 and 8 selected give "3,8"; with none selected the result is "".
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
 * Sets the same flag on every item and then redraws all rows so the checkboxes follow.
 */
fun selectAll(isSelect: Boolean) {
    for (i in data.indices) {
        data[i].isSelected = isSelect
    }
    notifyDataSetChanged()
}

/**
 * Returns false at the first unselected item; an empty list returns true because the loop never
 * runs.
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
