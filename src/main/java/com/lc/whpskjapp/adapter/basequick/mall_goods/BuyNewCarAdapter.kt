/*
 * Lists BuyNewCarDataItem entries in item_buy_new_car_view rows. Each row shows the brand,
 * purchase deadline, head image, nickname, labelled phone and the words text.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods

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
class BuyNewCarAdapter(data: MutableList<BuyNewCarDataItem>) : BaseQuickAdapter<BuyNewCarDataItem, BaseViewHolder>(R.layout.item_buy_new_car_view, data) {

    override fun convert(holder: BaseViewHolder, item: BuyNewCarDataItem) {
        // Only the first row, at layoutPosition 0, shows topLine; every later row hides it.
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
        // deadline is wrapped in a purchase-time label, so the label text still appears when
        // deadline is empty.
        holder.setText(R.id.car_time_tv, "购车时间：${deadline}之前")
        // The URL is built from the raw img field rather than from the replaceEmpty result
        // computed above.
        GlideLoader.getInstance().load(context, ImageUtils.getImageUrl(item.img), holder.getView<ImageView>(R.id.iv_head_icon))
        holder.setText(R.id.tv_name, nickname)
        holder.setText(R.id.tv_phone, "电话：$mobile")
        // words is set without replaceEmpty, unlike the other text fields.
        holder.setText(R.id.tv_words, item.words)
    }
}
