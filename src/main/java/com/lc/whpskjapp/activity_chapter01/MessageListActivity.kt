/*
 * Shows a pull-to-refresh list of messages fetched page by page through MessageListPost, and opens
 * a tapped message as a web page. getListData sets the page number and starts the post with a type
 * flag. Type 0 asks for page 1 and replaces the rows, and type 1 asks for the next page and
 * appends. The callback stores the page the server returned in loadedPage and turns load-more on
 * or off from the paging totals. Its onEnd stops both indicators and shows the empty view when the
 * adapter holds no rows.
 */
package com.lc.whpskjapp.activity_chapter01

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.activity.WebActivity
import com.lc.whpskjapp.adapter.basequick.MessageListAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter01.MessageListPost
import com.lc.whpskjapp.httpresult.MessageListResult
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zcx.helper.http.AsyCallBack

class MessageListActivity : BaseActivity() {
    private var emptyView: View? = null
    private var emptyTv: TextView? = null
    private var keyword = ""
    /**
     * This is the last page the server confirmed. Load-more asks for this value plus one, so
     * paging moves forward only after a successful response.
     */
    private var loadedPage = 1
    lateinit var mListAdapter: MessageListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_list_layout)
        setTitleName(R.string.message_list)
        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.main_color)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)

        initView()
        getListData(true, 0)
    }

    private fun initView() {
        emptyView = setEmptyView(0, "暂无消息")
        mListAdapter = MessageListAdapter(java.util.ArrayList())

        mListAdapter.addChildClickViewIds(R.id.parent)
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.parent) {
                // The detail URL is built from the tapped row's id, and that row's title becomes
                // the page title.
                WebActivity.launchActivity(context, mListAdapter.data[position].title, "https://app.example/interfaces/index/notice_i?id=" + mListAdapter.data[position].id)
            }
        }
        findViewById<RecyclerView>(R.id.base_recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.base_recyclerView).adapter = mListAdapter
        // Load-more stays off until a response shows that more rows exist.
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnRefreshListener { reLayout ->
            val time = System.currentTimeMillis()
            getListData(false, 0)
            // The measured time covers only starting the request, so it is normally tiny. onEnd
            // also finishes the refresh once the response arrives.
            reLayout.finishRefresh((System.currentTimeMillis() - time).toInt())
        }
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnLoadMoreListener { reLayout ->
            val time = System.currentTimeMillis()
            getListData(false, 1)
            val time_end = (System.currentTimeMillis() - time).toInt()
            // The load-more indicator is held for at least 1000 ms. For example, if starting the
            // request took 5 ms, finishLoadMore(1000) is used.
            reLayout.finishLoadMore(if (time_end <= 1000) 1000 else time_end)
        }
    }

    private fun getListData(is_show: Boolean, type: Int) {
        if (type == 0) {
            listPost.page = 1
        } else {
            listPost.page = loadedPage + 1
        }
        listPost.execute(is_show, type)
    }

    private val listPost = MessageListPost(object : AsyCallBack<MessageListResult>() {
        override fun onSuccess(toast: String, type: Int, t: MessageListResult) {
            if (t.code == HttpCodes.SUCCESS) {
                loadedPage = t.data.current_page
                // For example, page 2 with 10 per page and a total of 25 gives 20 < 25, so more
                // can load. Page 3 gives 30, and load-more switches off.
                findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(t.data.current_page * t.data.per_page < t.data.total)
                if (type == 0) mListAdapter.setNewData(t.data.data) else mListAdapter.addData(t.data.data)
            } else ToastUtils.showShort(toast)
        }

        override fun onEnd(toast: String, type: Int) {
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishLoadMore()
            // An empty adapter here, including after a failure code that left onSuccess without
            // rows, ends in the empty view rather than a blank list.
            if (mListAdapter.itemCount == 0) {
                mListAdapter.setNewData(null)
                mListAdapter.setEmptyView(emptyView!!)
            }
        }
    })
}
