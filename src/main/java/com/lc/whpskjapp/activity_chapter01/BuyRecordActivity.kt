/*
 * Shows a paged list of buy records with pull-to-refresh and load-more, and each row opens
 * BuyRecordDetailActivity with its id. getListData sets the page on listPost and starts the
 * request. The callback replaces the list for type 0 and appends for any other type, stores the
 * page the server returned in loadedPage, and turns load-more on only while more records remain.
 * onEnd stops both refresh animations and shows the empty view when no rows are left, so initView
 * must run before the first request.
 */
package com.lc.whpskjapp.activity_chapter01

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.BuyRecordAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter01.BuyRecordPost
import com.lc.whpskjapp.httpresult.BuyRecordResult
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zcx.helper.http.AsyCallBack

class BuyRecordActivity : BaseActivity() {

    /**
     * Inflated once in initView and reused as the adapter's empty view.
     */
    private var emptyTv: TextView? = null
    private var emptyView: View? = null

    lateinit var mListAdapter: BuyRecordAdapter

    /**
     * Last page the server confirmed. It changes only on a successful response, so a failed
     * load-more asks for the same page again.
     */
    private var loadedPage = 1

    private val listPost =
        BuyRecordPost(object : AsyCallBack<BuyRecordResult>() {
            override fun onSuccess(toast: String, type: Int, result: BuyRecordResult) {
                if (result.code == HttpCodes.SUCCESS) {
                    loadedPage = result.data.current_page
                    // More pages exist while the loaded records fall short of the total. For
                    // example, page 2 with 10 per page and 25 in total gives 20 < 25, so load-more
                    // stays on, while page 3 gives 30 and turns it off.
                    findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(
                        result.data.current_page * result.data.per_page < result.data.total
                    )
                    if (type == 0) {
                        mListAdapter.setNewData(result.data.data)
                    } else {
                        mListAdapter.addData(result.data.data)
                    }
                } else {
                    ToastUtils.showShort(toast)
                }
            }

            override fun onEnd(toast: String, type: Int) {
                findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishLoadMore()
                // When the list holds no rows, the data is reset to null and the "no records" view
                // is attached.
                if (mListAdapter.itemCount == 0) {
                    mListAdapter.setNewData(null)
                    mListAdapter.setEmptyView(emptyView!!)
                }
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_list_layout)
        setTitleName(R.string.buy_record)
        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.main_color)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)

        initView()
        getListData(true, 0)
    }

    private fun initView() {
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null)
        emptyTv = emptyView?.findViewById(R.id.empty_data_message_tv)
        emptyTv?.setText("暂无记录")

        mListAdapter = BuyRecordAdapter(arrayListOf())
        mListAdapter.apply {

            addChildClickViewIds(R.id.del, R.id.delete_btn_1)

            // Both child views registered above open the detail screen. The row's id goes under
            // "BUY_RECORD_ID", the key BuyRecordDetailActivity reads.
            setOnItemChildClickListener { adapter, view, position ->
                startActivity(
                    Intent(context, BuyRecordDetailActivity::class.java)
                        .putExtra(
                            "BUY_RECORD_ID",
                            mListAdapter.data[position].id
                        )
                )
            }
        }
        findViewById<RecyclerView>(R.id.base_recyclerView).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.base_recyclerView).adapter = mListAdapter

        // Load-more stays off until a response shows that a further page exists.
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).apply {

            setOnRefreshListener { reLayout: RefreshLayout ->

                var startTime = System.currentTimeMillis();
                // Loads started by a gesture pass false for is_show, unlike the first load in
                // onCreate.
                getListData(false, 0);
                // The delay given is only the time spent inside getListData, and onEnd also calls
                // finishRefresh when the request ends.
                reLayout.finishRefresh((System.currentTimeMillis() - startTime).toInt());
            }
            setOnLoadMoreListener { reLayout: RefreshLayout ->

                var startTime = System.currentTimeMillis();
                getListData(false, 1);
                var time_bc = (System.currentTimeMillis() - startTime).toInt()
                // The delay is at least 1000 ms, so a 30 ms call gives 1000 and a 1500 ms call
                // gives 1500.
                reLayout.finishLoadMore(if (time_bc > 1000) time_bc else 1000);
            }
        }
    }

    private fun getListData(is_show: Boolean, type: Int) {
        // Type 0 resets to page 1. Any other type requests the page after the last one loaded
        // successfully.
        if (type == 0) {
            listPost.page = 1
        } else {
            listPost.page = loadedPage + 1
        }
        listPost.execute(is_show, type)
    }
}
