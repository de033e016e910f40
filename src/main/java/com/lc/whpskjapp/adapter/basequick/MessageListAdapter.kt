/*
 * Binds MessageDataItem rows into item_messge_view: an image that GlideLoader loads from picurl
 * after MyImageUtils.getImageUrl, plus the title and creation time. Both texts pass through
 * TextUtil.replaceEmpty, and no state is kept between binds.
 */
package com.lc.whpskjapp.adapter.basequick

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.MessageDataItem
import com.lc.whpskjapp.utils.MyImageUtils
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.glide.GlideLoader

class MessageListAdapter(data: MutableList<MessageDataItem>) :
    BaseQuickAdapter<MessageDataItem, BaseViewHolder>(R.layout.item_messge_view, data) {

    override fun convert(helper: BaseViewHolder, item: MessageDataItem) {
        val logoIv = helper.getView<ImageView>(R.id.item_img)
        GlideLoader.getInstance().load(context, MyImageUtils.getImageUrl(item.picurl), logoIv)

        helper.setText(R.id.item_shop_title_tv, TextUtil.replaceEmpty(item.title))
            .setText(R.id.date_tv, TextUtil.replaceEmpty(item.create_time))
    }

}
