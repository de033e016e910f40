/*
 * Draws the home grid cells: each KingKongItem supplies an icon resource id, a background resource
 * id for the parent view, and a title.
 */
package com.lc.whpskjapp.adapter.basequick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.KingKongItem

class HomeKingKongDistrictAdapter(data: MutableList<KingKongItem>) :
    BaseQuickAdapter<KingKongItem, BaseViewHolder>(R.layout.item_home_king_kong_view, data) {
    override fun convert(helper: BaseViewHolder, item: KingKongItem) {
        // resource and bg_resource are used as drawable resource ids rather than URLs, so these
        // cells show local resources and load no images.
        helper.setImageResource(R.id.item_img,item.resource)
        helper.setBackgroundResource(R.id.parent,item.bg_resource)
        helper.setText(R.id.item_title_tv, item.title)
    }
}
