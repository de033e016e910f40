/*
 * Binds each OrderGoodsItemData of an order to an item_all_order_child_view row, showing the
 * attribute text, the unit price, the line total and the quantity.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.OrderGoodsItemData
import com.lc.whpskjapp.utils.MoneyUtils
import com.lc.whpskjapp.utils.TextUtil

class AllOrderChildAdapter(data: MutableList<OrderGoodsItemData>) : BaseQuickAdapter<OrderGoodsItemData, BaseViewHolder>(R.layout.item_all_order_child_view, data) {

    override fun convert(holder: BaseViewHolder, item: OrderGoodsItemData) {
        // Double underscores in attr_detail become tabs, so "red__XL" shows as red and XL
        // separated by a tab.
        val attr=TextUtil.replaceEmpty(item.attr_detail).replace("__","\t")
        val money=TextUtil.replaceEmptyNumValue(item.goods_money)
        val total_money=TextUtil.replaceEmptyNumValue(item.money)
        val num=TextUtil.replaceEmptyNumValue(item.goods_num)
        holder.setText(R.id.item_attr_tv,attr)
        // The unit price and the total use different MoneyUtils formatters, getYMoney and
        // getYMoney2, and only the unit price gets a label.
        holder.setText(R.id.item_price_tv,"单价:"+MoneyUtils.getYMoney(money))
        holder.setText(R.id.item_all_price_tv,MoneyUtils.getYMoney2(total_money))
        holder.setText(R.id.item_num_tv,"x$num")
    }
}
