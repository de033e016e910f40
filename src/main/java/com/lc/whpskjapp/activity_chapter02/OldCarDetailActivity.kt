/*
 * Shows one used-car purchase request. initData reads the id from the "normal_params" extra and
 * sends the detail request, and its callback fills brand, expected price, seven requirement lines,
 * avatar, nickname and WeChat id. A non-success code or null data leaves the page unfilled and
 * shows no message.
 */
package com.lc.whpskjapp.activity_chapter02

import android.os.Bundle
import android.widget.TextView

import com.lc.whpskjapp.R
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.OldCarDetailPost
import com.lc.whpskjapp.httpresult.OldCarDetailResult
import com.lc.whpskjapp.utils.ImageUtils
import com.lc.whpskjapp.utils.TextUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.zcx.helper.glide.GlideLoader
import com.zcx.helper.http.AsyCallBack

/**
 * 旧车求购详情
 */
class OldCarDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_old_car_detail)

        setTitleName(R.string.info_detail)
        // A white title and back icon are set over a transparent title background.
        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.transparent)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)
        initView()
        initData()
    }

    private var detailPost = OldCarDetailPost(object : AsyCallBack<OldCarDetailResult>() {
        override fun onSuccess(toast: String, type: Int, result: OldCarDetailResult) {
            if (result.code == HttpCodes.SUCCESS) {
                val data = result.data
                if (data != null) {
                    TextUtil.replaceEmpty2(data.mobile)
                    val avatar = TextUtil.replaceEmpty2(data.img)
                    val username = TextUtil.replaceEmpty(data.nickname)

                    findViewById<TextView>(R.id.ganwei_miaoshu_tv).text = data.brand
                    // The price line is assembled by TextUtil.getHtmlTextview from a label, the
                    // value and the unit 万元, using main_color, e.g. price 12 gives "期望价格：12万元".
                    findViewById<TextView>(R.id.money_fanwei_tv).text = TextUtil.getHtmlTextview(
                        context,
                        R.color.main_color,
                        "期望价格：",
                        data.price,
                        "万元"
                    )
                    // Each requirement line is its label joined directly to the raw field, with a
                    // unit added where one applies, e.g. guohu_num 2 gives "过户次数不多于：2次".
                    findViewById<TextView>(R.id.detail_params_tv01).text = "系列：" + data.series
                    findViewById<TextView>(R.id.detail_params_tv02).text = "颜色：" + data.color
                    findViewById<TextView>(R.id.detail_params_tv03)
                        .text = "过户次数不多于：" + data.guohu_num + "次"
                    findViewById<TextView>(R.id.detail_params_tv04)
                        .text = "初次上牌时间距今不能超过：" + data.chuci_time_year + "年"
                    findViewById<TextView>(R.id.detail_params_tv05).text = "要求车辆所在区域：" + data.area
                    findViewById<TextView>(R.id.detail_params_tv06)
                        .text = "实际行驶里程不得超过：" + data.gongli + "万公里"
                    findViewById<TextView>(R.id.detail_params_tv07)
                        .text = "检测及交易地点：" + data.jiance_jiaoyi_place

                    // The avatar is passed through replaceEmpty2 and then ImageUtils.getImageUrl
                    // before Glide loads it into the rounded view.
                    GlideLoader.getInstance().load(
                        context,
                        ImageUtils.getImageUrl(avatar),
                        findViewById<RoundedImageView>(R.id.item_circle_grid_img)
                    )
                    findViewById<TextView>(R.id.nickname_tv).text = username
                    findViewById<TextView>(R.id.mobile_tv).text = "微信：" + data.weixin
                }
            }
        }

        override fun onEnd(toast: String, type: Int) {
        }
    })

    fun initView() {


    }

    var id = ""
    fun initData() {
        // The extra may be absent; it goes through TextUtil.replaceEmpty before becoming the
        // request id.
        id = TextUtil.replaceEmpty(intent.getStringExtra("normal_params"))
        detailPost.id = id
        detailPost.execute()
    }


}
