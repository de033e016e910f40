/*
 * Lists stores page by page through StoreListPost so the user can pick one. Tapping a row posts
 * that row's item on the default EventBus and closes the screen, leaving whichever subscriber
 * receives it to use the choice. getListData sends page 1 with type 0 to replace the rows, or
 * loadedPage plus one with type 1 to append. The callback saves the returned page, toggles
 * load-more from the paging totals, and shows the empty view when nothing is loaded.
 */
package com.lc.whpskjapp.activity_chapter01

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.AddressListAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter01.StoreListPost
import com.lc.whpskjapp.httpresult.StoreListResult
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zcx.helper.http.AsyCallBack

import org.greenrobot.eventbus.EventBus

class OldAddressListActivity : BaseActivity() {
    private var current_type = 0
    private var emptyTv: TextView? = null
    private var keyword = ""
    private var emptyView: View? = null
    lateinit var mListAdapter: AddressListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_list_layout)
        setTitleName(R.string.select_store)
        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.main_color)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)
        initView()
        initData()
    }

    fun initData(){
        getListData(true, 0)
    }
    private fun initView() {
        emptyView = setEmptyView(0, "暂无门店")
        mListAdapter = AddressListAdapter(java.util.ArrayList())
        mListAdapter.addChildClickViewIds(R.id.item_parent_view)
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            EventBus.getDefault().post(mListAdapter.data[position])
            finish()
        }
        findViewById<RecyclerView>(R.id.base_recyclerView).layoutManager =
                LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.base_recyclerView).adapter = mListAdapter
        // Load-more is disabled until the first response reports that more stores exist.
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnRefreshListener { reLayout ->
            val time = System.currentTimeMillis()
            getListData(false, 0)
            // Only the time to start the request is measured here. onEnd finishes the refresh
            // again when the response arrives.
            reLayout.finishRefresh((System.currentTimeMillis() - time).toInt())
        }
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnLoadMoreListener { reLayout ->
            val time = System.currentTimeMillis()
            getListData(false, 1)
            val time_end = (System.currentTimeMillis() - time).toInt()
            // Keeps the load-more indicator visible for at least 1000 ms; a measured 5 ms becomes
            // 1000.
            reLayout.finishLoadMore(if (time_end <= 1000) 1000 else time_end)
        }
    }

    private fun getListData(is_show: Boolean, type: Int) {
        // The next page builds on loadedPage, which only a successful response updates. A failed
        // load-more therefore asks for the same page on the next try.
        if (type == 0) listPost.page = 1 else listPost.page = loadedPage + 1
        listPost.execute(is_show, type)
    }

    private var loadedPage = 1

    private val listPost = StoreListPost(object : AsyCallBack<StoreListResult>() {
        override fun onSuccess(toast: String, type: Int, t: StoreListResult) {
            if (t.code == HttpCodes.SUCCESS) {
                loadedPage = t.data.current_page
                // For example, page 1 with 20 per page and a total of 20 gives 20 < 20, which is
                // false, so load-more turns off after a single full page.
                findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(t.data.current_page * t.data.per_page < t.data.total)
                if (type == 0) mListAdapter.setNewData(t.data.data) else mListAdapter.addData(t.data.data)
            } else ToastUtils.showShort(toast)
        }

        override fun onEnd(toast: String, type: Int) {
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishLoadMore()
            // This runs in onEnd, so an empty list also gets the empty view when the server
            // returned a failure code and no rows were added.
            if (mListAdapter.itemCount == 0) {
                mListAdapter.setNewData(null)
                mListAdapter.setEmptyView(emptyView!!)
            }
        }
    })
}
