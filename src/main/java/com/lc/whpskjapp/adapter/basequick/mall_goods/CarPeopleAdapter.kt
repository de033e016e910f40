/*
 * Lists PersonPinDataItem carpool entries in item_car_people_view rows. A type string decides
 * which views each row shows. setType only stores the type, so it affects rows bound later, while
 * refreshType also rebinds every row at once.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.PersonPinDataItem
import com.lc.whpskjapp.utils.TextUtil

/**
 *拼车
 */
class CarPeopleAdapter(data: MutableList<PersonPinDataItem>) : BaseQuickAdapter<PersonPinDataItem, BaseViewHolder>(R.layout.item_car_people_view, data) {
    /**
     * Type "2" hides the via-place and plate views, and type "1" hides navigation_to_go01 and
     * view; any other value hides none of them.
     */
    private var isType = "1"

    fun isType(): String {
        return isType
    }

    fun setType(str: String) {
        isType = str
    }

    fun refreshType(str: String) {
        isType = str
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PersonPinDataItem) {
        // Only the first row, at layoutPosition 0, keeps topLine.
        holder.setGone(R.id.topLine, holder.layoutPosition != 0)
        holder.setGone(R.id.tu_tv, isType.equals("2"))
        holder.setGone(R.id.chepai_tv, isType.equals("2"))
        holder.setGone(R.id.navigation_to_go01, isType.equals("1"))
        holder.setGone(R.id.view, isType.equals("1"))

        val start_place: String
        val end_place: String
        val car_number: String
        val mobile: String
        val shijian: String
        val tu_place: String?
        val riqi: String
        val id = TextUtil.replaceEmpty(item.id)
        start_place = TextUtil.replaceEmpty(item.start_place)
        end_place = TextUtil.replaceEmpty(item.end_place)
        car_number = TextUtil.replaceEmpty(item.car_number)
        tu_place = TextUtil.replaceEmpty(item.tu_place)
        riqi = TextUtil.replaceEmpty(item.riqi)
        mobile = TextUtil.replaceEmpty(item.mobile)
        shijian = TextUtil.replaceEmpty(item.shijian)
        holder.setText(R.id.chepai_tv, car_number)
        // riqi and shijian are joined straight after the label, with no space between them.
        holder.setText(R.id.brand_tv, "出发时间:$riqi$shijian")
        holder.setText(R.id.start_place_tv, start_place)
        holder.setText(R.id.end_place_tv, end_place)
        holder.setText(R.id.tv_phone, mobile)
        // The via-place label is shown even when tu_place is empty, unless type "2" has hidden
        // this view.
        holder.setText(R.id.tu_tv, "途经地:" + tu_place)
    }
}
