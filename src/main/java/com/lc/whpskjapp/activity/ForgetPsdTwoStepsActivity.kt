/*
 * Recovers the login password with the same two-step flow as the payment reset. Step 0 shows the
 * phone and code fields, step 1 shows new-password and confirm fields with visibility toggles, and
 * ui_state decides which is visible. Unlike the payment screen, the phone field stays editable and
 * its current text is sent as the mobile number. On success, forgetPswPost calls finishActivity,
 * which closes the screen two seconds later through the shared timer. onDestroy cancels that
 * timer, so a pending close is dropped if the screen is destroyed first. Back in step 1 returns to
 * step 0.
 */
package com.lc.whpskjapp.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.MyApplication
import com.lc.whpskjapp.R
import com.lc.whpskjapp.api.ForgetLoginPswPost
import com.lc.whpskjapp.api.MemberGetCodePost
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.configs.MsgCodeType
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.util.UtilKeyBoard
import kotlinx.android.synthetic.main.activity_forget_psd_two_steps.*
import java.util.Timer
import java.util.TimerTask

class ForgetPsdTwoStepsActivity : BaseActivity() {

    fun click(v: View?) {
        when (v?.id) {
            R.id.right_button -> {
                try {
                    // Requests a forget-password code for the typed number. Exceptions during
                    // setup or execution are caught and ignored.
                    getCodePost.type = MsgCodeType.FORGET_PSD
                    getCodePost.mobile = phone_et.text.toString()
                    getCodePost.execute()
                } catch (e: Exception) {
                }
            }

            R.id.submit_btn -> {
                val code = code_et.text.toString()
                val phone = phone_et.text.toString()

                // Step 0 only checks that the phone and code are non-empty before revealing the
                // password fields. The server sees the code only in the final request.
                if (ui_state == 0) {
                    if (TextUtils.isEmpty(phone)) {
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
                    // length under 6. For example, "abc" entered twice fails only at the length
                    // check.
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

                    // code_et is hidden in step 1 but keeps the step 0 text, which is what is sent
                    // here.
                    forgetPswPost.code = code
                    forgetPswPost.pwd = confirm_password
                    // phone_et is never cleared on this screen, so it still holds the number from
                    // step 0.
                    forgetPswPost.mobile = phone
                    forgetPswPost.execute()
                }
            }
        }
    }

    /**
     * The countdown starts only on a success code. The message toast is shown for every response.
     */
    private val getCodePost = MemberGetCodePost(object : AsyCallBack<BaseDataResult>() {

        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            ToastUtils.showShort(result.message)
            if (result.code == HttpCodes.SUCCESS) {
                get_code_btn.startCountDown()
            }
        }
    })

    /**
     * One Timer serves both the delayed close and the cancel in onDestroy.
     */
    private val timer = Timer()

    private val forgetPswPost = ForgetLoginPswPost(object : AsyCallBack<BaseDataResult>() {

        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            ToastUtils.showShort(result.message)

            if (result.code == HttpCodes.SUCCESS) {
                finishActivity()
            }
        }
    })


    // Closes the screen after a short delay so the result toast can be seen
    fun finishActivity() {
        // The task runs on the Timer's own thread after 2000 ms. It calls finish and then cancels
        // the timer so no further tasks can be scheduled on it.
        timer.schedule(object : TimerTask() {
            override fun run() {
                finish()
                timer?.cancel()
            }
        }, 2000)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling discards a close that is still pending if the screen is destroyed before the
        // two seconds pass.
        timer.cancel()
    }

    // 0: phone and verification code step, 1: new password step
    var ui_state = 0

    var sms_code = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_psd_two_steps)

        setTitleName(R.string.forget_psw)
        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.main_color)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)
        initViews()
    }

    private fun initViews() {
        // The listeners are set again on every initViews call. A checked toggle passes false to
        // isPassword, and an unchecked one passes true.
        reset_visibleView.setOnCheckChangeListener { visibleView, isChecked -> reset_password_et.isPassword(!isChecked)}
        confirm_visibleView.setOnCheckChangeListener { visibleView, isChecked -> confirm_password_et.isPassword(!isChecked) }

        when (ui_state) {
            0 -> {
                phone_et_ll.visibility = View.VISIBLE
                code_et_ll.visibility = View.VISIBLE

                reset_password_ll.visibility = View.GONE
                confirm_password_ll.visibility = View.GONE

                // Returning to step 0 refills the phone field from preferences, replacing any
                // number the user typed.
                phone_et.setText(MyApplication.basePreferences.phone)

                submit_btn.text = "下一步"
            }

            1 -> {
                reset_password_ll.visibility = View.VISIBLE
                confirm_password_ll.visibility = View.VISIBLE

                phone_et_ll.visibility = View.GONE
                code_et_ll.visibility = View.GONE

                submit_btn.text = "提交"
            }
        }
    }

    /**
     * From step 1, back goes to step 0. From step 0, it closes the screen.
     */
    override fun onBackPressed() {
        if (ui_state == 1) {
            ui_state = 0
            initViews()
        } else
            finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) onBackPressed()

        return false
    }
}
