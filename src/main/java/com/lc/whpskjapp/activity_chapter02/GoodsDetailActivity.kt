/*
 * Shows a product detail page and lets the user collect it, call customer service or open the spec
 * dialog to buy. initData takes the goods id from the launching intent and sends the detail
 * request. Its callback fills the banner, title, price, stock and sales views, the collect icon
 * and the WebView description, and copies cover, id, stock, name and price into the shared item
 * bean that the spec dialog receives. The collect button picks the collect or uncollect request
 * from isCollect, and each successful reply flips that flag and redraws the icon. The service
 * button dials the cached phone, or first fetches it through the config request, whose callback
 * then dials.
 */
package com.lc.whpskjapp.activity_chapter02

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.activity_chapter01.StoreListActivity
import com.lc.whpskjapp.adapter.ImageNetParamsStringAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.bean_entity.SelectEvolutionAttrBean
import com.lc.whpskjapp.bean_entity.GoodsAttrItemData
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter01.CollectPost
import com.lc.whpskjapp.conn_chapter01.GoodsDetailPost
import com.lc.whpskjapp.conn_chapter01.IndexConfigPost
import com.lc.whpskjapp.conn_chapter01.UnCollectPost
import com.lc.whpskjapp.dialog.PermissionAffirmDialog
import com.lc.whpskjapp.dialog.SelectEvolutionAttrDialog
import com.lc.whpskjapp.eventbus.CollectChangeEvent
import com.lc.whpskjapp.httpresult.GoodsDetailResult
import com.lc.whpskjapp.httpresult.IndexConfigResult
import com.lc.whpskjapp.utils.LoginUtil
import com.lc.whpskjapp.utils.MoneyUtils
import com.lc.whpskjapp.utils.TelUtils
import com.lc.whpskjapp.utils.TextUtil
import com.lc.whpskjapp.utils.WebViewUtil
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import com.zcx.helper.http.AsyCallBack

import org.greenrobot.eventbus.EventBus

/**
 * 商品详情
 */
class GoodsDetailActivity : BaseActivity() {

    /**
     * Picture count from the last detail reply, used as the denominator of the banner indicator;
     * it stays 0 until a reply arrives.
     */
    private var banner_size = 0
    /**
     * Set from is_collect == 1 on load and flipped only after a successful collect or uncollect
     * reply, so the icon changes only once the server has accepted the change.
     */
    private var isCollect = false
    private var selectParamsDialog: SelectEvolutionAttrDialog? = null

    private var goodsId = ""
    private var title = ""
    /**
     * Only a success code fills the page; any other code shows the toast and leaves fields and
     * item at their defaults.
     */
    private val goodsDetailPost =
        GoodsDetailPost(object : AsyCallBack<GoodsDetailResult>() {
            override fun onSuccess(toast: String, type: Int, result: GoodsDetailResult) {
                if (result.code == HttpCodes.SUCCESS) {
                    val picture = result.data.picture
                    val adapter = ImageNetParamsStringAdapter(context, picture)
                    findViewById<Banner<String, ImageNetParamsStringAdapter>>(R.id.item_home_banner).setAdapter(adapter)


                    //初始化轮播图
                    banner_size = result.data.picture.size
                    // banner_size is set first so the reset indicator reads correctly, e.g. 3
                    // pictures give "1/3".
                    refreshBannerCurrentPosition(0)

                    title = TextUtil.replaceEmpty2(result.data.title)
                    findViewById<TextView>(R.id.normal_good_title_name).text = title


                    val price = TextUtil.replaceEmptyNumValue(result.data.price)
                    findViewById<TextView>(R.id.normal_good_title_price).text = MoneyUtils.getYMoney5(price)

                    // Stock and sales share one line, separated by two tabs, e.g. stock 5 and
                    // sales 12 give "库存：5\t\t销量：12".
                    val logistics = "库存：" + TextUtil.replaceEmpty2(result.data.stock) +
                            "\t\t" +
                            "销量：" + TextUtil.replaceEmpty2(result.data.sales)
                    findViewById<TextView>(R.id.normal_good_title_sale).text = logistics

                    isCollect = result.data.is_collect == 1
                    refreshUIByCollect()

                    // The description page is addressed by the goodsId from the intent, not by any
                    // field of the reply.
                    val url = "https://shop.example/interfaces/index/content_p?id=$goodsId"
                    findViewById<WebView>(R.id.webView).loadUrl(url)
                    val stock = TextUtil.replaceEmptyNumValue(result.data.stock)


                    // Only the first picture becomes the cover; a null or empty list leaves
                    // cover_url unchanged.
                    picture?.let {
                        if (it.size > 0)
                            item.cover_url = it[0]
                    }
                    // The same item instance is later handed to the spec dialog, so these fields
                    // must be filled before the user opens it.
                    item.id = goodsId
                    item.stock = stock
                    item.goods_name = title
                    item.price = price
                } else {
                    ToastUtils.showShort(toast)
                }
            }

            override fun onEnd(toast: String, type: Int) {
            }
        })

    private val collectPost = CollectPost(object : AsyCallBack<BaseDataResult>() {
        // The flag is flipped rather than set to true, so it relies on isCollect having been false
        // when the request was sent.
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            if (result.code == HttpCodes.SUCCESS) {
                isCollect = !isCollect
                refreshUIByCollect()
            } else {
                ToastUtils.showShort(toast)
            }
        }

        override fun onEnd(toast: String, type: Int) {
        }
    })

    private val unCollectPost = UnCollectPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            if (result.code == HttpCodes.SUCCESS) {
                isCollect = !isCollect
                refreshUIByCollect()
                // Only uncollecting posts CollectChangeEvent(1) on the default EventBus, so
                // listening screens can react; collecting posts nothing.
                EventBus.getDefault().post(CollectChangeEvent(1))
            } else {
                ToastUtils.showShort(toast)
            }
        }

        override fun onEnd(toast: String, type: Int) {
        }
    })

    fun refreshUIByCollect() {
        val iv: TextView = findViewById(R.id.collect_tv)
        // The icon is set as the top drawable, with the other three sides cleared.
        iv.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(
                context,
                if (isCollect) R.drawable.star_select else R.drawable.store_icon03
            ),
            null,
            null
        )
    }

    private fun refreshBannerCurrentPosition(position: Int) {
        val indicator: TextView = findViewById(R.id.bannerTotalAndPosition)
        // position is zero-based while the label is one-based, e.g. position 2 of 4 pictures shows
        // "3/4".
        indicator.text = MoneyUtils.setViewPagerPosition("${position + 1}/${banner_size}")
    }

    /**
     * Dials only when phone is non-empty. Without the CALL_PHONE grant, an explanatory dialog
     * appears first, and the system request runs only if the user confirms. The call happens only
     * in onGranted, and a denial or a cancel does nothing.
     */
    private fun call() {
        if (!TextUtil.isNull(phone)) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CALL_PHONE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                object : PermissionAffirmDialog(
                    context,
                    getString(R.string.phone_permission_title),
                    getString(R.string.phone_permission_detail)
                ) {
                    override fun onAffirm() {
                        PermissionUtils.permission(Manifest.permission.CALL_PHONE)
                            .callback(object : PermissionUtils.FullCallback {
                                override fun onGranted(permissionsGranted: List<String>) {
                                    TelUtils.call(context, phone)
                                }

                                override fun onDenied(
                                    permissionsDeniedForever: List<String>,
                                    permissionsDenied: List<String>
                                ) {

                                }
                            })
                            .request()
                    }

                    override fun onCancel() {
                    }
                }.show()
            } else {
                TelUtils.call(context, phone)
            }
        } else {
            ToastUtils.showShort("暂无电话")
        }
    }

    /**
     * Each of collect, spec selection and buy first sends a logged-out user to login and returns
     * without any other action.
     */
    fun click(view: View) {
        when (view.id) {
            R.id.back -> {
                finish()
            }
            R.id.collect_views -> {
                if (!LoginUtil.isLogin()) {
                    LoginUtil.toLogin(context)
                    return
                }

                // The current flag decides the request, and both send type 0 with the goods id.
                if (isCollect) {
                    unCollectPost.id = goodsId
                    unCollectPost.type = 0
                    unCollectPost.execute()
                } else {
                    collectPost.collect_id = goodsId
                    collectPost.type = 0
                    collectPost.execute()
                }
            }
            R.id.go_store -> {
                startActivity(
                    Intent(context, StoreListActivity::class.java)
                        .putExtra("STORE_TYPE_ID", "")
                )
            }
            R.id.select_params_views -> {
                if (!LoginUtil.isLogin()) {
                    LoginUtil.toLogin(context)
                    return
                }
                showBottomParamsDialog(item)
            }
            // With no cached phone, the config request runs with type 1 so that its callback dials
            // once the number arrives.
            R.id.service_tv -> {
                if (!TextUtil.isNull(phone)) {
                    call()
                } else {
                    mIndexConfigPost.execute(1)
                }
            }
            R.id.buy_now -> {
                if (!LoginUtil.isLogin()) {
                    LoginUtil.toLogin(context)
                    return
                }
                // Buy now opens the same spec dialog as the spec row.
                showBottomParamsDialog(item)
            }
        }
    }

    /**
     * The dialog is built once with the item passed at that time and reused afterwards; the check
     * on isShowing stops a second show while it is open.
     */
    fun showBottomParamsDialog(item: SelectEvolutionAttrBean) {
        if (selectParamsDialog == null) {
            selectParamsDialog =
                object : SelectEvolutionAttrDialog(context, item) {
                    override fun onChooseParams(param_ids: String?, param_names: String?) {

                    }

                    override fun onChooseParams(item: GoodsAttrItemData?) {

                    }

                }
        }

        if (!selectParamsDialog!!.isShowing)
            selectParamsDialog!!.show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_detail)
        // initViews sets up the WebView and page listener before initData starts the request whose
        // callback loads into them.
        initViews()
        initData()
    }


    fun initViews() {
        WebViewUtil.initWebView(findViewById(R.id.webView))

        val banner = findViewById<Banner<*, *>>(R.id.item_home_banner)
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the indicator in step with swipes after the initial reset done by the
                // detail callback.
                refreshBannerCurrentPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

    }


    /**
     * The value given to execute arrives as type. The tel result is stored in phone, so later
     * service taps skip this request, and only type 1 goes on to dial. A non-success reply is
     * ignored.
     */
    private val mIndexConfigPost =
        IndexConfigPost(object : AsyCallBack<IndexConfigResult>() {
            override fun onSuccess(
                toast: String,
                type: Int,
                baseDataResult: IndexConfigResult
            ) {
                super.onSuccess(toast, type, baseDataResult)
                if (baseDataResult.code == HttpCodes.SUCCESS) {
                    phone = TextUtil.replaceEmpty(baseDataResult.data.tel)
                    if (type == 1) {
                        call()
                    }
                }
            }
        })

    var phone = ""
    private var item = SelectEvolutionAttrBean()//这里是为了点击购买的时候得到数量库存
    fun initData() {
        // The goods id comes from the "GOODS_ID" extra and is also used by the collect requests
        // and the description URL.
        goodsId = intent.getStringExtra("GOODS_ID").toString()
        goodsDetailPost.id = goodsId
        goodsDetailPost.execute()
    }
}
