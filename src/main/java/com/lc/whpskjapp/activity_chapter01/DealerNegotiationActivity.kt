/*
 * Shows the dealer cooperation web page and lets the user call the store's negotiation number, but
 * only after the server accepts a record of the call. onCreate loads the page into the WebView and
 * then reads the number, store id and store name from the launching Intent into fields. Tapping
 * call_ll shows a permission dialog, and confirming it requests CALL_PHONE under code 89.
 * PermissionGen routes the grant to callPhone, which sends the three fields through
 * personDialPost. Only a success code from that post opens the dialer through call.
 */
package com.lc.whpskjapp.activity_chapter01

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter01.PersonDialPost
import com.lc.whpskjapp.dialog.PermissionAffirmDialog
import com.lc.whpskjapp.utils.PhoneUtils
import com.lc.whpskjapp.utils.WebViewUtil
import com.zcx.helper.http.AsyCallBack

import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

//经销商合作页面
class DealerNegotiationActivity : BaseActivity() {
    /**
     * Filled from the normal_params extra and empty when that extra is absent; an empty value
     * makes the call button show a toast instead of the dialog.
     */
    private var negotiation_tel = ""
    private var id_2 = ""
    private var shopname = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dealer_negotiation)
        setTitleName(getString(R.string.dealer_negotiation))
        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.main_color)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)

        var webview_f=findViewById<WebView>(R.id.web_webView)

        WebViewUtil.initWebView(webview_f)
        val homeUrl = "https://app.example/interfaces/index/negotiation"
        Log.i("i","loadUrl$homeUrl");
            webview_f.loadUrl(homeUrl)
        initData()
    }

    private fun initData() {
        negotiation_tel =
            intent.getStringExtra("normal_params").orEmpty()
        id_2 =
            intent.getStringExtra("STORE_ID").orEmpty()
        shopname =
            intent.getStringExtra("STORE_NAME").orEmpty()
        // With no number the label keeps its layout text; otherwise it shows the result of
        // PhoneUtils.getAsteriskPhone, while the unformatted number stays in the field for
        // dialing.
        if (!negotiation_tel.isNullOrEmpty()){
            findViewById<TextView>(R.id.phone_tv).text = PhoneUtils.getAsteriskPhone(negotiation_tel)
        }
    }

    fun click(v: View) {
        when (v.id) {
            R.id.call_ll -> {
                if (!TextUtils.isEmpty(negotiation_tel)) showTags(
                        context
                ) else ToastUtils.showShort("暂无客服电话")
            }
        }
    }

    private fun showTags(context: Activity) {
        object : PermissionAffirmDialog(
                this@DealerNegotiationActivity.context, getString(
                R.string.phone_permission_title
        ), getString(R.string.phone_permission_detail)
        ) {
            override fun onAffirm() {
                // Request code 89 must match the @PermissionSuccess annotation on callPhone, or a
                // granted permission never reaches that method.
                PermissionGen.with(context).addRequestCode(89)
                    .permissions(
                        Manifest.permission.CALL_PHONE
                    ).request()
            }

            override fun onCancel() {}
        }.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // This forwarding is required: PermissionGen reads the result here and invokes the method
        // annotated for the matching request code.
        PermissionGen.onRequestPermissionsResult(this@DealerNegotiationActivity, requestCode, permissions, grantResults)
    }

    @PermissionSuccess(requestCode = 89)
    fun callPhone() {
        // The field values are read at send time, so the post carries whatever initData took from
        // the Intent.
        personDialPost.tel=negotiation_tel
        personDialPost.id=id_2
        personDialPost.title=shopname
        personDialPost.execute()
    }
    //记录拨打电话
    private val personDialPost = PersonDialPost(object :
            AsyCallBack<BaseDataResult?>() {
        override fun onEnd(toast: String, type: Int) {}
        override fun onSuccess(toast: String, type: Int, t: BaseDataResult?) {
            // A non-success code only shows the server's toast text, and the dialer stays closed.
            if (t!!.code == HttpCodes.SUCCESS) {
                call()
            }else{
                ToastUtils.showShort(toast)
            }
        }
    })
    fun call(){

        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        val intent = Intent("android.intent.action.DIAL")
        intent.data = Uri.parse("tel:" + negotiation_tel)
        startActivity(intent)
    }
}
