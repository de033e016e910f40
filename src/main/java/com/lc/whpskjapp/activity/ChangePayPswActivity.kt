/*
 * Changes the payment password with two requests: a right_button click sends an SMS code to the
 * phone field, and submit checks the fields and sends the code with the new password. Each
 * callback shows the server's message. A successful code request starts the get_code_btn
 * countdown, and a successful change closes the screen.
 */
package com.lc.whpskjapp.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.MyApplication
import com.lc.whpskjapp.R
import com.lc.whpskjapp.api.ChangePayPswPost
import com.lc.whpskjapp.api.MemberGetCodePost
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.configs.MsgCodeType
import com.zcx.helper.http.AsyCallBack
import kotlinx.android.synthetic.main.activity_change_pay_psw.*

/**
 * 修改支付密码: an SMS code to the stored phone, then the new six-digit password twice
 * (ChangePayPswPost). Opened from the keypad's "修改密码" once a payment password is set.
 */
class ChangePayPswActivity : BaseActivity() {

    // Bound from the layout; only right_button and submit_btn do anything, and other views or null
    // fall through.
    fun click(v: View?) {
        when (v?.id) {
            R.id.right_button -> {
                getCodePost.type = MsgCodeType.FORGET_PSD
                getCodePost.mobile = phone_et.text.toString()
                getCodePost.execute()
            }

            R.id.submit_btn -> {
                val code = code_et.text.toString()
                val password = password_et.text.toString()
                // The checks run in order and stop at the first failure, showing that field's hint
                // as the message.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(code_et.hint)
                    return
                }
                // Only the length is checked: "12345" fails, and any six characters pass.
                if (password.length != 6) {
                    ToastUtils.showShort(password_et.hint)
                    return
                }
                if (password != confirm_password_et.text.toString()) {
                    ToastUtils.showShort("两次新密码输入不一致")
                    return
                }
                changePayPswPost.mobile = phone_et.text.toString()
                changePayPswPost.yzm = code
                changePayPswPost.paypassword = password
                // The confirm field has already matched, so the same value goes as repaypassword.
                changePayPswPost.repaypassword = password
                changePayPswPost.execute()
            }
        }
    }

    // Property initializers run at construction, before onCreate, so both posts exist by the first
    // click.
    private val getCodePost = MemberGetCodePost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            ToastUtils.showShort(result.message)
            if (result.code == HttpCodes.SUCCESS) {
                // Only a success code starts the countdown; with any other code only the message
                // is shown.
                get_code_btn.startCountDown()
            }
        }
    })

    private val changePayPswPost = ChangePayPswPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            ToastUtils.showShort(result.message)
            if (result.code == HttpCodes.SUCCESS) {
                // The screen closes only on success; after a failure the fields stay for another
                // try.
                finish()
            }
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_pay_psw)
        setTitleName("修改支付密码")
        // The code goes to the account's own phone only.
        phone_et.setText(MyApplication.basePreferences.phone)
        // It can't be typed into, but both requests still read its text as the mobile number.
        phone_et.isFocusable = false
    }
}
