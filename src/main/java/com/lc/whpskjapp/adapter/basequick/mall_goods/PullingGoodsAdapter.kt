/*
 * Binds PullingGoodsDataItem entries into freight request cards. Each card shows loading and
 * unloading places, loading time, distance, vehicle model, cargo length and weight, and an offer
 * line chosen by chu_or_yi. It also shows an optional stopover row, a remark with a placeholder,
 * and the poster's image, nickname and phone.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.PullingGoodsDataItem
import com.lc.whpskjapp.utils.ImageUtils
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.glide.GlideLoader

/**
 * <搬家货运>
 *
 */
class PullingGoodsAdapter(data: MutableList<PullingGoodsDataItem>) :
    BaseQuickAdapter<PullingGoodsDataItem, BaseViewHolder>(R.layout.item_pulling_goods_view, data) {


    override fun convert(holder: BaseViewHolder, item: PullingGoodsDataItem) {
        // topLine appears only on the row at layout position 0.
        holder.setGone(R.id.topLine, holder.layoutPosition != 0)
        // These fields are concatenated straight after their labels without TextUtil.replaceEmpty.
        holder.setText(R.id.start_place_tv, "装货地点：" + item.load_place)
        holder.setText(R.id.end_place_tv, "卸货地点：" + item.unload_place)
        holder.setText(R.id.shijian_tv, "装货时间：" + item.load_time)
        holder.setText(R.id.juli_tv, "距你：" + item.juli + "公里")
        holder.setText(R.id.chexing_tv, "需要车型：" + item.vehicle_model)

        // Only the exact value "出价" shows the price with a currency suffix; any other value shows
        // the fixed bargaining label.
        if (item.chu_or_yi.equals("出价")) {
            holder.setText(R.id.chujise_tv, "出价：" + item.price + "元")
        } else {
            holder.setText(R.id.chujise_tv, "议价")
        }

        holder.setText(R.id.changdu_tv, "货物长度：" + item.goods_length + "米")
        holder.setText(R.id.zhongliang_tv, "货物重量：" + item.goods_weight + "kg")
        // ll_tujing is hidden when ztuijing is null or empty according to TextUtils.isEmpty; its
        // text is still set afterwards.
        holder.setGone(R.id.ll_tujing, TextUtils.isEmpty(item.ztuijing))
        holder.setText(R.id.tujing_tv, "途经地点：" + TextUtil.replaceEmpty2(item.ztuijing))
        // When TextUtil.isNull reports content empty, a fixed placeholder remark is shown instead.
        if (TextUtil.isNull(item.content))
            holder.setText(R.id.beizhu_tv, "备注：暂无")
        else
            holder.setText(R.id.beizhu_tv, "备注：" + item.content)
        val mobile = TextUtil.replaceEmpty(item.mobile)
        val nickname = TextUtil.replaceEmpty(item.nickname)
        GlideLoader.getInstance()
            .load(context, ImageUtils.getImageUrl(item.img), holder.getView<ImageView>(R.id.item_img))
        holder.setText(R.id.item_name_tv, nickname)
        holder.setText(R.id.item_phone_tv, "电话：" + mobile)
    }
}
