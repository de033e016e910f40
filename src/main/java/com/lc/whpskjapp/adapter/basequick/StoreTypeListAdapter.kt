/*
 * Binds each StoreTypeDataItem to an item_store_type_view row, showing its picurl image through
 * GlideLoader and its title through TextUtil.replaceEmpty.
 */
package com.lc.whpskjapp.adapter.basequick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.StoreTypeDataItem
import com.lc.whpskjapp.utils.MyImageUtils
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.glide.GlideLoader

class StoreTypeListAdapter(data: MutableList<StoreTypeDataItem>) : BaseQuickAdapter<StoreTypeDataItem, BaseViewHolder>(R.layout.item_store_type_view, data) {
    override fun convert(helper: BaseViewHolder, item: StoreTypeDataItem) {
        // The URL is rebuilt from picurl on every bind, so a recycled row loads the image of the
        // item it now shows.
        GlideLoader.getInstance().load(context, MyImageUtils.getImageUrl(item.picurl), helper.getView(R.id.avatar_iv))
        helper.setText(R.id.type_name_tv,TextUtil.replaceEmpty(item.title))
    }
}
