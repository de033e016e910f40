/*
 * A paged feedback list with pull-to-refresh and load-more, sharing one FeedBackListPost. getData
 * sets that request's page and executes it: type 0 asks for page 1 and replaces the adapter's
 * data, and type 1 asks for loadedPage + 1 and appends. onSuccess records the page the server
 * returned and turns off load-more once every item is covered. onEnd stops both indicators and
 * shows the empty view whenever the adapter has no rows.
 */
package com.lc.whpskjapp.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.FeedBackListAdapter
import com.lc.whpskjapp.api.FeedBackListPost
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.httpresult.FeedBackListResult
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zcx.helper.http.AsyCallBack
import kotlinx.android.synthetic.main.activity_store_money.*

class FeedBackListActivity : BaseActivity() {
    private lateinit var mListAdapter: FeedBackListAdapter
    private var headerView: View? = null
    private var emptyView: View? = null
    private var emptyTv: TextView? = null
    private var emptyBtn: TextView? = null
    private var emptyImg: ImageView? = null
    // The last page number confirmed by the server, used as the base for the next load-more
    // request.
    private var loadedPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_money)
        setTitleNameNew(getString(R.string.feed_back_list))
        initViews()
    }

    fun initViews() {
        this.headerView = LayoutInflater.from(context).inflate(R.layout.header_12dp_layout, null)
        this.emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null)
        this.emptyTv = this.emptyView?.findViewById(R.id.empty_data_message_tv)
        this.emptyImg = this.emptyView?.findViewById(R.id.empty_data_message_img)
        this.emptyTv?.text = "亲还没有记录哦~"

        recyclerView.layoutManager = LinearLayoutManager(this)
        mListAdapter = FeedBackListAdapter(arrayListOf())
        mListAdapter!!.setHasStableIds(true)
        recyclerView.setAdapter(mListAdapter)
        // The header is added before any data, so it sits above the rows and stays above them
        // after each setNewData.
        mListAdapter!!.addHeaderView(this.headerView!!)

        smartRefreshLayout.setOnRefreshListener(OnRefreshListener { refreshLayout ->
            val currentTimeMillis : Long = System.currentTimeMillis()
            getData(0, true)
            // The delay is only the time spent inside getData; onEnd also calls finishRefresh.
            refreshLayout.finishRefresh((System.currentTimeMillis() - currentTimeMillis).toInt())
        })

        smartRefreshLayout.setOnLoadMoreListener(OnLoadMoreListener { refreshLayout ->
            val currentTimeMillis = System.currentTimeMillis()
            getData(1, false)
            var i = (System.currentTimeMillis() - currentTimeMillis).toInt()
            // Keeps the load-more indicator visible for at least 1000 ms; for example, 20 ms
            // elapsed becomes 1000.
            if (i <= 1000) i = 1000
            refreshLayout.finishLoadMore(i)
        })
        getData(0, true)
    }

    fun getData(type: Int, show: Boolean) {
        // Refresh always starts from page 1; with loadedPage = 3, load-more requests page 4.
        feedBackListPost.page = if (type == 0) 1 else loadedPage + 1
        // The type comes back as the callback's type, which selects between replacing and
        // appending.
        feedBackListPost.execute(show, type)
    }

    private val feedBackListPost = FeedBackListPost(object : AsyCallBack<FeedBackListResult>() {
        override fun onEnd(toast: String, type: Int) {
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
            if (mListAdapter.data.size == 0) {
                // The data is cleared before the empty view is attached, so the empty view can
                // show.
                mListAdapter.setNewData(null)
                mListAdapter.setEmptyView(emptyView!!)
            }
        }

        override fun onSuccess(toast: String, type: Int, result: FeedBackListResult) {
            if (result.code == HttpCodes.SUCCESS) {
                loadedPage = result.data.current_page
                // With page 2, per_page 10 and total 25, 20 < 25 keeps load-more on; page 3 gives
                // 30 ≥ 25 and turns it off.
                smartRefreshLayout.setEnableLoadMore((result.data.current_page * result.data.per_page) < result.data.total)
                if (type == 0) {
                    mListAdapter.setNewData(result.data.data)
                } else {
                    mListAdapter.addData(result.data.data)
                }
            }
        }
    })
}
