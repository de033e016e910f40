/*
 * Shows a paged list of InviteListResult records inside a pull-to-refresh layout. initViews builds
 * the header, the empty view and the adapter, wires refresh and load-more to getData, then asks
 * for the first page. getData sets the page on the shared InviteListPost and runs it. The callback
 * replaces rows on type 0 and appends them otherwise; onEnd stops both indicators and shows the
 * empty view when the list holds nothing.
 */
package com.lc.whpskjapp.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.InviteListAdapter
import com.lc.whpskjapp.api.InviteListPost
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.httpresult.InviteListResult
import com.zcx.helper.http.AsyCallBack
import kotlinx.android.synthetic.main.activity_store_money.*

class InviteListActivity : BaseActivity() {
    private var headerView: View? = null
    private var emptyView: View? = null
    private var emptyTv: TextView? = null
    private var emptyImg: ImageView? = null
    private var emptyBtn: TextView? = null
    private lateinit var mListAdapter: InviteListAdapter

    // One request object lives as long as the activity, so its page field carries the paging
    // position from one getData call to the next.
    private val inviteListPost = InviteListPost(object : AsyCallBack<InviteListResult>() {
        override fun onSuccess(toast: String, type: Int, result: InviteListResult) {
            when (result.code) {
                HttpCodes.SUCCESS -> {
                    // Load-more stays on until a page comes back empty.
                    smartRefreshLayout.setEnableLoadMore(!result.data.isNullOrEmpty())
                    // Type 0 is a refresh and replaces the rows; any other type is a load-more and
                    // appends below them.
                    if (type == 0) {
                        mListAdapter.setNewData(result.data)
                    } else {
                        mListAdapter.addData(result.data)
                    }
                }
            }
        }

        override fun onEnd(toast: String, type: Int) {
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
            // When no rows are listed, the data is reset and the empty view built in initViews is
            // shown, so initViews must run before any response.
            if (mListAdapter.data.size == 0) {
                mListAdapter.setNewData(null)
                mListAdapter.setEmptyView(emptyView!!)
            }
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_money)
        setTitleNameNew(getString(R.string.my_invite))
        initViews()
    }

    fun initViews() {
        headerView = LayoutInflater.from(context).inflate(R.layout.header_12dp_layout, null)
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null)
        emptyTv = emptyView?.findViewById(R.id.empty_data_message_tv)
        emptyImg = emptyView?.findViewById(R.id.empty_data_message_img)
        emptyTv?.text = "亲还没有记录哦~"
        recyclerView.layoutManager = LinearLayoutManager(this)
        mListAdapter = InviteListAdapter(ArrayList())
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
            // The load-more indicator closes no sooner than one second: a measured 40 ms becomes
            // 1000, while 1500 stays 1500.
            refreshLayout.finishLoadMore(if (time <= 1000) 1000 else time)
        }
        getData(0, true)
    }

    fun getData(type: Int, show: Boolean) {
        // Refresh resets to page 1, while load-more raises the stored page before sending, so
        // after pages 1 and 2 the next request asks for 3.
        inviteListPost.page = if (type == 0) 1 else inviteListPost.page + 1
        inviteListPost.execute(show, type)
    }
}
