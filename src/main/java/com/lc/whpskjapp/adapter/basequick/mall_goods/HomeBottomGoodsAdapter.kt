/*
 * Binds HomeGoodsItem entries into goods cards. Each card shows an image loaded through
 * GlideLoader from a URL built by ImageUtils, the title, a price formatted by MoneyUtils and a
 * sales label from MyTextUtil. The isLogin flag is set through refreshLoginStatus.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.HomeGoodsItem
import com.lc.whpskjapp.utils.ImageUtils
import com.lc.whpskjapp.utils.MoneyUtils
import com.lc.whpskjapp.utils.MyTextUtil
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.glide.GlideLoader

/**
 * <商城首页，底部商品列表>
 *
 */
class HomeBottomGoodsAdapter(data: MutableList<HomeGoodsItem>) :
    BaseQuickAdapter<HomeGoodsItem, BaseViewHolder>(R.layout.item_home_goods_view, data) {
    var isLogin = false


    override fun convert(holder: BaseViewHolder, item: HomeGoodsItem) {
        //---- 图片 ----------
        GlideLoader.getInstance()
            .load(
                context,
                ImageUtils.getImageUrl(item.logo),
                holder.getView<ImageView>(R.id.item_img)
            )

        //---- 标题 ----------
        holder.setText(
            R.id.item_title_tv,
            TextUtil.replaceEmpty(item.title)
        )

        //---- 金额展示 ----------
        val priceText = MoneyUtils.getYMoney(TextUtil.replaceEmptyNumValue(item.price))
        holder.setText(R.id.item_price_tv, priceText)
        holder.setText(R.id.item_sale_tv, MyTextUtil.getSaleText(item.sales))
    }

    /**
     * Stores the flag and calls notifyDataSetChanged, so every visible row is bound again through
     * convert.
     */
    fun refreshLoginStatus(isLogin: Boolean) {
        this.isLogin = isLogin
        notifyDataSetChanged()
    }

}
