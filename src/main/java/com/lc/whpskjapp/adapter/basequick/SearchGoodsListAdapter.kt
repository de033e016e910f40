/*
 * Binds GoodsDataItem search results into item_result_goods_view rows: a logo, a title, a price
 * formatted by MoneyUtils.getYMoney, and a stock and sales line. The isCollect flag, changed
 * through refreshCollect, shows or hides the del view on every row.
 */
package com.lc.whpskjapp.adapter.basequick

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.GoodsDataItem
import com.lc.whpskjapp.utils.MoneyUtils
import com.lc.whpskjapp.utils.MyImageUtils
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.glide.GlideLoader

class SearchGoodsListAdapter(
    data: MutableList<GoodsDataItem>
) : BaseQuickAdapter<GoodsDataItem, BaseViewHolder>(R.layout.item_result_goods_view, data) {
    var isCollect = false

    override fun convert(helper: BaseViewHolder, item: GoodsDataItem) {
        val logoIv = helper.getView<ImageView>(R.id.item_img)
        GlideLoader.getInstance().load(context,MyImageUtils.getImageUrl(item.logo),logoIv)
        // del is visible only while isCollect is true. The last text joins the labels with stock
        // and sales, separated by two tab characters, so stock 5 and sales 12 give
        // "库存：5\t\t销量：12".
        helper.setText(R.id.item_title_tv, TextUtil.replaceEmpty(item.title))
            .setText(R.id.item_list_goods_price_tv,MoneyUtils.getYMoney(item.price))
            .setVisible(R.id.del,isCollect)
            .setText(R.id.sales_num_tv,"库存："+item.stock+"\t\t销量："+item.sales)

    }


    fun refreshCollect(collect: Boolean) {
        isCollect = collect
        notifyDataSetChanged()
    }
}
