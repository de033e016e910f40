/*
 * Binds HomeKingKongItem entries into cells that show an image and a name, taking the image from a
 * remote icon or a local resource.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.HomeKingKongItem
import com.lc.whpskjapp.utils.ImageUtils
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.glide.GlideLoader

/**
 * <金刚区适配器>
 *
 */
class KingKongDistrictAdapter(data: MutableList<HomeKingKongItem>) :
    BaseQuickAdapter<HomeKingKongItem, BaseViewHolder>(R.layout.item_king_kong_view, data) {

    override fun convert(holder: BaseViewHolder, item: HomeKingKongItem) {
        // When icon is present it is loaded through GlideLoader. When TextUtil.isNull reports it
        // empty, the drawable id in item.resource is set instead.
        if (!TextUtil.isNull(item.icon)) {
            GlideLoader.getInstance()
                .load(context, ImageUtils.getImageUrl(item.icon), holder.getView<ImageView>(R.id.item_img))
        } else {
            holder.setImageResource(R.id.item_img, item.resource)
        }
        holder.setText(R.id.item_title_tv, item.name)
    }
}
