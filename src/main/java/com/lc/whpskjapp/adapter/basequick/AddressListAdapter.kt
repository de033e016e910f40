/*
 * Binds each StoreDataItem into an item_address_view row of a BaseQuickAdapter list, writing its
 * title, address and tel into three text views. Every value passes through TextUtil.replaceEmpty
 * before it is shown, and each bind reads only the current item.
 */
package com.lc.whpskjapp.adapter.basequick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.StoreDataItem
import com.lc.whpskjapp.utils.TextUtil

class AddressListAdapter(data: MutableList<StoreDataItem>) :
    BaseQuickAdapter<StoreDataItem, BaseViewHolder>(R.layout.item_address_view, data) {
    var isCollect = false

    fun refreshCollect(collect: Boolean) {
        isCollect = collect
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: StoreDataItem) {
        holder.setText(R.id.item_title_tv, TextUtil.replaceEmpty(item.title))
            .setText(R.id.item_address_tv, TextUtil.replaceEmpty(item.address))
            .setText(R.id.item_phone_tv, TextUtil.replaceEmpty(item.tel))
    }

}
