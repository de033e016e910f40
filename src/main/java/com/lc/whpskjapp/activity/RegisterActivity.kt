/*
 * Registers a member with a phone number and an SMS code once the agreement box is checked. A
 * get_code tap requests a code of type MsgCodeType.REGISTER, and the button's countdown starts
 * only on a success reply. submit_register validates phone, code and agreement in that order,
 * shows the shared Http loading dialog and sends RegisterPost with empty passwords. The dialog is
 * dismissed in onEnd, and a successful registration finishes the screen.
 */
package com.lc.whpskjapp.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.api.MemberGetCodePost
import com.lc.whpskjapp.api.RegisterPost
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.base.LinkClickableActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.configs.MsgCodeType
import com.lc.whpskjapp.utils.PhoneUtils
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.http.Http
import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : LinkClickableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        initAgreementRemindTv(agreement_remind_tv)
    }

    // Each call inverts the current check state rather than setting it to checked.
    override fun onAgree() {
        super.onAgree()
        register_agree.setCheck(!register_agree.isCheck)
    }

    fun onclick(view: View) {
        when (view.id) {
            R.id.already_has_account -> {
                finish()
            }
            R.id.get_code -> {
                val phone_input = phone_et.text.toString().trim()
                if (TextUtils.isEmpty(phone_input)) {
                    ToastUtils.showLong(phone_et.hint)
                    return
                }
                // The type is set before the phone check; if checkPhone rejects the number, no
                // request is sent and nothing further happens here.
                memberGetCodePost.type = MsgCodeType.REGISTER
                if (PhoneUtils.checkPhone(phone_input)) {
                    memberGetCodePost.mobile = phone_input
                    memberGetCodePost.execute(context)
                }
            }
            R.id.submit_register -> {
                val phone_input = phone_et.text.toString().trim()
                if (TextUtils.isEmpty(phone_input)) {
                    ToastUtils.showLong(phone_et.hint)
                    return
                }
                if (!PhoneUtils.checkPhone(phone_input)) {
                    return
                }
                val msg_code = code_et.text.toString().trim()
                if (TextUtils.isEmpty(msg_code)) {
                    ToastUtils.showLong(code_et.hint)
                    return
                }
                // Agreement is checked last, after phone and code, so the first failing field
                // decides which message appears.
                if (!register_agree.isCheck) {
                    ToastUtils.showLong(getString(R.string.please_read))
                    return
                }
                registerPost.mobile = phone_input
                registerPost.code = msg_code
                // Passwords are sent empty; registration here relies on mobile and code alone.
                registerPost.pwd = ""
                registerPost.confirmpwd = ""
                // The dialog shown here is closed in the callback's onEnd.
                Http.getInstance().show(this)
                registerPost.execute(false)
            }
        }
    }

    private val memberGetCodePost =
        MemberGetCodePost(object : AsyCallBack<BaseDataResult>() {
            override fun onSuccess(toast: String, type: Int, info: BaseDataResult) {
                ToastUtils.showShort(info.message)
                // The message is shown for every reply; only SUCCESS starts the countdown, so FAIL
                // and other codes leave the button ready for another tap.
                when (info.code) {
                    HttpCodes.FAIL -> {
                        return
                    }
                    HttpCodes.SUCCESS -> {
                        get_code.startCountDown()
                    }
                }
            }
        })
    private val registerPost =
        RegisterPost(object : AsyCallBack<BaseDataResult>() {
            override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
                result.apply {
                    ToastUtils.showShort(result.message)
                    // Only SUCCESS closes the screen; other codes keep the entered values for
                    // correction.
                    when (result.code) {
                        HttpCodes.SUCCESS -> {
                            finish()
                        }
                    }
                }
            }

            override fun onEnd(toast: String?, type: Int) {
                super.onEnd(toast, type)
                Http.getInstance().dismiss()
            }
        })
}
