/*
 * Shows a member's name, phone, two formatted money figures and avatar from intent extras, then
 * lets the operator submit either a recharge or a consumption for that member. The isConsumption
 * extra chooses the mode. onCreate reads the flag first because the labels, hints and the
 * visibility of two view groups depend on it, then initData fills the member fields. A tap on the
 * bottom button validates the amounts and sends one of two posts with current_id as czuid. The
 * recharge reply opens ShouYinActivity with the order data, while the consumption reply posts
 * MyLoginEvent and closes the screen.
 */
package com.lc.whpskjapp.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.api.ConsumptionConfirmPost
import com.lc.whpskjapp.api.RechargeConfirmPost
import com.lc.whpskjapp.api.RechargeTagsPost
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.bean_entity.ConfirmOrderInfoData
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.eventbus.MyLoginEvent
import com.lc.whpskjapp.httpresult.ConsumptionConfirmResult
import com.lc.whpskjapp.httpresult.RechargeConfirmResult
import com.lc.whpskjapp.httpresult.RechargeTagsResult
import com.lc.whpskjapp.utils.MoneyUtils
import com.lc.whpskjapp.utils.MyImageUtils
import com.zcx.helper.glide.GlideLoader
import com.zcx.helper.http.AsyCallBack
import kotlinx.android.synthetic.main.activity_recharge.*

import org.greenrobot.eventbus.EventBus

class RechargeActivity : BaseActivity() {

    /**
     * Set once in onCreate from the intent and read by initData and onclick, so it must be
     * assigned before initData runs.
     */
    private var isConsumption = false
    /**
     * Member id taken from the "id" extra in initData and sent as czuid in both confirm requests;
     * a missing extra becomes the text "null" through toString.
     */
    private var current_id=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recharge)
        isConsumption = intent.getBooleanExtra("isConsumption", false)
        setTitleName(if (isConsumption) {
            R.string.consumption
        } else {
            R.string.recharge
        })
        setLineIsShow(false)
        top_tag_tv.text= if (isConsumption){
            "分红"
        }else {
            "返利"
        }
        bottom_btn.text= if (isConsumption){
            getString(R.string.confirm_consumption)
        }else {
            getString(R.string.confirm_recharge)
        }
        cash_money_et.hint= if (isConsumption){
            getString(R.string.consumption_money_hint)
        }else {
            getString(R.string.recharge_money_hint)
        }
        tag_tv.text= if (isConsumption){
            getString(R.string.consumption_money)
        }else {
            getString(R.string.recharge_money)
        }
        money_title_tv.text= if (isConsumption){
            "金额"
        }else {
            "分红金额"
        }
        // Recharge shows the middle line and the bottom_views group; consumption hides both.
        middle_line.visibility= if (isConsumption){
            View.GONE
        }else {
            View.VISIBLE
        }
        bottom_views.visibility= if (isConsumption){
            View.GONE
        }else {
            View.VISIBLE
        }
        initData()

    }

    fun onclick(v: View) {
        when (v.id) {
            R.id.bottom_btn -> {
                // Blank fields count as "0" so the sums below can be computed.
                var app_amount = cash_money_et.text.toString().trim()
                var hongli_amount = cash_money_et2.text.toString().trim()
                if (TextUtils.isEmpty(app_amount)) {
                    app_amount = "0"
                }
                if (TextUtils.isEmpty(hongli_amount)) {
                    hongli_amount = "0"
                }
                // Recharge checks the sum of both fields: at least 100, at most 10000, a multiple
                // of 100. For example 60 + 50 = 110 is in range but 110 % 100 = 10, so it is
                // rejected; 60 + 40 = 100 passes all three.
                if (!isConsumption) {
                    if (app_amount.toFloat() + hongli_amount.toFloat() < 100) {
                        ToastUtils.showShort("充值总额至少100")
                        return
                    }
                }
                if (!isConsumption) {
                    if (app_amount.toFloat() + hongli_amount.toFloat() >10000) {
                        ToastUtils.showShort("充值总额至多10000")
                        return
                    }
                }
                if (!isConsumption) {
                    if ((app_amount.toFloat() + hongli_amount.toFloat()) % 100 != 0f) {
                        ToastUtils.showShort("充值总额为100倍数")
                        return
                    }
                }
                // Consumption checks only the first field and has no upper limit: at least 100 and
                // a multiple of 100, so 250 fails while 300 passes.
                if (isConsumption) {
                    if (app_amount.toFloat() < 100) {
                        ToastUtils.showShort("消费总额至少100")
                        return
                    }
                }

                if (isConsumption) {
                    if (app_amount.toFloat() % 100 != 0f) {
                        ToastUtils.showShort("消费总额为100倍数")
                        return
                    }
                }

                // Requests carry the trimmed text or "0", not the parsed float; consumption sends
                // only xf_price, while recharge sends the first field as fl_price and the second
                // as zf_price.
                if (isConsumption) {
                    consumptionConfirm.xf_price=app_amount
                    consumptionConfirm.czuid=current_id
                    consumptionConfirm.execute()
                }else{
                    rechargeConfirm.czuid=current_id
                    rechargeConfirm.fl_price=app_amount
                    rechargeConfirm.zf_price=hongli_amount
                    rechargeConfirm.execute()
                }
            }
        }
    }

    /**
     * Money extras pass through MoneyUtils.getYMoney2 before display; the avatar is loaded only
     * when its extra is non-empty, with default_avatar as placeholder and error image.
     */
    fun initData() {
        current_id=intent.getStringExtra("id").toString()
        val truename=intent.getStringExtra("truename").toString()
        title_tv.text=truename
        val mobile=intent.getStringExtra("mobile").toString()
        create_time.text=mobile
        val fenhong=intent.getStringExtra("fenhong").toString()
        income_tv.text=MoneyUtils.getYMoney2(fenhong)
        val balance=intent.getStringExtra("balance").toString()
        order_tv.text=MoneyUtils.getYMoney2(balance)
        val avatarurl=intent.getStringExtra("avatarurl").toString()
        if (!TextUtils.isEmpty(avatarurl)){
            GlideLoader.getInstance().load(context,MyImageUtils.getImageUrl(avatarurl),logo_img,R.drawable.default_avatar,R.drawable.default_avatar)
        }
        // Tag text is requested only in recharge mode, and a successful reply reveals tags_views.
        if (!isConsumption){
            rechargeTagsPost.execute()
        }
    }

    /**
     * Property initializers run when the activity is constructed, before onCreate, so these posts
     * exist by the time initData or onclick uses them.
     */
    private val rechargeConfirm =
        RechargeConfirmPost(object : AsyCallBack<RechargeConfirmResult>() {
            override fun onSuccess(toast: String, type: Int, info: RechargeConfirmResult) {
                info.apply {
                    // On success, total_fee, trade_no and is_pay are copied into
                    // ConfirmOrderInfoData for ShouYinActivity and this screen stays open; any
                    // other code only shows the server message.
                    if (info.code == HttpCodes.SUCCESS) {
                        val confirmOrderData=ConfirmOrderInfoData()
                        confirmOrderData.total_price=data.total_fee
                        confirmOrderData.order_num= data.trade_no
                        confirmOrderData.has_pay_password= data.is_pay
                        ShouYinActivity.launchActivity(context,confirmOrderData)
                    }else{
                        ToastUtils.showLong(message)
                    }
                }
            }
        })
    private val consumptionConfirm =
        ConsumptionConfirmPost(object : AsyCallBack<ConsumptionConfirmResult>() {
            override fun onSuccess(toast: String, type: Int, info: ConsumptionConfirmResult) {
                info.apply {
                    // The server message is shown whatever the code; only a success posts
                    // MyLoginEvent(1) on the default EventBus and finishes.
                    ToastUtils.showLong(message)
                    if(info.code== HttpCodes.SUCCESS){
                        EventBus.getDefault().post(MyLoginEvent(1))
                        finish()
                    }
                }
            }
        })
    private val rechargeTagsPost =
        RechargeTagsPost(object : AsyCallBack<RechargeTagsResult>() {
            override fun onSuccess(toast: String, type: Int, info: RechargeTagsResult) {
                info.apply {
                    if(info.code== HttpCodes.SUCCESS){
                        tags_tv.text=data
                        tags_views.visibility= View.VISIBLE
                    }
                }
            }
        })
}
