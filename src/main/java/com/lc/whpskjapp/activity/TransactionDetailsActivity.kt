/*
 * Shows transaction records page by page in a RecyclerView inside a SmartRefreshLayout. The first
 * load and pull-to-refresh ask for page 1 with type 0, which replaces the list; load-more asks for
 * loadedPage + 1 with type 1, which appends to it. getData passes type to execute, and onSuccess
 * branches on it. The callback stores the server's current page and enables load-more only while
 * rows remain. When a request ends, it stops both indicators and shows the empty view if no rows
 * are held.
 */
package com.lc.whpskjapp.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.TransactionDetailsAdapter
import com.lc.whpskjapp.api.WithdrawalRecordPost
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.httpresult.WalletDetailsResult
import com.zcx.helper.http.AsyCallBack

import kotlinx.android.synthetic.main.activity_transaction_details.*

class TransactionDetailsActivity : BaseActivity() {
    // Inflated once in initViews and handed to the adapter only when a request ends with no rows.
    private var emptyView: View? = null
    private lateinit var mListAdapter: TransactionDetailsAdapter
    private var emptyTv: TextView? = null
    private var emptyBtn: TextView? = null
    private var emptyImg: ImageView? = null
    // Page number last reported by the server; it stays 0 until the first success, so a load-more
    // before then asks for page 1.
    private var loadedPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_details)
        setTitleName(R.string.transaction_details)
        initViews()
    }

    fun initViews() {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, because the adapter attaches it as its empty view later.
        emptyView = inflater.inflate(R.layout.empty_data_layout, null)
        emptyTv = emptyView?.findViewById<TextView>(R.id.empty_data_message_tv)
        emptyImg = emptyView?.findViewById<ImageView>(R.id.empty_data_message_img)
        emptyTv?.text = "亲还没有记录哦~"
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        mListAdapter = TransactionDetailsAdapter(ArrayList())
        mListAdapter.setHasStableIds(true)
        recyclerView.setAdapter(mListAdapter)
        //刷新
        smartRefreshLayout.setOnRefreshListener { refreshLayout ->
            val start = System.currentTimeMillis()
            getData(0, true)
            // The refresh is closed with the milliseconds spent inside getData, measured around
            // the call.
            refreshLayout.finishRefresh((System.currentTimeMillis() - start).toInt())

        }
        //加载
        smartRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            val start = System.currentTimeMillis()
            getData(1, false)
            val time = (System.currentTimeMillis() - start).toInt()
            // The load-more indicator is held for at least 1000 ms: 40 ms elapsed becomes 1000,
            // and 1500 ms stays 1500.
            refreshLayout.finishLoadMore(if (time <= 1000) 1000 else time)
        }
        getData(0, true)
    }

    private val withdrawalRecordPost = WithdrawalRecordPost(object : AsyCallBack<WalletDetailsResult>() {

        override fun onSuccess(toast: String, type: Int, result: WalletDetailsResult) {
            if (result.code == HttpCodes.SUCCESS) {
                loadedPage = result.data.current_page
                // More pages remain while shown rows are fewer than the total: page 2 × 10 = 20 <
                // 25 keeps load-more on, and page 3 gives 30, which turns it off.
                smartRefreshLayout.setEnableLoadMore(result.data.current_page * result.data.per_page < result.data.total)
                if (type == 0) {

                    mListAdapter.setNewData(result.data.data)
                } else {

                    mListAdapter.addData(result.data.data)
                }
            }
        }

        override fun onEnd(toast: String, type: Int) {
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
            // Clearing the data first and then setting the empty view shows the "no records"
            // layout in place of an empty list.
            if (mListAdapter.data.size == 0) {
                mListAdapter.setNewData(null)
                mListAdapter.setEmptyView(emptyView!!)
            }

        }
    })


    /**
     * 获取数据
     *
     * @param type  0  刷新  1加载更多
     * @param show  是否显示加载框
     */
    fun getData(type: Int, show: Boolean) {

        // Page is set before the request: type 0 restarts at 1, type 1 asks for one past the last
        // successfully loaded page.
        withdrawalRecordPost.page =
            if (type == 0) {
                1
            } else {
                loadedPage + 1
            }

        withdrawalRecordPost.execute(show, type)


    }
}
