/*
 * Shows message entries as item_message_logistics2 rows: a title, a date string, a description and
 * a picture loaded through GlideLoader. Each bind reads only the current MessageItem.
 */
package com.lc.whpskjapp.adapter.basequick

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.MessageItem
import com.zcx.helper.glide.GlideLoader

class BenefitMessageListAdapter(data: MutableList<MessageItem>) :
    BaseQuickAdapter<MessageItem, BaseViewHolder>(
        R.layout.item_message_logistics2,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: MessageItem) {
        val viewHolder = helper.setText(R.id.message_logistics_type, item.title)
        val date_time = item.date_time
        // Each "-" in date_time becomes "/", so "a-b-c" shows as "a/b/c"; a null date_time stays
        // null.
        viewHolder.setText(
            R.id.tv_date,
            date_time?.replace("-", "/")
        )
            .setText(R.id.tv_title, item.describe)

        val logoIv = helper.getView<ImageView>(R.id.message_logistics_pic)
        // item.file goes to the loader as it is, without the MyImageUtils.getImageUrl step the
        // other image adapters here apply.
        GlideLoader.getInstance().load(context, item.file, logoIv)
    }

}
