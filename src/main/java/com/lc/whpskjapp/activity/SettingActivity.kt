/*
 * Settings screen that shows the cache size, opens the feedback, about, agreement and privacy
 * pages, clears the cache after a confirm dialog, and offers two ways to log out. The quit button
 * asks for confirmation and then only clears the stored token, phone and nickname on the device.
 * The cancel-account dialog sends logoutPost, and the same cleanup runs only when the server
 * returns HttpCodes.SUCCESS. Both logout paths keep only MainNavigationActivity, post
 * MainTabChangeEvent(0) and post a LOGIN_QUIT MyLoginEvent. indexConfigPost is sent once from
 * onCreate.
 */
package com.lc.whpskjapp.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.MainNavigationActivity
import com.lc.whpskjapp.MyApplication
import com.lc.whpskjapp.R
import com.lc.whpskjapp.api.LogoutPost
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter01.IndexConfigPost
import com.lc.whpskjapp.dialog.ConfirmDialog
import com.lc.whpskjapp.dialog.LogoutDialog
import com.lc.whpskjapp.eventbus.MainTabChangeEvent
import com.lc.whpskjapp.eventbus.MyLoginEvent
import com.lc.whpskjapp.httpresult.IndexConfigResult
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.http.Http
import com.zcx.helper.util.UtilData
import com.zcx.helper.util.UtilToast

import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any click can reach clearCache, which writes into it after
     * clearing.
     */
    lateinit var clearCacheTv: TextView
    /**
     * Each quit click builds and stores a new dialog in this field, replacing the previous one.
     */
    private var affirmDialog: ConfirmDialog? = null
    private var logoutDialog: LogoutDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        setTitleName(R.string.setting)

        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.main_color)

        setLeftButtonImg(R.mipmap.icon_base_title_back_white)

        clearCacheTv = findViewById(R.id.clear_cache_tv)

        // getTotalCacheSize may throw; catching it lets the screen open, and the label keeps the
        // text it had before.
        try {
            clearCacheTv.text = UtilData.getTotalCacheSize()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        indexConfigPost.execute()
    }

    /**
     * Dispatches on the clicked view's id; a null view matches no branch, so nothing happens.
     */
    fun onclick(v: View?) {
        when (v?.id) {

            R.id.cancel_account_layout -> {
                // Confirming this dialog only sends logoutPost with true; the local cleanup waits
                // for its success callback.
                logoutDialog = object : LogoutDialog(context) {
                    override fun onLogout() {
                        logoutPost.execute(true)
                    }
                }
                if (logoutDialog!!.isShowing) return
                logoutDialog!!.show()


            }

            R.id.feed_back -> {
                startVerifyActivity(FeedbackActivity::class.java)
            }
            R.id.about_us -> {
                startVerifyActivity(AboutUsActivity::class.java)
            }
            R.id.clear_cache -> {
                clearCache()
            }
            R.id.user_agreement -> {
                WebActivity.launchActivity(context, getString(R.string.user_agreement), "https://service.example/interfaces/index/agreement")

            }
            R.id.privacy_policy -> {
                WebActivity.launchActivity(context, getString(R.string.privacy_policy), "https://service.example/interfaces/index/privacy")
            }
            R.id.quit_btn -> {

                // This path clears data on the device without any server request, unlike cancel
                // account.
                affirmDialog = object : ConfirmDialog(context, "确定要退出登录吗？") {
                    override fun onAffirm() {
                        // Paired with the dismiss() call at the end of this handler, around the
                        // cleanup and event posts.
                        Http.getInstance().show()
                        clearData()
                        try {
                            Thread.sleep(500)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }

                        MyApplication.INSTANCE.retainActivity(MainNavigationActivity::class.java)
                        EventBus.getDefault().post(MainTabChangeEvent(0))
                        EventBus.getDefault().post(MyLoginEvent(MyLoginEvent.LOGIN_QUIT))
                        Http.getInstance().dismiss()
                    }

                    override fun onCancel() {

                    }
                }
                affirmDialog!!.show()
            }

        }
    }

    /**
     * Shared by both logout paths; each field is overwritten with an empty string rather than
     * removed.
     */
    fun clearData() {
        MyApplication.basePreferences.saveToken("")
        MyApplication.basePreferences.savePhone("")
        MyApplication.basePreferences.saveNickname("")
    }


    fun clearCache() {
        val dialog: ConfirmDialog = object : ConfirmDialog(this@SettingActivity, "确定清除缓存 ？") {
            override fun onAffirm() {
                try {
                    Thread.sleep(500)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                // The label is set to a fixed "0K" afterwards instead of reading the size again.
                UtilData.clearAllCache()
                UtilToast.show("已清除缓存")
                clearCacheTv.text = "0K"
            }

            override fun onCancel() {

            }
        }
        dialog.show()
    }


    private val indexConfigPost = IndexConfigPost(object : AsyCallBack<IndexConfigResult>() {

        override fun onSuccess(toast: String, type: Int, result: IndexConfigResult) {
            if (result.code == HttpCodes.SUCCESS) {
            }
        }

        override fun onEnd(toast: String?, type: Int) {
            super.onEnd(toast, type)
        }
    })


    /**
     * On HttpCodes.SUCCESS it repeats the quit button's cleanup and posts the same events; any
     * other code shows the server's toast and the user stays logged in. onEnd is overridden with
     * an empty body and does not call super, unlike indexConfigPost.
     */
    val logoutPost = LogoutPost(object : AsyCallBack<BaseDataResult>() {

        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            if (result.code == HttpCodes.SUCCESS) {
                clearData()
                MyApplication.INSTANCE.retainActivity(MainNavigationActivity::class.java)
                EventBus.getDefault().post(MainTabChangeEvent(0))
                EventBus.getDefault().post(MyLoginEvent(MyLoginEvent.LOGIN_QUIT))
            } else {
                ToastUtils.showLong(toast)
            }

        }

        override fun onEnd(toast: String, type: Int) {

        }
    })


}
