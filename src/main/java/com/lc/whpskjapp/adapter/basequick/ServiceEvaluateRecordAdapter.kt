/*
 * Shows evaluation records as item_evaluate_record_view rows. The shop name and creation time pass
 * through TextUtil.replaceEmpty, and a satisfied or unsatisfied label follows with a matching
 * thumb icon.
 */
package com.lc.whpskjapp.adapter.basequick

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.ServiceEvaluateRecordItem
import com.lc.whpskjapp.utils.TextUtil

class ServiceEvaluateRecordAdapter(data: MutableList<ServiceEvaluateRecordItem>) :
    BaseQuickAdapter<ServiceEvaluateRecordItem, BaseViewHolder>(
        R.layout.item_evaluate_record_view,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: ServiceEvaluateRecordItem) {
        helper.setText(R.id.item_shop_title_tv, TextUtil.replaceEmpty(item.shop))
            .setText(R.id.date_tv, TextUtil.replaceEmpty(item.create_time))
        val is_satisfied = item.is_satisfied
        val tv = helper.getView<TextView>(R.id.evaluate_cate_tv)
        // Only is_satisfied == 0 counts as satisfied: 0 gives the green icon and "满意", while 1 or
        // any other value gives the red icon and "不满意".
        val haoping = (is_satisfied == 0)
        // The icon goes in the left drawable slot at its own intrinsic size, and the top, right
        // and bottom slots are cleared to null.
        tv.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context,if(haoping)R.drawable.zan_green else R.drawable.zan_red),
            null,
            null,
            null
        )
        tv.setText(if(haoping)"满意" else "不满意")


    }

}
