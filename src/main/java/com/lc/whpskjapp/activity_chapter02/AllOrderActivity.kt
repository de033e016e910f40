/*
 * Shows the user's orders in tabs by status, and routes each row's buttons to paying, cancelling,
 * confirming receipt, logistics, after-sale or a detail screen. The selected tab index is kept in
 * tab and handed to setTabStatus before each reload. Reloads go through getListData, and their
 * results come back in getOrderListSuccess and getOrderListEnd. EventBus events for payment,
 * evaluation, refund and order changes, and the cancel, delete and receipt callbacks, each reload
 * the first page, some after switching tab.
 */
package com.lc.whpskjapp.activity_chapter02

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lc.whpskjapp.MyApplication
import com.lc.whpskjapp.R
import com.lc.whpskjapp.activity.ShouYinActivity
import com.lc.whpskjapp.adapter.basequick.mall_goods.AllOrderAdapter
import com.lc.whpskjapp.base.OrderListActivity
import com.lc.whpskjapp.bean_entity.ConfirmOrderInfoData
import com.lc.whpskjapp.bean_entity.tab.TabEntity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.eventbus.ApplyRefundEvent
import com.lc.whpskjapp.eventbus.OrderDataEvent
import com.lc.whpskjapp.eventbus.OrderEvaluateEvent
import com.lc.whpskjapp.eventbus.PayResultEvent
import com.lc.whpskjapp.httpresult.OrderListResult
import com.scwang.smartrefresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.activity_order_tab_layout.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 全部订单
 */
class AllOrderActivity : OrderListActivity() {

    lateinit var mListAdapter: AllOrderAdapter
    /**
     * Index of the selected status tab. On tab 4, tapping a row opens the refund detail instead of
     * the order detail.
     */
    private var tab = 0

    //订单状态改变，
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onPayResultEvent(event: PayResultEvent) {
        // Only a successful payment matters here. The view jumps back to tab 0 and reloads its
        // first page, and other result types are ignored.
        if (event.type == PayResultEvent.PAY_SUCCESS) {
            tab = 0
            setTabStatus(0)
            tab_order_tablayout.setCurrentTab(0)
            getListData(true, 0)
        }
    }

    @Subscribe
    fun onEvent(event: OrderEvaluateEvent) {
        // After an evaluation, the view also returns to tab 0 before reloading.
        tab = 0
        setTabStatus(0)
        tab_order_tablayout.setCurrentTab(0)
        getListData(true, 0)
    }

    @Subscribe
    fun onEvent(orderEvent: OrderDataEvent) {
        // Order data and refund events reload the first page of whichever tab is current, without
        // changing tab.
        getListData(true, 0)
    }

    @Subscribe
    fun onEvent(applyRefundEvent: ApplyRefundEvent) {
        getListData(true, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_tab_layout)
        ButterKnife.bind(this)
        setTitleName(R.string.my_order)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        initView()
        getListData(true, 0)
    }

    fun onclick(v: View) {
        when (v.id) {
        }
    }

    private fun initView() {
        // The starting tab comes from the normal_params extra and defaults to 0. It is applied to
        // the layout only after the tab data has been set.
        tab = intent.getIntExtra("normal_params", 0)
        setTabStatus(tab)
        val mTitles = context.resources.getStringArray(R.array.common_order_titles)
        val list: java.util.ArrayList<CustomTabEntity> = java.util.ArrayList<CustomTabEntity>()
        // One tab is made per title in the string array, with no icons, so the number and order of
        // tabs follow that array.
        for (i in 0 until mTitles.size) {
            list.add(TabEntity(mTitles[i], 0, 0))
        }
        tab_order_tablayout.setTabData(list)
        tab_order_tablayout.setCurrentTab(tab)
        // Choosing a tab reloads page 1 for that status with a progress dialog. Tapping the
        // current tab again does nothing.
        tab_order_tablayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                tab = position
                setTabStatus(tab)
                getListData(true, 0)
            }

            override fun onTabReselect(position: Int) {}
        })

        emptyView = setEmptyView(0, getString(R.string.no_data))
        mListAdapter = AllOrderAdapter(context, ArrayList())
        mListAdapter.run {
            addChildClickViewIds(R.id.parent_views)
            addChildClickViewIds(R.id.item_order_cancel_tv)
            addChildClickViewIds(R.id.item_order_pay_tv)
            addChildClickViewIds(R.id.item_order_take_tv)
            addChildClickViewIds(R.id.item_order_logistics_tv)
            addChildClickViewIds(R.id.item_order_evaluate_tv)
            addChildClickViewIds(R.id.item_order_after_sale_tv)
        }
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mListAdapter.getItem(position)
            when (view.id) {
                //取消订单
                R.id.item_order_cancel_tv -> confirmCancel(item)
                R.id.item_order_pay_tv -> {  //付款
                    // Pay builds the cashier data from the row: order_type is "1", the order id is
                    // used as order_num, and the price is the actual amount. Whether a pay
                    // password is set is read from saved preferences.
                    val data = ConfirmOrderInfoData().apply {
                        isOrder = true
                        order_type = "1"
                        total_price = item.actual_amount
                        order_num = item.id
                        has_pay_password = MyApplication.basePreferences.readSetPassword()
                    }
                    ShouYinActivity.launchActivity(context, data)
                }
                //查看物流
                R.id.item_order_logistics_tv -> viewOrderLogistics(item)
                //确认收货
                R.id.item_order_take_tv -> confirmReceipt(item)
                //申请售后
                R.id.item_order_after_sale_tv -> startVerifyActivity(
                    ReturnGoodsReleaseActivity::class.java,
                    Intent().putExtra("normal_params", item.id)
                )

                //订单详情
                R.id.parent_views -> {//售后
                    // On tab 4 a row tap opens the refund detail, and on every other tab it opens
                    // the order detail, both keyed by the order id.
                    if (tab == 4) {
                        startVerifyActivity(
                            RefundDetailActivity::class.java,
                            Intent().putExtra("normal_params", item.id)
                        )
                    } else {
                        startVerifyActivity(
                            OrderDetailActivity::class.java,
                            Intent().putExtra("normal_params", item.id)
                        )
                    }
                }
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mListAdapter

        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            val startTime = System.currentTimeMillis()
            getListData(false, 0)
            // Only the call that starts the request is timed, so this delay is short.
            // getOrderListEnd stops the spinner again when the reply arrives.
            refreshLayout.finishRefresh((System.currentTimeMillis() - startTime).toInt())
        }
        smartRefreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            val startTime = System.currentTimeMillis()
            getListData(false, 1)
            // The load-more spinner runs for at least 1000 ms. For example, 40 ms elapsed becomes
            // 1000.
            refreshLayout.finishLoadMore((System.currentTimeMillis() - startTime).toInt().run {
                if (this <= 1000) 1000 else this
            })
        }
    }

    override fun getOrderListSuccess(result: OrderListResult, type: Int) {
        if (result.code == HttpCodes.SUCCESS) {
            // Load-more stays on while the pages loaded so far hold fewer rows than the total.
            // With page 2 of 10 rows each and 25 in total, 20 < 25, so it is on; on page 3 it is
            // 30, so it is off.
            smartRefreshLayout.setEnableLoadMore(result.data.current_page * result.data.per_page < result.data.total)
            // Type 0 replaces the list and any other value appends the new page. A failed code
            // leaves both the list and the load-more state untouched.
            if (type == 0) {
                mListAdapter.setNewInstance(result.data.data)
            } else {
                mListAdapter.addData(result.data.data)
            }
        }
    }

    /**
     * Called when a list request ends. It stops both spinners and shows the empty view when no
     * rows remain.
     */
    override fun getOrderListEnd() {
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
        if (mListAdapter.data.size == 0) {
            mListAdapter.setNewInstance(null)
            mListAdapter.setEmptyView(emptyView)
        }
    }

    override fun receiverOrderSuccess() {
        // After a receipt is confirmed, the view moves to tab 4 and reloads it.
        tab = 4
        setTabStatus(4)
        tab_order_tablayout.setCurrentTab(4)
        getListData(true, 0)
    }

    override fun cancelOrderSuccess() {
        // Cancel and delete both reload the first page of the current tab.
        getListData(true, 0)
    }

    override fun delOrderSuccess() {
        getListData(true, 0)
    }
}
