/*
 * Binds each StoreDataItem to an item_store_view row. It loads the thumbnail through GlideLoader
 * and fills in the name, distance, address and category text. A delete control is hidden or shown
 * for all rows at once from one adapter-wide flag, and refreshCollect changes that flag and
 * rebinds every row.
 */
package com.lc.whpskjapp.adapter.basequick

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.StoreDataItem
import com.lc.whpskjapp.utils.MyImageUtils
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.glide.GlideLoader

class StoreListAdapter(data: MutableList<StoreDataItem>) : BaseQuickAdapter<StoreDataItem, BaseViewHolder>(R.layout.item_store_view, data) {
    /**
     * Shared by all rows: while true, convert hides the del view in every row.
     */
    var isCollect= true

    override fun convert(helper: BaseViewHolder, item: StoreDataItem) {
        GlideLoader.getInstance().load(context, MyImageUtils.getImageUrl(item.thumb), helper.getView(R.id.avatar_iv))
        helper.setText(R.id.name_tv,TextUtil.replaceEmpty(item.title))
        // "km" is appended to whatever replaceEmptyNumValue returns for juli.
        helper.setText(R.id.item_distance_tv,TextUtil.replaceEmptyNumValue(item.juli)+"km")
        helper.setText(R.id.item_address_tv,TextUtil.replaceEmpty(item.address))
        helper.setText(R.id.item_area_tv,TextUtil.replaceEmpty(item.class_name))
        // The category label becomes invisible, keeping its space, when replaceEmpty2 gives an
        // empty string for class_name.
        helper.setVisible(R.id.item_area_tv,!TextUtils.isEmpty(TextUtil.replaceEmpty2(item.class_name)))
        helper.setGone(R.id.del,isCollect)
    }

    fun refreshCollect(collect:Boolean){
        isCollect=collect
        notifyDataSetChanged()
    }
}
