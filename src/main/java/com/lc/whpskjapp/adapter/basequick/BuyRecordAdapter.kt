/*
 * Fills item_buy_record_view rows from BuyRecordDataItem with a logo, a title, the creation time
 * and the paid amount, which appears twice. Text values pass through TextUtil.replaceEmpty and the
 * amounts through MoneyUtils.
 */
package com.lc.whpskjapp.adapter.basequick

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.BuyRecordDataItem
import com.lc.whpskjapp.utils.MoneyUtils
import com.lc.whpskjapp.utils.MyImageUtils
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.glide.GlideLoader

class BuyRecordAdapter(data: MutableList<BuyRecordDataItem>) :
    BaseQuickAdapter<BuyRecordDataItem, BaseViewHolder>(R.layout.item_buy_record_view, data) {
    var isCollect = false

    fun refreshCollect(collect: Boolean) {
        isCollect = collect
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: BuyRecordDataItem) {
        val logoIv = helper.getView<ImageView>(R.id.item_img)
        // The logo field goes through MyImageUtils.getImageUrl to build the address that
        // GlideLoader loads.
        GlideLoader.getInstance().load(context, MyImageUtils.getImageUrl(item.logo),logoIv)
        // Both price views read actual_amount, one formatted by getYMoney2 and the other by
        // getYMoney. The count always shows the fixed text "x1".
        helper.setText(R.id.item_title_tv, TextUtil.replaceEmpty(item.title))
            .setText(R.id.item_list_goods_price_tv, MoneyUtils.getYMoney2(item.actual_amount))
            .setText(R.id.date_tv, TextUtil.replaceEmpty(item.create_time))
            .setText(R.id.tv_total_price, MoneyUtils.getYMoney(item.actual_amount))
            .setText(R.id.sales_num_tv,  "x1")
    }

}
