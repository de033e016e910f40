/*
 * Binds MallKingKongItem entries into cells with an image and a name, using the same
 * icon-or-resource choice as the home entry cells.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.MallKingKongItem
import com.lc.whpskjapp.utils.ImageUtils
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.glide.GlideLoader

/**
 * <金刚区适配器>
 *
 */
class MallKingKongDistrictAdapter(data: MutableList<MallKingKongItem>) :
    BaseQuickAdapter<MallKingKongItem, BaseViewHolder>(R.layout.item_mall_king_kong_view, data) {

    override fun convert(holder: BaseViewHolder, item: MallKingKongItem) {
        // A usable icon is fetched by GlideLoader from the URL ImageUtils builds. Otherwise the
        // item's own resource id supplies the picture, so items without an icon still show one.
        if (!TextUtil.isNull(item.icon)) {
            GlideLoader.getInstance()
                .load(context, ImageUtils.getImageUrl(item.icon), holder.getView<ImageView>(R.id.item_img))
        } else {
            holder.setImageResource(R.id.item_img, item.resource)
        }
        holder.setText(R.id.item_title_tv, item.name)
    }
}
