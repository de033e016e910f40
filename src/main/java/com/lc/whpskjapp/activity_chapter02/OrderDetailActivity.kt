/*
 * Shows one order's details, loaded by the order id passed in the launching intent's
 * "normal_params" extra. initData reads that id and runs OrderDetailPost. Its success callback
 * fills the address, goods, price and time views, stores order_sn and pay_amount for later
 * actions, and picks the bottom buttons from the status string. onclick dispatches by view id:
 * some buttons open other screens with id, pay_amount or order_sn, and others run cancel,
 * confirm-receipt or delete requests. Cancel and confirm reload the details and post
 * OrderDataEvent; delete posts it and closes the screen. Refund, evaluation and successful-payment
 * events also re-run initData.
 */
package com.lc.whpskjapp.activity_chapter02

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lc.whpskjapp.MyApplication
import com.lc.whpskjapp.R
import com.lc.whpskjapp.activity.ShouYinActivity
import com.lc.whpskjapp.adapter.basequick.mall_goods.AllOrderChildAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.bean_entity.ConfirmOrderInfoData
import com.lc.whpskjapp.bean_entity.LogisticsPostData
import com.lc.whpskjapp.bean_entity.OrderGoodsItemData
import com.lc.whpskjapp.bean_entity.OrderItemData
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.OrderCancelPost
import com.lc.whpskjapp.conn_chapter02.OrderDeletePost
import com.lc.whpskjapp.conn_chapter02.OrderDetailPost
import com.lc.whpskjapp.conn_chapter02.OrderTakPost
import com.lc.whpskjapp.eventbus.ApplyRefundEvent
import com.lc.whpskjapp.eventbus.OrderDataEvent
import com.lc.whpskjapp.eventbus.OrderEvaluateEvent
import com.lc.whpskjapp.eventbus.PayResultEvent
import com.lc.whpskjapp.httpresult.OrderDetailResult
import com.lc.whpskjapp.utils.CopyUtil
import com.lc.whpskjapp.utils.ImageUtils
import com.lc.whpskjapp.utils.MoneyUtils
import com.lc.whpskjapp.utils.TextUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zcx.helper.glide.GlideLoader
import com.zcx.helper.http.AsyCallBack

import kotlinx.android.synthetic.main.activity_order_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单详情
 */
class OrderDetailActivity : BaseActivity() {
    // 默认显示的子项数
    private val DEFAULT_VISIBLE_COUNT = 4
    // 列表适配器
    private lateinit var mListAdapter: AllOrderChildAdapter
    // 订单id
    private var id = ""

    private var phone = ""

    private var title = ""

    // 订单编号
    private var order_sn = ""

    // 需要支付的费用
    private var pay_amount = ""

    private var phone2 = ""

    private var item = OrderItemData()

    // 订单详情
    private val listPost = OrderDetailPost(object : AsyCallBack<OrderDetailResult>() {
        // Ends both the refresh and load-more animations when the detail request finishes, so a
        // pull-to-refresh started in initViews does not keep spinning.
        override fun onEnd(toast: String, type: Int) {
            super.onEnd(toast, type)
            base_smartRefreshLayout.finishRefresh()
            base_smartRefreshLayout.finishLoadMore()
        }

        // Only a SUCCESS code updates the screen. Null data leaves the views as they were but
        // still reveals nestedScrollView. Any other code only shows the server's toast.
        override fun onSuccess(toast: String, type: Int, result: OrderDetailResult) {
            if (result.code == HttpCodes.SUCCESS) {
                result.data?.let {
                    val orderStatus = it.status
                    address_name_tv.text = TextUtil.replaceEmpty(it.receiver_name)
                    address_phone_tv.text = TextUtil.replaceEmpty(it.receiver_mobile)
                    address_province_tv.text = TextUtil.replaceEmpty(it.receiver_address)
                    // An is_first of 1 shows the default tag; any other value hides it.
                    default_tags.visibility = if (it.is_first == 1) View.VISIBLE else View.GONE

                    GlideLoader.getInstance().load(context, ImageUtils.getImageUrl(it.logo), order_detail_goods_img)
                    order_detail_goods_title_tv.text = TextUtil.replaceEmpty(it.title)
                    // goods_num feeds both the count label and the total line. For example, num 3
                    // gives "x3" and "共3件商品".
                    val goods_num = TextUtil.replaceEmptyNumValue(it.num)
                    order_detail_goods_num_tv.text = "x$goods_num"
                    order_detail_price_tv.text = MoneyUtils.getYMoney2(it.price)
                    total_amount_tv.text = TextUtil.getHtmlTextview(context, R.color.text_gray_dark, "", "共${goods_num}件商品\t", "" + MoneyUtils.getYMoney2(it.total_price))
                    freight_tv.text = MoneyUtils.getYMoney2(it.cost)
                    // pay_amount keeps actual_amount, the figure the label below shows. The pay
                    // button hands pay_amount to the cashier screen.
                    pay_amount = TextUtil.replaceEmptyNumValue(it.actual_amount)
                    pay_amount_tv.text = MoneyUtils.getYMoney2(it.actual_amount)
                    content_tv.text = TextUtil.replaceEmpty(it.content)

                    // order_sn is reused by the copy and delete actions, so it must be set
                    // before any of those buttons can be used.
                    order_sn = TextUtil.replaceEmpty2(it.order_sn)
                    footer_order_number_tv.text = "$order_sn"
                    create_time_tv.text = TextUtil.replaceEmpty(it.create_time)
                    pay_time_tv.text = TextUtil.replaceEmpty(it.pay_time)

                    // All four flags start false, so any status other than "1", "10" or "11" hides
                    // every action button and the whole bottom bar.
                    var showCancel = false// 取消订单
                    var showConfirmReceipt = false// 待收货
                    var showPay = false// 去支付
                    var showAfterSale = false// 售后
                    // Status is compared as a string. "1" enables cancel and pay, "10" only
                    // after-sale, and "11" confirm receipt plus after-sale.
                    when (orderStatus) {
                        "1" -> {// 待支付
                            showCancel = true
                            showPay = true
                        }
                        "10" -> {// 售后
                            showAfterSale = true
                        }
                        "11" -> {// 待收货
                            showConfirmReceipt = true
                            showAfterSale = true
                        }
                    }
                    // The bottom bar is shown only when at least one flag is set, so it never
                    // appears with no buttons in it.
                    order_bottom_layout.visibility = if (showCancel || showConfirmReceipt || showPay || showAfterSale) View.VISIBLE else View.GONE
                    // This callback always hides delete, logistics and comment, whatever the
                    // status; only setBottomShow can turn those on.
                    order_detail_del_tv.visibility = View.GONE// 删除
                    order_detail_cancel_tv.visibility = if (showCancel) View.VISIBLE else View.GONE// 取消订单
                    order_detail_pay_tv.visibility = if (showPay) View.VISIBLE else View.GONE// 去支付
                    order_detail_after_sale_tv.visibility = if (showAfterSale) View.VISIBLE else View.GONE// 售后
                    order_detail_logistics_tv.visibility = View.GONE// 查看物流
                    order_detail_confirm_tv.visibility = if (showConfirmReceipt) View.VISIBLE else View.GONE// 确认收货
                    order_detail_comment_tv.visibility = View.GONE// 评价
                }
                // Revealed after any success code, even when data is null.
                nestedScrollView.visibility = View.VISIBLE
            } else ToastUtils.showShort(toast)
        }
    })

    // 取消订单
    private val orderCancelPost = OrderCancelPost(object : AsyCallBack<BaseDataResult>() {
        // On success, reloads this screen's details through initData and posts OrderDataEvent so
        // other subscribers can refresh. A failure shows the server toast.
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            if (result.code == HttpCodes.SUCCESS) {
                initData()
                EventBus.getDefault().post(OrderDataEvent())
            } else {
                ToastUtils.showLong(toast)
            }
        }

        // Left empty, unlike listPost's onEnd, so this request does not touch the refresh layout.
        override fun onEnd(toast: String, type: Int) {
        }
    })

    // 确认收货
    private val orderTakPost = OrderTakPost(object : AsyCallBack<BaseDataResult>() {
        // Follows the same pattern as cancel: on success, reload the details and broadcast
        // OrderDataEvent.
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            if (result.code == HttpCodes.SUCCESS) {
                initData()
                EventBus.getDefault().post(OrderDataEvent())
            } else {
                ToastUtils.showLong(toast)
            }
        }

        override fun onEnd(toast: String, type: Int) {
        }
    })

    // 删除订单
    private val orderDeletePost = OrderDeletePost(object : AsyCallBack<BaseDataResult>() {
        // Posts the event before finish(). There is no reload because the screen closes.
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            if (result.code == HttpCodes.SUCCESS) {
                EventBus.getDefault().post(OrderDataEvent())
                finish()
            } else {
                ToastUtils.showLong(toast)
            }
        }

        override fun onEnd(toast: String, type: Int) {
        }
    })

    // 确认收货
    fun confirmReceipt() {
        // Sends the id stored by initData, so initData must have run first.
        orderTakPost.id = id
        orderTakPost.execute()
    }

    // 取消订单
    fun cancelOrder() {
        orderCancelPost.id = id
        orderCancelPost.execute()
    }

    /**
     * View ids not listed here are ignored. Each branch uses state from the intent or from the
     * last detail load: order_sn for copy and delete, id for after-sale, cancel, confirm and
     * logistics, and pay_amount for payment.
     */
    fun onclick(v: View) {
        when (v.id) {
            R.id.footer_order_copy_tv -> { // 复制订单编号
                CopyUtil.copy(context, order_sn)
            }
            R.id.order_detail_after_sale_tv -> { // 退款售后
                // Hands the order id to the after-sale screen under the same "normal_params" key
                // this screen reads.
                startVerifyActivity(ReturnGoodsReleaseActivity::class.java, Intent().putExtra("normal_params", id))
            }
            R.id.order_detail_cancel_tv -> { // 取消订单
                cancelOrder()
            }
            R.id.order_detail_pay_tv -> { // 付款
                // The order id, as the order list passes it, identifies the order to the cashier;
                // isOrder and order_type "1" mark it as an existing order.
                val data = ConfirmOrderInfoData()
                data.isOrder = true
                data.order_type = "1"
                // This is the actual_amount kept by the last detail load, so the amount can be out
                // of date if the order changed since then.
                data.total_price = pay_amount
                data.order_num = id
                // Whether a pay password is set is read from preferences at tap time, not at load
                // time.
                data.has_pay_password = MyApplication.basePreferences.readSetPassword()
                ShouYinActivity.launchActivity(context, data)
            }
            R.id.order_detail_confirm_tv -> { //确认收货
                confirmReceipt()
            }
            R.id.order_detail_logistics_tv -> { //查看物流
                val data = LogisticsPostData()
                data.order_id = id
                // Logistics is requested with the order id and the type "order". The detail
                // callback always hides this button, so only setBottomShow can expose it.
                data.type = "order"
                LogisticsDetailsActivity.launchActivity(context, data)
            }
            R.id.order_detail_del_tv -> { //删除订单
                // Delete is keyed by order_sn, not by id, so it depends on a completed detail
                // load.
                orderDeletePost.order_sn = order_sn
                orderDeletePost.execute()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initViews and initData, because both reach views through synthetic
        // properties bound to this layout.
        setContentView(R.layout.activity_order_detail)
        setTitleName("订单详情")
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        initViews()
        initData()
    }

    fun initViews() {
        // With load-more disabled, the load-more listener below fires only if it is enabled again.
        base_smartRefreshLayout!!.setEnableLoadMore(false) // 禁用上拉加载
        base_smartRefreshLayout!!.setOnRefreshListener(OnRefreshListener { reLayout: RefreshLayout ->
            val start_millis = System.currentTimeMillis()
            initData()
            // offset_millis measures only how long initData took to return, and that becomes the
            // finishRefresh delay. listPost's onEnd also finishes the refresh.
            var offset_millis = (System.currentTimeMillis() - start_millis).toInt()
            reLayout.finishRefresh(offset_millis)
        })
        base_smartRefreshLayout!!.setOnLoadMoreListener(OnLoadMoreListener { reLayout: RefreshLayout ->
            val start_millis = System.currentTimeMillis()
            var offset_millis = (System.currentTimeMillis() - start_millis).toInt()
            // The load-more delay has a 1000 ms floor. Nothing runs between the two time reads, so
            // the offset is near 0 and becomes 1000.
            if (offset_millis <= 1000) offset_millis = 1000
            reLayout.finishLoadMore(offset_millis)
        })
        mListAdapter = AllOrderChildAdapter(ArrayList())
        // Only item_order_cancel_tv is registered, so taps on other child views of an item reach
        // no listener.
        mListAdapter!!.addChildClickViewIds(R.id.item_order_cancel_tv)
        mListAdapter!!.setOnItemChildClickListener(OnItemChildClickListener { mAdapter: BaseQuickAdapter<*, *>, currentView: View, position: Int ->
            val itemData: OrderGoodsItemData = mListAdapter.data[position]
            when (currentView.getId()) {
                R.id.item_order_cancel_tv -> {
                }
            }
        })
    }

    fun initData() {
        val intent: Intent = intent
        // The id is re-read from the intent on every call, so refreshes and events always reload
        // the same order. A missing extra is first passed through replaceEmpty2.
        id = TextUtil.replaceEmpty2(intent.getStringExtra("normal_params"))
        listPost.id = id
        listPost.execute()
    }
    //------------------------------------------------------部分广播事件--------------------------------------------------------
    // 申请售后 - 请求完成时回调
    @Subscribe
    fun onEvent(info: ApplyRefundEvent) {
        // The default thread mode is POSTING, so initData runs on whichever thread posted the
        // refund event.
        initData()
    }

    // 提交评价 - 请求完成时回调
    @Subscribe
    fun onEvent(info: OrderEvaluateEvent) {
        initData()
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onPayResultEvent(info: PayResultEvent) {
        // Only PAY_SUCCESS triggers a reload; other payment results are ignored.
        if (info.type == PayResultEvent.PAY_SUCCESS) {//支付成功
            initData()
        }
    }

    private fun intentToPayActivity(total_amount: String?, order_sn: String?, isInquiries: Boolean, patient_name: String?, patient_id: String?) {
    }

    fun setBottomShow(status: String, is_mention: Boolean) {
        // Every button and the bar are hidden first, so repeated calls never leave buttons from an
        // earlier status. The status then turns on a subset: "5" shows comment, "7" and "9" show
        // delete, and "11" shows logistics and confirm. "8" and unlisted statuses leave the bar
        // hidden.
        order_bottom_layout!!.setVisibility(View.GONE)
        order_detail_del_tv!!.setVisibility(View.GONE)
        order_detail_pay_tv!!.setVisibility(View.GONE)
        order_detail_after_sale_tv!!.setVisibility(View.GONE) // 售后
        order_detail_logistics_tv!!.setVisibility(View.GONE)
        order_detail_confirm_tv!!.setVisibility(View.GONE)
        order_detail_comment_tv!!.setVisibility(View.GONE)
        order_detail_cancel_tv!!.setVisibility(View.GONE)
        when (status) {
            "1" -> { // 待支付
                order_detail_cancel_tv!!.setVisibility(View.VISIBLE)
                order_detail_pay_tv!!.setVisibility(View.VISIBLE)
                order_bottom_layout!!.setVisibility(View.VISIBLE)
            }
            "5" -> { // 订单评论
                order_detail_comment_tv!!.setVisibility(View.VISIBLE)
                order_bottom_layout!!.setVisibility(View.VISIBLE)
            }
            "7" -> { // 已取消
                order_detail_del_tv!!.setVisibility(View.VISIBLE)
                order_bottom_layout!!.setVisibility(View.VISIBLE)
            }
            "8" -> { // 申请售后
            }
            "9" -> { // 删除订单
                order_detail_del_tv!!.setVisibility(View.VISIBLE)
                order_bottom_layout!!.setVisibility(View.VISIBLE)
            }
            "11" -> { // 已发货
                order_detail_logistics_tv!!.setVisibility(View.VISIBLE)
                order_detail_confirm_tv!!.setVisibility(View.VISIBLE)
                order_bottom_layout!!.setVisibility(View.VISIBLE)
            }
        }
    }
}
