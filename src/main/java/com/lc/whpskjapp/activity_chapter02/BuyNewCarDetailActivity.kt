/*
 * Shows the details of one buy-new-car post whose id comes from the normal_params extra. initData
 * puts that id and type 2 on detailPost and executes it. A successful reply with non-null data
 * fills the brand, deadline, avatar, nickname, phone and description views. A non-success code or
 * null data leaves the layout as inflated, with no message shown.
 */
package com.lc.whpskjapp.activity_chapter02

import android.os.Bundle
import android.widget.TextView
import com.lc.whpskjapp.R
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.BuyNewCarDetailPost
import com.lc.whpskjapp.httpresult.BuyNewCarDetailResult
import com.lc.whpskjapp.utils.ImageUtils
import com.lc.whpskjapp.utils.TextUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.zcx.helper.glide.GlideLoader
import com.zcx.helper.http.AsyCallBack

class BuyNewCarDetailActivity : BaseActivity() {

    /**
     * The callback finds its views when the reply arrives, so execute must only run after
     * setContentView, as onCreate arranges.
     */
    private var detailPost = BuyNewCarDetailPost(object :
        AsyCallBack<BuyNewCarDetailResult>() {
        override fun onSuccess(
            toast: String,
            type: Int,
            result: BuyNewCarDetailResult
        ) {
            if (result.code == HttpCodes.SUCCESS) {
                val bean = result.data


                // Null data leaves every view unchanged.
                if (bean != null) {
                    // Mobile, brand and image go through replaceEmpty2, nickname and words through
                    // replaceEmpty, before any of them is shown.
                    val mobile = TextUtil.replaceEmpty2(bean.mobile)
                    val brand = TextUtil.replaceEmpty2(bean.brand)
                    val img = TextUtil.replaceEmpty2(bean.img)
                    val nickname = TextUtil.replaceEmpty(bean.nickname)
                    val contentTv = TextUtil.replaceEmpty(bean.words)

                    findViewById<TextView>(R.id.ganwei_miaoshu_tv).setText(brand)
                    // The deadline is put into the template as is, for example "购车时间：X之前" for a
                    // deadline X.
                    findViewById<TextView>(R.id.company_tv).setText("购车时间：${bean.deadline}之前")
                    // The image path is made into a full URL by ImageUtils before Glide loads it
                    // into the rounded view.
                    GlideLoader.getInstance().load(
                        context,
                        ImageUtils.getImageUrl(img),
                        findViewById<RoundedImageView>(R.id.item_circle_grid_img)
                    )

                    findViewById<TextView>(R.id.nickname_tv).setText(nickname)
                    // The phone is shown after the "电话：" label.
                    findViewById<TextView>(R.id.mobile_tv).setText("电话："+mobile)

                    findViewById<TextView>(R.id.contentTv).setText(contentTv)
                }
            }
        }

        override fun onEnd(toast: String, type: Int) {

        }

    })

    /**
     * Post id taken from the intent; BuyNewCarListActivity passes item.id under the same key.
     */
    var id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_new_car_detail)
        setTitleName(R.string.info_detail)
        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.transparent)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)
        initView()
        initData()
    }

    fun initData() {
        id = TextUtil.replaceEmpty(intent.getStringExtra("normal_params"))
        // Type and id are set on the request object before execute so that this request carries
        // them.
        detailPost.type = 2
        detailPost.id = id
        detailPost.execute()
    }

    fun initView() {

    }
}
