/*
 * Runs a two-step pay password entry on a custom numeric keyboard. The first launch (post_type 0)
 * collects a password and starts a second copy of itself with post_type 1 and the entered value as
 * pwd. The second copy compares its new entry with pwd: on a match it sends the value through
 * SetPayPasswordPost, and on a mismatch it shows a toast and closes. A successful response saves
 * the password-set flag, posts a SecurityType event and closes both screens.
 */
package com.lc.whpskjapp.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.MyApplication
import com.lc.whpskjapp.R
import com.lc.whpskjapp.api.SetPayPasswordPost
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.eventbus.SecurityType
import com.lc.whpskjapp.view.Keyboard
import com.lc.whpskjapp.view.PayEditText
import com.zcx.helper.activity.ActivityStack
import com.zcx.helper.http.AsyCallBack
import kotlinx.android.synthetic.main.activity_set_paypsw.*
import org.greenrobot.eventbus.EventBus

class SetPayPsdActivity : BaseActivity() {
    var post_type = 0
    var pwd = ""
    private val setPayPasswordPost = SetPayPasswordPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String?, type: Int, result: BaseDataResult?) {
            ToastUtils.showShort(result!!.message)
            if (result.code == HttpCodes.SUCCESS) {
                MyApplication.basePreferences.saveSetPassword(1)
                EventBus.getDefault().post(SecurityType())
                // Hands this class to ActivityStack so the first-step copy is closed as well, and
                // finish() then closes this one.
                ActivityStack.finishActivity(SetPayPsdActivity::class.java)
                finish()
            }
        }
    })
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_paypsw)
        setTitleName(R.string.set_pay_psd)
        post_type = intent.getIntExtra("post_type", 0)
        // toString() turns a missing extra into text; the comparison below reads the extra again
        // instead of using this field.
        pwd = intent.getStringExtra("pwd").toString()
        if (post_type == 0) {
            set_pwd_tv.setText(R.string.set_pay_pwd)
        } else {
            set_pwd_tv.setText(R.string.ensure_pwd)
        }
        // Keys are read by position: 0–8 are the digits 1–9, 9 is a blank key, 10 is 0 and 11 is
        // backspace.
        val ss: Array<String?> = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<<")
        keyboard.setKeyboardKeys(ss)
        keyboard.setOnClickKeyboardListener(object : Keyboard.OnClickKeyboardListener {
            override fun onKeyClick(position: Int, value: String) {
                // Positions 0–8 and 10 append their digit, position 11 deletes one, and the blank
                // key at 9 does nothing.
                if (position < 11 && position != 9) { //点击0~9按钮
                    payedit.add(value)
                } else {
                    if (position != 9 && position == 11) {
                        payedit.remove()
                    }
                }
            }
        })
        payedit.setOnInputFinishedListener(object : PayEditText.OnInputFinishedListener {
            override fun onInputFinished(password: String) {
                // The field is cleared on every completion, so going back to the first step shows
                // an empty entry.
                payedit.removeAll()
                if (post_type == 0) {
                    startActivity(Intent(context, SetPayPsdActivity::class.java).putExtra("post_type", 1).putExtra("pwd", password))
                } else {
                    if (password == intent.getStringExtra("pwd")) {
                        setPayPasswordPost.paypassword = password
                        setPayPasswordPost.repaypassword = password
                        setPayPasswordPost.execute()
                    } else {
                        ToastUtils.showShort("两次新密码输入不一致")
                        // Only the confirm screen closes; the first-step screen stays open for a
                        // fresh attempt.
                        finish()
                    }
                }
            }
        })

    }
}
