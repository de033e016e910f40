/*
 * Loads and shows one goods entry by id. initData reads the id from the "normal_params" extra,
 * sets type 2 on detailPost and starts the request. When the reply arrives, the callback fills the
 * views from result.data.show and keeps the phone number in mobile2, which onclick later dials.
 * Because the request is asynchronous, the screen shows its layout defaults and mobile2 stays
 * empty until a successful reply arrives.
 */
package com.lc.whpskjapp.activity_chapter02

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.PullingGoodsDetailPost
import com.lc.whpskjapp.httpresult.PullingGoodsDetailResult
import com.lc.whpskjapp.utils.ImageUtils
import com.lc.whpskjapp.utils.TelUtils
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.glide.GlideLoader
import com.zcx.helper.http.AsyCallBack

class PullingGoodsDetailActivity : BaseActivity() {

    /**
     * Holds the "normal_params" extra after replaceEmpty, and is the id sent with the request.
     */
    var id = ""
    /**
     * Set only by a successful reply that has show data, so a tap on call before then passes an
     * empty string to TelUtils.call.
     */
    var mobile2 = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pulling_goods_detail)
        setTitleName(R.string.info_detail)
        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.transparent)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)

        initView()
        initData()
    }

    fun initView() {

    }

    /**
     * detailPost is a property built when the activity is constructed, so it already exists when
     * onCreate calls this.
     */
    fun initData() {
        id = TextUtil.replaceEmpty(intent.getStringExtra("normal_params"))
        detailPost.type = 2
        detailPost.id = id
        detailPost.execute()
    }

    /**
     * Only the call view is handled; any other id matches no branch and nothing happens.
     */
    fun onclick(v: View) {
        when (v.id) {
            R.id.call -> {
                TelUtils.call(context, mobile2)
            }
        }
    }

    /**
     * The views are filled in only on HttpCodes.SUCCESS. Any other code shows the server message.
     * If data or show is null, the layout keeps its defaults.
     */
    private var detailPost = PullingGoodsDetailPost(object : AsyCallBack<PullingGoodsDetailResult>() {
        override fun onSuccess(toast: String, type: Int, result: PullingGoodsDetailResult) {
            if (result.code == HttpCodes.SUCCESS) {
                result.data?.show?.let {
                    // Stored as well as shown, so that onclick dials the same number that
                    // mobile_tv displays.
                    mobile2 = TextUtil.replaceEmpty2(it.mobile)
                    val nickname = TextUtil.replaceEmpty(it.nickname)
                    GlideLoader.getInstance().load(context, ImageUtils.getImageUrl(it.img), findViewById(R.id.item_circle_grid_img))
                    findViewById<TextView>(R.id.nickname_tv).text = nickname
                    findViewById<TextView>(R.id.mobile_tv).text = "电话：$mobile2"
                    findViewById<TextView>(R.id.item_params_tv01).text = "装货地点：" + it.load_place
                    findViewById<TextView>(R.id.item_params_tv02).text = "卸货地点：" + it.unload_place
                    // Units are appended as literal text, so a juli of "12.5" shows as
                    // "距离：12.5KM". A null field would appear as the word null.
                    findViewById<TextView>(R.id.item_params_tv03).text = "距离：" + it.juli + "KM"
                    findViewById<TextView>(R.id.item_params_tv04).text = "卸货时间：" + it.unload_time
                    findViewById<TextView>(R.id.item_params_tv05).text = "货物重量：" + it.goods_weight + "KG"
                    findViewById<TextView>(R.id.item_params_tv06).text = "货物长度：" + it.goods_length + "米"
                    findViewById<TextView>(R.id.item_params_tv07).text = "装货时间：" + it.load_time
                    // The price with 元 is shown only for the exact value 出价. Any other value,
                    // including null, shows 议价 and no price.
                    if (it.chu_or_yi.equals("出价")) {
                        findViewById<TextView>(R.id.item_params_tv08).text = "出价：" + it.price + "元"
                    } else {
                        findViewById<TextView>(R.id.item_params_tv08).text = "议价"
                    }
                    findViewById<TextView>(R.id.item_params_tv09).text = "车辆要求：" + it.vehicle_model
                    findViewById<TextView>(R.id.item_params_tv13).text = "途经地点：" + it.ztuijing
                    // The text is set first, then the row is hidden whenever ztuijing is null or
                    // empty by TextUtil.isNull.
                    findViewById<TextView>(R.id.item_params_tv13).visibility = if ((TextUtil.isNull(it.ztuijing))) View.GONE else View.VISIBLE
                    if (TextUtil.isNull(it.content)) {
                        findViewById<TextView>(R.id.item_params_tv12).text = "备注：暂无"
                    } else {
                        findViewById<TextView>(R.id.item_params_tv12).text = "备注：" + it.content
                    }

                    // When tmobile is present, only the text is set and ll_14 keeps its layout
                    // visibility. The same holds for smobile and ll_15 below.
                    if (TextUtil.isNull(it.tmobile)) {
                        findViewById<LinearLayout>(R.id.ll_14).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.item_params_tv14).text = "途经地电话：" + it.tmobile
                    }

                    if (TextUtil.isNull(it.smobile)) {
                        findViewById<LinearLayout>(R.id.ll_15).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.item_params_tv15).text = "收货地址电话：" + it.smobile
                    }

                }
            } else {
                // Shows the server's result.message, not the toast argument the list screen uses.
                ToastUtils.showShort(result.message)
            }
        }

        // Nothing is reset when the request ends, so a failed request leaves the layout defaults
        // in place.
        override fun onEnd(toast: String, type: Int) {
        }
    })
}
