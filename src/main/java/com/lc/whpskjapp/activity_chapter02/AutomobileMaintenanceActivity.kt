/*
 * Shows a car-maintenance screen with two images from a config request and offers two actions: a
 * negotiated repair and a store search. onCreate sets the layout and title, then initData runs the
 * config request. A successful reply loads the two images and stores the store id, shop name and
 * negotiation phone in fields, which onclick later sends as extras to the negotiation screen. The
 * fields start empty and are only filled on success, so a tap before that reply passes empty
 * strings.
 */
package com.lc.whpskjapp.activity_chapter02

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.activity_chapter01.DealerNegotiationActivity
import com.lc.whpskjapp.activity_chapter01.StoreListActivity
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter01.IndexConfigPost
import com.lc.whpskjapp.httpresult.IndexConfigResult
import com.lc.whpskjapp.utils.MyImageUtils
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.glide.GlideLoader
import com.zcx.helper.http.AsyCallBack

/**
 * 汽车保养
 */
class AutomobileMaintenanceActivity : BaseActivity() {

    /**
     * Filled only by a successful config reply, normalized through TextUtil.replaceEmpty2; read
     * only by the negotiation button in onclick.
     */
    private var negotiation_tel = ""
    private var store_id = ""
    private var shopname = ""

    /**
     * 配置请求
     */
    private val indexConfigPost =
        IndexConfigPost(object : AsyCallBack<IndexConfigResult>() {
            override fun onSuccess(
                toast: String,
                type: Int,
                result: IndexConfigResult
            ) {
                // A non-success code shows the server's message and leaves the images and the
                // three fields as they were.
                if (result.code == HttpCodes.SUCCESS) {
                    // data.repair goes to the R.id.repair view and data.repair1 to R.id.repair2,
                    // each turned into a full URL by MyImageUtils before loading.
                    GlideLoader.getInstance().load(
                        context,
                        MyImageUtils.getImageUrl(result.data.repair),
                        findViewById<ImageView>(R.id.repair)
                    )
                    GlideLoader.getInstance().load(
                        context,
                        MyImageUtils.getImageUrl(result.data.repair1),
                        findViewById<ImageView>(R.id.repair2)
                    )
                    negotiation_tel = TextUtil.replaceEmpty2(result.data.negotiation_tel)
                    store_id = TextUtil.replaceEmpty2(result.data.id)
                    shopname = TextUtil.replaceEmpty2(result.data.shopname)
                } else {
                    ToastUtils.showShort(toast)
                }
            }

            // Nothing to reset here, since this screen starts no refresh or loading indicator of
            // its own.
            override fun onEnd(toast: String, type: Int) {

            }
        })

    /**
     *点击事件
     */
    fun onclick(v: View) {
        // btn opens the negotiation screen with the stored store values; btn2 opens the store list
        // with STORE_TYPE_ID fixed to "4".
        when (v.id) {
            /**
             * 协商维修
             */
            R.id.btn -> {
                // The extra keys STORE_ID, STORE_NAME and normal_params must match what
                // DealerNegotiationActivity reads.
                startActivity(
                    Intent(context, DealerNegotiationActivity::class.java)
                        .putExtra("STORE_ID", store_id)
                        .putExtra("STORE_NAME", shopname)
                        .putExtra("normal_params", negotiation_tel)
                )
            }
            /**
             * 寻店维修
             */
            R.id.btn2 -> startActivity(
                Intent(
                    context,
                    StoreListActivity::class.java
                ).putExtra("STORE_TYPE_ID", "4")
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_automobile_maintenance)
        setTitleName(R.string.automobile_maintenance)
        initView()
        // The request runs after setContentView because its callback looks up the image views in
        // this layout.
        initData()
    }

    fun initData() {
        indexConfigPost.execute()
    }

    private fun initView() {

    }
}
