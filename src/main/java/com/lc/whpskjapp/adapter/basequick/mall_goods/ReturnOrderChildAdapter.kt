/*
 * Shows the goods of a return order, one row per AfterSalesGoodsItemData, with attributes, a unit
 * price formatted by MoneyUtils.getYMoney and a quantity. refreshNumByPosition overwrites an
 * item's goods_num and redraws the list. selectedParams turns the current list into
 * AfterSalesGoodsItemJson entries carrying goods_order_goods_id and goods_num. Quantities changed
 * through refreshNumByPosition are therefore the ones it reports.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.AfterSalesGoodsItemData
import com.lc.whpskjapp.postJson.AfterSalesGoodsItemJson
import com.lc.whpskjapp.utils.MoneyUtils
import com.lc.whpskjapp.utils.TextUtil

/**
 * @describe 子布局 - 退货订单商品
 **/
class ReturnOrderChildAdapter(data: MutableList<AfterSalesGoodsItemData>?): BaseQuickAdapter<AfterSalesGoodsItemData, BaseViewHolder>(R.layout.item_return_order_child_view, data) {

    override fun convert(holder: BaseViewHolder, item: AfterSalesGoodsItemData) {
        //商品属性
        val goods_attr = TextUtil.replaceEmpty(item.attr_detail)
        // Double underscores in the attribute text become tabs, e.g. "red__XL" is shown as red and
        // XL separated by a tab.
        holder.setText(R.id.item_attr_tv,goods_attr.replace("__", "\t"))
        //商品单价
        holder.setText(R.id.item_price_tv,"单价:${MoneyUtils.getYMoney(TextUtil.replaceEmptyNumValue(item.goods_money))}")
        //计算数量
        holder.setText(R.id.calculate_number,TextUtil.replaceEmptyNumValue(item.goods_num))
    }

    /** 刷新购买商品数量 */
    fun refreshNumByPosition(num :String,position: Int){
        // position must index an existing item; the new quantity is stored on the item itself, so
        // selectedParams picks it up.
        data[position].goods_num = num
        notifyDataSetChanged()
    }

    /**
     * Builds a new list on each read with one entry per item in data, whatever its state; an empty
     * data list gives an empty result.
     */
    val selectedParams :MutableList<AfterSalesGoodsItemJson>
        get() {
            val list = mutableListOf<AfterSalesGoodsItemJson>()
            for (i in data.indices){
                val raw = data[i]
                val json = AfterSalesGoodsItemJson()
                json.goods_order_goods_id = raw.goods_order_goods_id
                json.number = raw.goods_num
                list.add(json)
            }
            return list
        }



}
