/*
 * Lists vehicle records in rows of item_vehicle_archives_view, titled with the car number. An item
 * whose id equals "0" has its edit and delete icons gone and the refine-information view shown.
 * Any other id shows the icons and hides that view.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.VehicleArchivesDataItem
import com.lc.whpskjapp.utils.TextUtil

class VehicleArchivesAdapter(data: MutableList<VehicleArchivesDataItem>?) : BaseQuickAdapter<VehicleArchivesDataItem, BaseViewHolder>(R.layout.item_vehicle_archives_view, data) {


    override fun convert(holder: BaseViewHolder, item: VehicleArchivesDataItem) {
        // Both icons are removed from layout (GONE) only for the id "0"; every other id keeps them
        // visible.
        holder.setGone(R.id.address_edit_img,item.id.equals("0"))
        holder.setGone(R.id.address_del_img,item.id.equals("0"))
        // For ids other than "0", setVisible makes the view INVISIBLE, so it keeps its space,
        // unlike the icons above.
        holder.setVisible(R.id.refine_the_information,item.id.equals("0"))
        val id = TextUtil.replaceEmpty(item.id)
        val brand = TextUtil.replaceEmpty(item.brand)
        val series = TextUtil.replaceEmpty(item.series)
        val color = TextUtil.replaceEmpty(item.color)
        val carnum = TextUtil.replaceEmpty(item.carnum)
        // Only the car number is written to the row; it is shown as returned by
        // TextUtil.replaceEmpty.
        holder.setText(R.id.easy_title, carnum)



    }



}
