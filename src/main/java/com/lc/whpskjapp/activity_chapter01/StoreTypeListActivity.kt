/*
 * Shows a paged list of store categories for the type passed in the STORE_TYPE extra, and opens
 * StoreListActivity for a tapped category. initView must run before initData, because the first
 * request's callbacks use the adapter and empty view that initView creates. getListData sets the
 * page on the shared listPost request. Its success callback replaces the list for type 0, appends
 * for type 1, and records the server's page in loadedPage.
 */
package com.lc.whpskjapp.activity_chapter01

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.StoreTypeListAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter01.StoreTypePost
import com.lc.whpskjapp.conn_configs.StoreType
import com.lc.whpskjapp.httpresult.StoreTypeListResult
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zcx.helper.http.AsyCallBack

class StoreTypeListActivity : BaseActivity() {

    private var emptyTv: TextView? = null
    private var emptyView: View? = null
    lateinit var mListAdapter: StoreTypeListAdapter
    private var keyword = ""

    private var current_type = 0

    /**
     * Page last returned by the server, changed only on a successful response; after page 3, a
     * load-more asks for page 4.
     */
    private var loadedPage = 1

    private val listPost = StoreTypePost(object : AsyCallBack<StoreTypeListResult>() {
        override fun onSuccess(
            toast: String,
            type: Int,
            result: StoreTypeListResult?
        ) {
            if (result!!.code == HttpCodes.SUCCESS) {
                loadedPage = result.data.current_page
                // More pages remain only while the rows covered so far are fewer than the total:
                // page 2 with 10 per page and 25 in total gives 20 < 25, so load-more stays on;
                // page 3 gives 30 and turns it off.
                findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(result.data.current_page * result.data.per_page < result.data.total)

                if (type == 0) {
                    mListAdapter.setNewData(result.data.data)
                } else {
                    mListAdapter.addData(result.data.data)
                }
            } else {
                ToastUtils.showShort(toast)
            }
        }

        override fun onEnd(
            toast: String,
            type: Int
        ) {
            // Both indicators are stopped because this handler does not know which gesture started
            // the request; after that the empty view is shown if no rows are listed.
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishLoadMore()
            if (mListAdapter.itemCount == 0){
                mListAdapter.setNewData(null)
                mListAdapter.setEmptyView(emptyView!!)
            }
        }

    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_list_layout)
        initView()
        initData()
    }

    fun initData() {
        // Defaults to type 1 when the extra is missing; the same value is sent as the request's
        // cid.
        current_type = intent.getIntExtra("STORE_TYPE",1)
        setTitleName(StoreType.getStringByType(current_type))

        getListData(true, 0)
    }

    private fun initView() {

        emptyView = setEmptyView(0,"暂无分类")

        mListAdapter = StoreTypeListAdapter(java.util.ArrayList())
        mListAdapter.addChildClickViewIds(R.id.parent)

        mListAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.parent->{
                    startActivity(Intent(context,StoreListActivity::class.java).putExtra("STORE_TYPE_ID",mListAdapter.data[position].id))
                }
            }
        }

        findViewById<RecyclerView>(R.id.base_recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.base_recyclerView).adapter = mListAdapter

        // Load-more starts off and is first enabled by a successful response.
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(false)
        val base_smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout)
        base_smartRefreshLayout.setOnRefreshListener {
            val time = System.currentTimeMillis()
            getListData(false, 0)
            it.finishRefresh((System.currentTimeMillis() - time).toInt())
        }
        base_smartRefreshLayout.setOnLoadMoreListener {
            val time = System.currentTimeMillis()
            getListData(false, 1)
            // keep the load-more footer visible for at least one second
            val elapsed = (System.currentTimeMillis() - time).toInt()
            it.finishLoadMore(if (elapsed <= 1000) 1000 else elapsed)
        }
    }

    private fun getListData(is_show: Boolean, type: Int) {

        // Type 0 restarts at page 1 and its result replaces the list; any other type requests the
        // page after loadedPage, and its result is appended.
        if (type == 0) {
            listPost.page = 1
        } else {
            listPost.page = loadedPage + 1
        }
        listPost.cid = current_type
        listPost.execute(is_show, type)
    }

}
