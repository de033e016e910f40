/*
 * Shows the details of one driver-recruitment entry. onCreate sets up the layout and a transparent
 * title bar, then initData reads the entry id from the intent's "normal_params" extra and sends
 * detailPost with type 2. On a success code the callback fills the text views and the avatar image
 * from result.data.show. Each field first passes through TextUtil.replaceEmpty2 (nickname through
 * replaceEmpty), then gets a display suffix such as 元, 岁 or 经验. Any other code toasts the server
 * message.
 */
package com.lc.whpskjapp.activity_chapter02

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.RecruitDriversDetailPost
import com.lc.whpskjapp.httpresult.RecruitDriversDetailResult
import com.lc.whpskjapp.utils.ImageUtils
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.glide.GlideLoader
import com.zcx.helper.http.AsyCallBack

/**
 * @describe 招聘司机详情
 */
class RecruitDriversDetailActivity : BaseActivity() {
    var id: String = ""
    private var detailPost =
        RecruitDriversDetailPost(object : AsyCallBack<RecruitDriversDetailResult>() {
            override fun onSuccess(toast: String, type: Int, result: RecruitDriversDetailResult) {
                if (result.code === HttpCodes.SUCCESS) {
                    // If data or show is null, no view is changed and the layout's defaults
                    // remain.
                    result.data?.let { res ->
                        val show = res.show
                        show?.let { show ->
                            val company =
                                TextUtil.replaceEmpty2(show.company)
                            val mobile = TextUtil.replaceEmpty2(show.mobile)
                            val car_type =
                                TextUtil.replaceEmpty2(show.car_type)
                            val money_fanwei =
                                TextUtil.replaceEmpty2(show.money_fanwei)
                            val age = TextUtil.replaceEmpty2(show.age)
                            // Holds the d_license field; it fills d_license_tv with the 驾驶证
                            // suffix.
                            val sex = TextUtil.replaceEmpty2(show.d_license)
                            val congye_nianxian =
                                TextUtil.replaceEmpty2(show.congye_nianxian)
                            val provin =
                                TextUtil.replaceEmpty2(show.live_place)
                            val city = TextUtil.replaceEmpty2(show.ji_guan)
                            val ganwei_miaoshu =
                                TextUtil.replaceEmpty2(show.ganwei_miaoshu)
                            val img = TextUtil.replaceEmpty2(show.img)
                            val nickname =
                                TextUtil.replaceEmpty(show.nickname)
                            // Text views are filled directly by id on each success, so a repeated
                            // request overwrites the earlier values.
                            findViewById<TextView>(R.id.ganwei_miaoshu_tv).setText(ganwei_miaoshu)
                            findViewById<TextView>(R.id.money_fanwei_tv).setText(
                                "${money_fanwei}元"
                            )
                            findViewById<TextView>(R.id.company_tv).setText(company)
                            findViewById<TextView>(R.id.congye_nianxian_tv).setText(
                                "${congye_nianxian}经验"
                            )
                            findViewById<TextView>(R.id.d_license_tv).setText("${sex}驾驶证")

                            findViewById<TextView>(R.id.age_tv).setText("${age}岁")
                            // The stored image path is turned into a full URL by
                            // ImageUtils.getImageUrl before Glide loads it into the avatar view.
                            GlideLoader.getInstance().load(
                                context, ImageUtils.getImageUrl(img),
                                findViewById(R.id.item_circle_grid_img) as ImageView
                            )
                            findViewById<TextView>(R.id.nickname_tv).setText(nickname)
                            // The phone number is shown after the 电话： label.
                            findViewById<TextView>(R.id.mobile_tv).setText("电话：$mobile")

                            // The same description text fills both ganwei_miaoshu_tv and
                            // contentTv.
                            findViewById<TextView>(R.id.contentTv).setText(ganwei_miaoshu)

                        }
                    }
                } else {
                    ToastUtils.showShort(result.message)
                }
            }

            // Nothing runs when the request ends, so this screen has no loading state to reset.
            override fun onEnd(toast: String, type: Int) {}
        })

    fun initView() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recruit_drivers_detail)
        setTitleName(R.string.recruit_drivers_detail)
        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.transparent)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)
        initView()
        initData()
    }

    fun initData() {
        // The id goes through replaceEmpty here, whereas the list screen uses replaceEmpty2.
        id = TextUtil.replaceEmpty(
            intent.getStringExtra(
                "normal_params"
            )
        )
        // type and id are assigned before execute so the request carries them.
        detailPost.type = 2
        detailPost.id = id
        detailPost.execute()
    }

}
