/*
 * Binds each driver job-seeking entry into a row of item_recruit_drivers_view. Every text field is
 * first passed through TextUtil.replaceEmpty, then given a unit suffix such as 元, 经验, 驾驶证 or 岁.
 * The avatar comes from ImageUtils.getImageUrl applied to item.img and is loaded with GlideLoader.
 * The adapter keeps no state of its own beyond the data list handed to its base class.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lc.whpskjapp.R
import com.lc.whpskjapp.bean_entity.RecruitDriversDataItem
import com.lc.whpskjapp.utils.ImageUtils
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.glide.GlideLoader

/**
 * 司机求职
 */
class RecruitDriversAdapter(data: MutableList<RecruitDriversDataItem>?) : BaseQuickAdapter<RecruitDriversDataItem, BaseViewHolder>(R.layout.item_recruit_drivers_view, data) {


    override fun convert(holder: BaseViewHolder, item: RecruitDriversDataItem) {
        // Only the first row (layoutPosition 0) shows the top divider.
        holder.setGone(R.id.topLine, !(holder.layoutPosition == 0))
        val id = TextUtil.replaceEmpty(item.id)
        val company = TextUtil.replaceEmpty(item.company)
        val mobile = TextUtil.replaceEmpty(item.mobile) //电话
        val car_type = TextUtil.replaceEmpty(item.car_type) //车型
        val moneyFanwei = TextUtil.replaceEmpty(item.money_fanwei) //意向
        val age = TextUtil.replaceEmpty(item.age)//年纪
        val d_license = TextUtil.replaceEmpty(item.d_license)//驾龄
        val nianxian = TextUtil.replaceEmpty(item.congye_nianxian)//年限
        val live_place = TextUtil.replaceEmpty(item.live_place)//居住地
        val ji_guan = TextUtil.replaceEmpty(item.ji_guan)//籍贯
        val ganweiMiaoshu = TextUtil.replaceEmpty(item.ganwei_miaoshu)//描述
        val nickname = TextUtil.replaceEmpty(item.nickname) //联系人
        val headPhoto = TextUtil.replaceEmpty(item.img) //头像

        holder.setText(R.id.easy_title,ganweiMiaoshu)
        // The range text is shown as given with 元 appended, e.g. "5000-8000" becomes "5000-8000元".
        holder.setText(R.id.item_price, "${moneyFanwei}元")
        holder.setText(R.id.item_company,company)
        holder.setText(R.id.item_nianxian,"${nianxian}经验")
        holder.setText(R.id.drive_years,"${d_license}驾驶证")
        holder.setText(R.id.item_age,"${age}岁")

        // The image is loaded from the URL built from the raw item.img field, not from the
        // headPhoto value above.
        GlideLoader.getInstance()
                .load(context, ImageUtils.getImageUrl(item.img), holder.getView<ImageView>(R.id.head_photo))//头像
        holder.setText(R.id.holder_name, nickname)
        // Unlike the release list, the phone number here carries the 电话： label.
        holder.setText(R.id.tel_mobile, "电话："+mobile)
    }


}
