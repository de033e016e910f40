/*
 * Loads one buy record by the id passed in "BUY_RECORD_ID" and shows its goods, prices, store and
 * order details. The detail callback also keeps the order number, phone, store id and title in
 * fields, because later clicks read those fields rather than the views. Tapping the phone asks for
 * CALL_PHONE permission. When it is granted, PermissionGen calls callPhone, which reports the call
 * through personDialPost, and only a successful report opens the dialer in call().
 */
package com.lc.whpskjapp.activity_chapter01

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter01.BuyRecordDetailPost
import com.lc.whpskjapp.conn_chapter01.PersonDialPost
import com.lc.whpskjapp.httpresult.BuyRecordDetailResult
import com.lc.whpskjapp.utils.CopyUtil
import com.lc.whpskjapp.utils.MoneyUtils
import com.lc.whpskjapp.utils.MyImageUtils
import com.lc.whpskjapp.utils.PhoneUtils
import com.lc.whpskjapp.utils.TextUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.zcx.helper.glide.GlideLoader
import com.zcx.helper.http.AsyCallBack

import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

class BuyRecordDetailActivity : BaseActivity() {

    /**
     * Store id from the detail response, sent as the id of the dial report.
     */
    private var id_2 : String = ""
    /**
     * Empty until the detail loads, so a phone tap before then shows the no-number toast.
     */
    private var tel : String = ""
    private var title : String = ""
    private var order_sn : String = ""

    private val detailPost =
        BuyRecordDetailPost(object : AsyCallBack<BuyRecordDetailResult>() {
            override fun onSuccess(toast: String, type: Int, result: BuyRecordDetailResult) {
                if (result.code == HttpCodes.SUCCESS) {
                    GlideLoader.getInstance().load(
                        context,
                        MyImageUtils.getImageUrl(result.data.logo),
                        findViewById<RoundedImageView>(R.id.item_list_goods_img)
                    )
                    // Stored for the dial report in callPhone, while the label below is set
                    // separately with replaceEmpty.
                    title = TextUtil.replaceEmpty2(result.data.title)
                    findViewById<TextView>(R.id.item_list_goods_name_tv).text =
                        TextUtil.replaceEmpty(result.data.title)
                    findViewById<TextView>(R.id.num_tv).text = "数量：${TextUtil.replaceEmpty(result.data.num)}"
                    findViewById<TextView>(R.id.single_price_tv).text = MoneyUtils.getYMoney(TextUtil.replaceEmpty(result.data.price))
                    findViewById<TextView>(R.id.total_price_tv).text = MoneyUtils.getYMoney(TextUtil.replaceEmpty(result.data.total_price))
                    findViewById<TextView>(R.id.actual_amount_tv).text = MoneyUtils.getYMoney(TextUtil.replaceEmpty(result.data.actual_amount))

                    findViewById<TextView>(R.id.header_username_tv).text = "门店名称：${TextUtil.replaceEmpty(result.data.shop)}"
                    findViewById<TextView>(R.id.header_address_tv).text = "地址：${TextUtil.replaceEmpty(result.data.address)}"
                    // The header shows the number masked by getAsteriskPhone, while the tel field
                    // set below keeps it without that masking for dialing.
                    findViewById<TextView>(R.id.header_phone_tv).text = "电话：${PhoneUtils.getAsteriskPhone(TextUtil.replaceEmpty(result.data.tel))}"

                    // Kept for the copy button in click.
                    order_sn = TextUtil.replaceEmpty(result.data.order_sn)
                    findViewById<TextView>(R.id.footer_order_number_tv).text = order_sn
                    findViewById<TextView>(R.id.create_time_tv).text = TextUtil.replaceEmpty(result.data.create_time)

                    tel = TextUtil.replaceEmpty2(result.data.tel)
                    id_2 = TextUtil.replaceEmpty2(result.data.store_id)
                } else {
                    ToastUtils.showShort(toast)
                }
            }
        })

    private val personDialPost =
        PersonDialPost(object : AsyCallBack<BaseDataResult>() {
            override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
                if (result.code == HttpCodes.SUCCESS) {
                    call()
                } else {
                    ToastUtils.showShort(toast)
                }
            }

            // Nothing is done when the dial report ends, because success alone drives the dialer.
            override fun onEnd(toast: String, type: Int) {
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_record_detail)
        setTitleName(R.string.buy_record_detail)
        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.main_color)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)

        initData()
    }

    fun initData() {
        // The id comes from the list screen's row click, and initData runs once from onCreate.
        detailPost.id = intent.getStringExtra("BUY_RECORD_ID");
        detailPost.execute();
    }

    fun click(v: View) {
        when (v.id) {

            R.id.footer_order_copy_tv -> CopyUtil.copy(context, order_sn)

            R.id.phone -> {
                // A number from the loaded detail is needed before permission is requested.
                if (!TextUtils.isEmpty(tel)) {
                    // 0x59 must match the requestCode in callPhone's @PermissionSuccess
                    // annotation, or the grant does not reach that method.
                    PermissionGen.with(context).addRequestCode(0x59).permissions(
                        Manifest.permission.CALL_PHONE
                    ).request()
                }else {
                    ToastUtils.showShort("暂无客服电话")
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // 接收权限请求结果
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 0x59)
    fun callPhone() {
        // These three values come from the last successful detail response.
        personDialPost.tel = tel
        personDialPost.id = id_2
        personDialPost.title = title
        personDialPost.execute()
    }

    fun call() {
        // ACTION_DIAL opens the dialer with the number filled in, leaving the user to place the
        // call.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:${tel}")
        intent.data = data
        startActivity(intent)
    }
}
