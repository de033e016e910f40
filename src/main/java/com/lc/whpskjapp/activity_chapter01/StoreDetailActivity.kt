/*
 * Loads one store's details by the id from the launching intent, shows them, and lets the user
 * copy the wechat text, toggle a favourite and dial the store. onCreate attaches the banner
 * listener, then initData sends StoreDetailPost. Its success callback fills the views and sets
 * wechat, tel, title and isCollect, which later taps read. The collect tap chooses CollectPost or
 * UnCollectPost from isCollect and flips the flag only on a success code. Dialing runs as a chain:
 * a confirmation dialog, then the CALL_PHONE request with code 89, then PersonDialPost, and on
 * success a dial intent.
 */
package com.lc.whpskjapp.activity_chapter01

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.ImageNetParamsStringAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter01.CollectPost
import com.lc.whpskjapp.conn_chapter01.PersonDialPost
import com.lc.whpskjapp.conn_chapter01.StoreDetailPost
import com.lc.whpskjapp.conn_chapter01.UnCollectPost
import com.lc.whpskjapp.dialog.PermissionAffirmDialog
import com.lc.whpskjapp.eventbus.CollectChangeEvent
import com.lc.whpskjapp.httpresult.StoreDetailResult
import com.lc.whpskjapp.utils.CopyUtil
import com.lc.whpskjapp.utils.MoneyUtils
import com.lc.whpskjapp.utils.MyImageUtils
import com.lc.whpskjapp.utils.TextUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import com.zcx.helper.glide.GlideLoader
import com.zcx.helper.http.AsyCallBack

import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

import org.greenrobot.eventbus.EventBus

class StoreDetailActivity : BaseActivity() {
    /**
     * Number of banner pictures from the last detail load, used as the total in the position
     * label; it stays 0 until the detail response arrives.
     */
    private var banner_size = 0
    /**
     * Local copy of the server's favourite state; it picks the request on a collect tap and the
     * star icon.
     */
    private var isCollect = false
    private var wechat: String = ""
    /**
     * Store id from the "STORE_ID" extra, sent with the detail, collect, uncollect and dial
     * requests.
     */
    private var id_2: String = ""
    /**
     * An empty value means there is no number; the phone tap then shows a toast instead of the
     * permission dialog.
     */
    private var tel: String = ""
    private var title: String = ""


    private val storeDetailPost = StoreDetailPost(object : AsyCallBack<StoreDetailResult>() {
        override fun onSuccess(toast: String, type: Int, result: StoreDetailResult) {
            if (result.code == HttpCodes.SUCCESS) {
                findViewById<Banner<String, ImageNetParamsStringAdapter>>(R.id.item_home_banner).setAdapter(ImageNetParamsStringAdapter(context, result.data.picture))
                banner_size = result.data.picture.size
                // Sets the label to "1/N" right after the adapter changes, since the page listener
                // may not report the first page.
                refreshBannerCurrentPosition(0)
                GlideLoader.getInstance().load(context, MyImageUtils.getImageUrl(result.data.thumb), findViewById<RoundedImageView>(
                    R.id.item_list_goods_img
                ), R.mipmap.glide_180_180)
                title = TextUtil.replaceEmpty2(result.data.title)
                findViewById<TextView>(R.id.item_list_goods_name_tv).text = title
                findViewById<TextView>(R.id.class_name_tv).text = TextUtil.replaceEmpty(result.data.class_name)
                // INVISIBLE rather than GONE, so the label keeps its layout space when the class
                // name is empty.
                findViewById<TextView>(R.id.class_name_tv).visibility = if (!TextUtils.isEmpty(TextUtil.replaceEmpty2(result.data.class_name))) View.VISIBLE else View.INVISIBLE

                findViewById<TextView>(R.id.address_tv).text = TextUtil.replaceEmpty(result.data.address)

                wechat = TextUtil.replaceEmpty(result.data.wechat)
                findViewById<TextView>(R.id.wechat_tv).text = wechat

                tel = TextUtil.replaceEmpty2(result.data.tel)

                // Only the value 1 counts as collected; any other value shows the unselected icon.
                isCollect = result.data.is_collect == 1
                refreshUIByCollect()
            } else {
                ToastUtils.showShort(toast)
            }
        }

        override fun onEnd(toast: String, type: Int) {
        }
    })
    private val collectPost = CollectPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            if (result.code == HttpCodes.SUCCESS) {
                // Toggles rather than sets true, so the flag follows the request chosen from its
                // previous value.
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
                // Only removing a favourite posts CollectChangeEvent, so subscribers hear about
                // removals and not additions.
                EventBus.getDefault().post(CollectChangeEvent(1))
            } else {
                ToastUtils.showShort(toast)
            }
        }

        override fun onEnd(toast: String, type: Int) {
        }
    })

    fun refreshUIByCollect() {
        // The drawable goes in the top slot, so the icon sits above the text; star_select marks a
        // favourite.
        findViewById<TextView>(R.id.collect_tv).setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, if (isCollect) R.drawable.star_select else R.drawable.store_icon03), null, null)
    }

    fun click(v: View) {
        // Handles taps by view id; ids not listed here are ignored.
        when (v.id) {
            R.id.copy_tv -> {
                CopyUtil.copy(context, wechat)
            }
            R.id.collect_tv -> {
                if (isCollect) {
                    // Both favourite requests send type 1 with the store id; the request runs once
                    // per tap, whatever its outcome.
                    unCollectPost.id = id_2
                    unCollectPost.type = 1
                    unCollectPost.execute()
                } else {
                    collectPost.collect_id = id_2
                    collectPost.type = 1
                    collectPost.execute()
                }

            }
            R.id.phone_tv -> {
                if (!TextUtils.isEmpty(tel)) {
                    showTags(context)
                } else {
                    ToastUtils.showShort("暂无客服电话")
                }
            }
            R.id.share_tv -> {
                ToastUtils.showShort("分享")
            }
        }
    }

    private fun showTags(context: Activity) {
        // Confirming starts the CALL_PHONE request with code 89, which must match the
        // @PermissionSuccess code on callPhone; cancelling does nothing.
        object : PermissionAffirmDialog(this.context, getString(R.string.phone_permission_title), getString(R.string.phone_permission_detail)) {
            override fun onAffirm() {
                PermissionGen.with(context).addRequestCode(89).permissions(
                    Manifest.permission.CALL_PHONE).request()
            }

            override fun onCancel() {
            }
        }.show()
    }

    /**
     * Reports the dial attempt to the server first; the dialer opens only when the response code
     * is SUCCESS, and a failure only shows the toast.
     */
    private val personDialPost = PersonDialPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            if (result.code == HttpCodes.SUCCESS) {
                call()
            } else {
                ToastUtils.showShort(toast)
            }
        }

        override fun onEnd(toast: String, type: Int) {
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_detail)
        setTitleName(R.string.store_detail)
        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.main_color)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)

        initViews()
        initData()
    }

    fun initViews() {
        val banner = findViewById<Banner<*, *>>(R.id.item_home_banner)
        // Attached before any data loads, so later page changes update the position label.
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // position is 0-based; refreshBannerCurrentPosition adds one for display.
            override fun onPageSelected(position: Int) {
                refreshBannerCurrentPosition(position)
            }
        })
    }

    private fun refreshBannerCurrentPosition(position: Int) {
        // Example: position 2 with 5 pictures gives "3/5", which is passed through
        // MoneyUtils.setViewPagerPosition before display.
        findViewById<TextView>(R.id.bannerTotalAndPosition).text = MoneyUtils.setViewPagerPosition((position + 1).toString() + "/" + banner_size)
    }

    fun initData() {
        // getStringExtra returns null when the extra is absent, and toString() on that null gives
        // the text "null", which is then sent as the id.
        id_2 = intent.getStringExtra("STORE_ID").toString()
        storeDetailPost.id = id_2
        storeDetailPost.execute()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Passes results to PermissionGen, which calls the method annotated with the matching
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    /**
     * Runs only after the code-89 CALL_PHONE request is granted; it sends tel, id and title so
     * that call() follows a successful response.
     */
    @PermissionSuccess(requestCode = 89)
    fun callPhone() {
        personDialPost.tel = tel
        personDialPost.id = id_2
        personDialPost.title = title
        personDialPost.execute()
    }

    fun call() {
        // ACTION_DIAL opens the dialer with the number filled in but places no call; for example,
        // tel "12345" becomes the URI "tel:12345".
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$tel")
        intent.data = data
        startActivity(intent)
    }
}
