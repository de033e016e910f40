/*
 * Dividend withdrawal screen: it loads a web page into a transparent WebView and fetches the
 * dividend balance into usable_money. On submit, the amount is checked against that balance,
 * stored as the confirm request's total, and WeChat login is started. The WeChat code comes back
 * as a WeChatLoginEvent and is passed to the inherited getAccessToken. The overridden weChatLogin
 * then sends balanceWithdrawalConfirmPost with the inherited openId. usable_money is shared by the
 * balance callback, the withdraw-all button and the amount check.
 */
package com.lc.whpskjapp.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.api.BalanceWithdrawalConfirmPost
import com.lc.whpskjapp.api.BalanceWithdrawalPost
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.eventbus.WeChatLoginEvent
import com.lc.whpskjapp.httpresult.BalanceWithdrawalResult
import com.lc.whpskjapp.utils.WxLoginUtils
import com.zcx.helper.http.AsyCallBack

import org.greenrobot.eventbus.Subscribe

class WithDrawActivity : GetWeChatOpenIDActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_cash_drawal_kt)
        setTitleName(getString(R.string.withdraw))

        initData()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    fun initData() {
        var webView = findViewById<WebView>(R.id.webView)
        webView.setBackgroundColor(Color.TRANSPARENT);

        // The transparent colour alone is not enough, so the background drawable's alpha is also
        // set to 0.
        webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        webView.loadUrl("https://service.example/interfaces/web/web?id=7") // 加载需要显示的网页
        balanceWithdrawalPost.execute()


    }

    private val balanceWithdrawalConfirmPost =
        BalanceWithdrawalConfirmPost(object : AsyCallBack<BaseDataResult>() {

            // The server message is shown as a toast whatever the result code is.
            override fun onSuccess(toast: String, type: Int, info: BaseDataResult) {

                ToastUtils.showLong(info.message);

                if (info.code == HttpCodes.SUCCESS) {

                }

            }
        })

    /**
     * Sends the confirm request with the total that onclick stored before starting WeChat login,
     * so it carries the amount from the last submit.
     */
    override fun weChatLogin() {
        super.weChatLogin()
        balanceWithdrawalConfirmPost.openid = openId
        balanceWithdrawalConfirmPost.execute()
    }

    /**
     * Kept as text so it can fill the amount box directly; it is "0" until the balance request
     * succeeds.
     */
    private var usable_money = "0";
    private val balanceWithdrawalPost = BalanceWithdrawalPost(object : AsyCallBack<BalanceWithdrawalResult>() {

        override fun onSuccess(toast: String, type: Int, info: BalanceWithdrawalResult) {

            if (info.code == HttpCodes.SUCCESS) {


                // The balance comes from the fenhong field and is stored unchanged before it is
                // shown.
                usable_money = info.data.fenhong
                findViewById<TextView>(R.id.cash_dqsy).text = "分红余额：¥" + usable_money
            }


        }

        override fun onEnd(toast: String?, type: Int) {
            super.onEnd(toast, type)
        }
    })

    fun onclick(v: View) {
        when (v.id) {
            R.id.withdraw_all -> {
                // Fills in the last loaded balance, or "0" before any balance has arrived.
                findViewById<EditText>(R.id.cash_txmoney).setText(usable_money)
            }
            R.id.cash_withfrawalBtn -> {
                // The input is trimmed first, so an amount made only of spaces counts as empty.
                val tixian = findViewById<EditText>(R.id.cash_txmoney).getText().toString()
                val money = tixian.trim()
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showShort("请输入提现金额");
                    return
                }
                // Text that is not a number, such as ".", is refused; the limit is the
                // last loaded balance, "0" until balanceWithdrawalPost succeeds, so any positive amount is
                // refused before then.
                val v_money: Float = money.toFloatOrNull() ?: run {
                    ToastUtils.showShort("请输入提现金额");
                    return
                }
                val u_money: Float = usable_money.toFloat()
                if (v_money > u_money) {
                    ToastUtils.showShort("可提现金额不足");
                    return
                }
                // The raw trimmed text is sent as the total, not the parsed float.
                balanceWithdrawalConfirmPost.total = money;
                WxLoginUtils.login(context);

            }

        }
    }

    /**
     * Receives the code from the WeChat login started in onclick and passes it on to the inherited
     * token exchange.
     */
    @Subscribe
    fun onEvent(event: WeChatLoginEvent) {
        getAccessToken(event.code)
    }

}
