/*
 * Binds each TelRecordItem to an item_tel_record_view row, showing its title and its phone number.
 */
package com.lc.whpskjapp.adapter.basequick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.TelRecordItem
import com.lc.whpskjapp.utils.PhoneUtils
import com.lc.whpskjapp.utils.TextUtil

class TelRecordAdapter(data: MutableList<TelRecordItem>) : BaseQuickAdapter<TelRecordItem, BaseViewHolder>(R.layout.item_tel_record_view, data) {
    override fun convert(helper: BaseViewHolder, item: TelRecordItem) {
        helper.setText(R.id.type_name_tv,TextUtil.replaceEmpty(item.title))
        // The number passes through replaceEmpty first, so PhoneUtils.getAsteriskPhone receives
        // replaceEmpty's output rather than the raw tel field.
        helper.setText(R.id.tel_tv,PhoneUtils.getAsteriskPhone(TextUtil.replaceEmpty(item.tel)))
    }
}
