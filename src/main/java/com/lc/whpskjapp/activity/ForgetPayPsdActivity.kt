/*
 * Resets the payment password in two on-screen steps switched by ui_state. Step 0 shows the stored
 * phone number, locked against editing, plus a code field; step 1 swaps these for new-password and
 * confirm fields. In step 0, submit only checks that both fields are filled and moves to step 1
 * without contacting the server, so the code is sent together with the new password in step 1.
 * getCodePost starts the button countdown on success. forgetPayPswPost shows the server message
 * and closes the screen on success. Back in step 1 returns to step 0 instead of leaving.
 */
package com.lc.whpskjapp.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.MainNavigationActivity
import com.lc.whpskjapp.MyApplication
import com.lc.whpskjapp.R
import com.lc.whpskjapp.api.ForgetPayPasswordPost
import com.lc.whpskjapp.api.MemberGetCodePost
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.configs.MsgCodeType
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.util.UtilKeyBoard
import kotlinx.android.synthetic.main.activity_forget_pay_psd.*

class ForgetPayPsdActivity : BaseActivity() {

    // Dispatches on the clicked view's id. A null view matches neither branch and does nothing.
    fun click(v: View?) {
        when (v?.id) {
            R.id.right_button -> {
                try {
                    // Requests a code of the forget-password type for the text in phone_et. Any
                    // exception while setting up or starting the request is caught and ignored, so
                    // nothing is shown.
                    getCodePost.type = MsgCodeType.FORGET_PSD
                    getCodePost.mobile = phone_et.text.toString()
                    getCodePost.execute()
                } catch (e: Exception) {
                }
            }

            R.id.submit_btn -> {
                // Both fields are read on every submit. In step 1, code_et is hidden but still
                // holds the code typed in step 0, and that is the value sent to the server.
                val code = code_et.text.toString()
                val phone = phone_et.text.toString()

                // Step 0 checks only that the fields are non-empty. The code is not checked until
                // the final request.
                if (ui_state == 0) {
                    if (TextUtils.isEmpty(phone)) {
                        // The field's hint text doubles as the error message.
                        ToastUtils.showLong(phone_et.hint)
                        return
                    }

                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showShort("请输入验证码")
                        return
                    }

                    ui_state = 1
                    initViews()
                } else {

                    // The checks run in order: new password empty, confirm empty, mismatch, then
                    // length under 6. The first failure shows its message and stops. For example,
                    // "12345" typed twice passes the match check but fails the length check.
                    if (TextUtils.isEmpty(reset_password_et.text)) {
                        ToastUtils.showLong(reset_password_et.hint)
                        return
                    }

                    if (TextUtils.isEmpty(confirm_password_et.text)) {
                        ToastUtils.showLong(confirm_password_et.hint)
                        return
                    }

                    if (reset_password_et.text.toString() != confirm_password_et.text.toString()) {
                        ToastUtils.showShort("两次密码输入不符")
                        return
                    }


                    if (reset_password_et.text.toString().length < 6) {
                        ToastUtils.showShort("密码不能小于6位")
                        return
                    }
                    UtilKeyBoard.closeKeybord(reset_password_et)
                    UtilKeyBoard.closeKeybord(confirm_password_et)

                    val password = reset_password_et.text.toString()
                    val confirm_password = confirm_password_et.text.toString()

                    forgetPayPswPost.yzm = code
                    // The mobile number comes from stored preferences rather than phone_et, which
                    // initViews clears in step 1.
                    forgetPayPswPost.mobile = MyApplication.basePreferences.phone
                    forgetPayPswPost.repaypassword = confirm_password
                    forgetPayPswPost.paypassword = password
                    forgetPayPswPost.execute()
                }
            }
        }
    }

    // The server message is shown for every response, but the resend countdown starts only when
    // the code equals HttpCodes.SUCCESS.
    private val getCodePost = MemberGetCodePost(object : AsyCallBack<BaseDataResult>() {

        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            ToastUtils.showShort(result.message)
            if (result.code == HttpCodes.SUCCESS) {
                get_code_btn.startCountDown()
            }
        }
    })

    private val forgetPayPswPost = ForgetPayPasswordPost(object : AsyCallBack<BaseDataResult>() {

        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            ToastUtils.showShort(result.message)

            if (result.code == HttpCodes.SUCCESS) {
                // Passes the main navigation and settings activity classes to
                // MyApplication.retainActivity, then closes this screen.
                MyApplication.retainActivity(MainNavigationActivity::class.java, SettingActivity::class.java)
                finish()
            }
        }
    })

    // 0: phone and verification code step, 1: new password step
    var ui_state = 0

    var sms_code = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_pay_psd)

        setTitleName(R.string.forget_pay_psd)

        initViews()
    }

    // Applies the layout for the current ui_state. Any value other than 0 or 1 leaves the views
    // unchanged.
    private fun initViews() {
        when (ui_state) {
            0 -> {
                phone_et_ll.visibility = View.VISIBLE
                code_et_ll.visibility = View.VISIBLE

                reset_password_ll.visibility = View.GONE
                confirm_password_ll.visibility = View.GONE

                // The phone number is refilled from preferences each time step 0 is shown and
                // cannot be edited.
                phone_et.setText(MyApplication.basePreferences.phone)

                phone_et.isFocusable = false
                phone_et.isFocusableInTouchMode = false

                submit_btn.text = "下一步"
            }

            1 -> {
                reset_password_ll.visibility = View.VISIBLE
                confirm_password_ll.visibility = View.VISIBLE

                phone_et_ll.visibility = View.GONE
                code_et_ll.visibility = View.GONE

                // Clearing the phone field does not affect the request, because the mobile number
                // is taken from preferences.
                phone_et.setText("")

                phone_et.isFocusable = true
                phone_et.isFocusableInTouchMode = true

                submit_btn.text = "提交"
            }
        }
    }

    // From step 1, back restores step 0 with the typed code still in code_et. Only back from step
    // 0 closes the screen.
    override fun onBackPressed() {
        if (ui_state == 1) {
            ui_state = 0
            initViews()
        } else
            finish()
    }

    // The back key is routed through onBackPressed, and false is returned for every key.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) onBackPressed()

        return false
    }
}
