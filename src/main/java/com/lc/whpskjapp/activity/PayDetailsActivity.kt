/*
 * Shows a paged list of payment records for the shop id in preferences and a user id from the
 * intent, in two kinds chosen by the buy and sale buttons. onCreate runs initViews before
 * initData, so the lateinit adapter exists before the first request. getData fills the shared
 * PayDetailsPost with shop, user, type and page. The callback stores the page the server returned,
 * works out from the totals whether more pages exist, and replaces or appends rows.
 */
package com.lc.whpskjapp.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lc.whpskjapp.MyApplication
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.PayDetailsAdapter
import com.lc.whpskjapp.api.PayDetailsPost
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.bean_entity.PayDetailsResult
import com.lc.whpskjapp.configs.HttpCodes
import com.zcx.helper.http.AsyCallBack
import kotlinx.android.synthetic.main.activity_withdrawal_record.*

class PayDetailsActivity : BaseActivity() {
    var shop_id: String? = MyApplication.basePreferences.readShop_id()
    var is_mine = false
    var user_id: String = ""
    // Record kind sent as type: "1" for the buy tab, "2" for the sale tab.
    var current_type: String = "1"
    private var headerView: View? = null
    private var emptyView: View? = null
    private var emptyTv: TextView? = null
    private var emptyImg: ImageView? = null
    private var emptyBtn: TextView? = null
    private lateinit var mListAdapter: PayDetailsAdapter

    // Last page whose records reached the list; paging continues from here.
    private var loadedPage = 1

    private val payDetailsPost = PayDetailsPost(object : AsyCallBack<PayDetailsResult>() {
        override fun onSuccess(toast: String, type: Int, result: PayDetailsResult) {
            when (result.code) {
                HttpCodes.SUCCESS -> {
                    loadedPage = result.data.current_page
                    // Load-more stays on while rows served so far fall short of the total: page 2
                    // at 10 per page with total 25 gives 20 < 25, so it stays on, and page 3 gives
                    // 30, which turns it off.
                    smartRefreshLayout.setEnableLoadMore(result.data.current_page * result.data.per_page < result.data.total)
                    if (type == 0) {
                        mListAdapter.setNewData(result.data.data)
                    } else {
                        mListAdapter.addData(result.data.data)
                    }
                }
            }
        }

        override fun onEnd(toast: String, type: Int) {
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
            // When the list is still empty after a request ends, the rows are reset and the empty
            // view is shown.
            if (mListAdapter.data.size == 0) {
                mListAdapter.setNewData(null)
                mListAdapter.setEmptyView(emptyView!!)
            }
        }
    })

    // Tab 0 gives buy_btn the filled main-colour background with white text and sale_btn white
    // with black text; any other value swaps them.
    private fun setTabStatus(tab: Int) {
        buy_btn.setBackgroundResource(if (tab == 0) R.drawable.shape_maincolor_corners25 else R.drawable.shape_white_corners20)
        buy_btn.setTextColor(ContextCompat.getColor(context, if (tab == 0) R.color.white else R.color.black))
        sale_btn.setBackgroundResource(if (tab == 0) R.drawable.shape_white_corners20 else R.drawable.shape_maincolor_corners25)
        sale_btn.setTextColor(ContextCompat.getColor(context, if (tab == 0) R.color.black else R.color.white))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdrawal_record)
        setTitleNameNew(getString(R.string.pay_details))
        initViews()
        initData()
    }

    fun initData() {
        is_mine = intent.getBooleanExtra("is_mine", false)
        shop_id = MyApplication.basePreferences.readShop_id()
        // getStringExtra gives null when the extra is absent, and toString turns that into the
        // text "null".
        user_id = intent.getStringExtra("user_id").toString()
        // The first load passes is_mine as the show flag, which refresh always sets to true.
        getData(0, is_mine)
    }

    fun initViews() {
        headerView = LayoutInflater.from(context).inflate(R.layout.header_12dp_layout, null)
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null)
        emptyTv = emptyView?.findViewById(R.id.empty_data_message_tv)
        emptyImg = emptyView?.findViewById(R.id.empty_data_message_img)
        emptyTv?.text = "亲还没有记录哦~"
        recyclerView.layoutManager = LinearLayoutManager(this)
        mListAdapter = PayDetailsAdapter(ArrayList())
        mListAdapter.setHasStableIds(true)
        recyclerView.adapter = mListAdapter
        mListAdapter.addHeaderView(headerView!!)

        //下拉刷新
        smartRefreshLayout.setOnRefreshListener { refreshLayout ->
            val s = System.currentTimeMillis()
            getData(0, true)
            refreshLayout.finishRefresh((System.currentTimeMillis() - s).toInt())
        }
        smartRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            val s = System.currentTimeMillis()
            getData(1, false)
            val time = (System.currentTimeMillis() - s).toInt()
            // The load-more indicator closes no sooner than 1000 ms: a measured 30 ms is raised to
            // 1000.
            refreshLayout.finishLoadMore(if (time <= 1000) 1000 else time)
        }
    }

    fun getData(type: Int, show: Boolean) {
        payDetailsPost.shop_id = MyApplication.basePreferences.readShop_id()
        payDetailsPost.user_id = user_id
        payDetailsPost.type = current_type
        // Load-more builds on the page the server last confirmed, so with loadedPage 2 it asks for
        // page 3, and a failed request leaves loadedPage as it was.
        payDetailsPost.page = if (type == 0) 1 else loadedPage + 1
        payDetailsPost.execute(show, type)
    }

    // Each tab button updates the highlight, stores the new type, passes it to the adapter and
    // reloads from page 1, so rows of the old kind are replaced.
    fun onclick(view: View) {
        val id = view.id
        when (id) {
            R.id.buy_btn -> {
                setTabStatus(0)
                current_type = "1"
                mListAdapter.setType(current_type)
                getData(0, true)
            }
            R.id.sale_btn -> {
                setTabStatus(1)
                current_type = "2"
                mListAdapter.setType(current_type)
                getData(0, true)
            }
        }
    }
}
