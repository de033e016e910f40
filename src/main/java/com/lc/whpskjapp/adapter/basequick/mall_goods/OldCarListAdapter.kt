/*
 * Binds OldCarDataItem entries into read-only listing cards. Each card carries a title, an
 * HTML-styled expected price, three limit lines built from guohu_num, chuci_time_year and gongli,
 * the poster's image and nickname, and the weixin value. Each text field passes through
 * TextUtil.replaceEmpty before being concatenated into its label.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods

import android.widget.ImageView
import android.widget.TextView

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
class OldCarListAdapter(data: MutableList<OldCarDataItem>) :
    BaseQuickAdapter<OldCarDataItem, BaseViewHolder>(R.layout.item_old_car_view, data) {


    override fun convert(holder: BaseViewHolder, item: OldCarDataItem) {
        // topLine is shown only on the row at layout position 0.
        holder.setGone(R.id.topLine, holder.layoutPosition != 0)

        TextUtil.replaceEmpty(item.mobile)
        val nickname = TextUtil.replaceEmpty(item.nickname)
        val guohu_num = TextUtil.replaceEmpty(item.guohu_num)
        val chuci_time_year = TextUtil.replaceEmpty(item.chuci_time_year)
        val gongli = TextUtil.replaceEmpty(item.gongli)
        val weixin = TextUtil.replaceEmpty(item.weixin)
        val price = TextUtil.replaceEmpty(item.price)
        val brand = TextUtil.replaceEmpty(item.brand)
        val series = TextUtil.replaceEmpty(item.series)
        val color = TextUtil.replaceEmpty(item.color)

        // Brand and series are joined with no space, and a single space separates them from color.
        holder.setText(R.id.item_title_tv, brand + series + " " + color)
        // The price is passed to TextUtil.getHtmlTextview between a fixed prefix and a unit
        // suffix, together with the main_color resource. The styled result is set on the TextView
        // itself.
        holder.getView<TextView>(R.id.item_price_tv)
            .setText(
                TextUtil.getHtmlTextview(
                    context, R.color.main_color, "期望价格：", price, "万元"
                )
            )
        holder.setText(R.id.item_params_tv, "过户次数不多于：" + guohu_num + "次")
        holder.setText(R.id.item_params_tv2, "初次上牌时间距今不能超过：" + chuci_time_year + "年")
        holder.setText(R.id.item_params_tv3, "实际行驶里程不得超过：" + gongli + "万公里")
        // ImageUtils.getImageUrl builds the address from item.img before GlideLoader loads it into
        // item_img.
        GlideLoader.getInstance().load(context, ImageUtils.getImageUrl(item.img), holder.getView<ImageView>(R.id.item_img))
        holder.setText(R.id.item_name_tv, nickname)
        holder.setText(R.id.item_phone_tv, "微信号：" + weixin)
    }
}
