/*
 * Shows the user's collected goods as a paged, pull-to-refresh list where each row can be removed
 * from the collection or opened in its detail screen. initView builds the adapter and the empty
 * view, registers with EventBus and wires the refresh layout. Every load goes through getListData,
 * which sets listPost's page before running it. listPost's callback records the returned page,
 * switches load more on or off, and replaces or appends rows. A successful unCollectPost reloads
 * page 1, so initView must run before any response arrives.
 */
package com.lc.whpskjapp.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.activity_chapter02.GoodsDetailActivity
import com.lc.whpskjapp.adapter.basequick.SearchGoodsListAdapter
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter01.CollectGoodsListPost
import com.lc.whpskjapp.conn_chapter01.UnCollectPost
import com.lc.whpskjapp.eventbus.CollectChangeEvent
import com.lc.whpskjapp.httpresult.SearchGoodsListResult
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zcx.helper.http.AsyCallBack

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CollectGoodsListFragment : BaseLazyFragment2() {
    private var emptyView: View? = null
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private var emptyTv: TextView? = null
    lateinit var mListAdapter: SearchGoodsListAdapter
    /**
     * Page number of the last successful list response; load-more requests ask for the page after
     * it.
     */
    private var loadedPage = 1
    private val listPost: CollectGoodsListPost = CollectGoodsListPost(object : AsyCallBack<SearchGoodsListResult>() {
        override fun onSuccess(toast: String, type: Int, result: SearchGoodsListResult) {
            if (result.code == HttpCodes.SUCCESS) {
                loadedPage = result.data.current_page
                // Looks the layout up through view? so a response that arrives after the view is
                // gone leaves it alone. Load more stays on only while rows remain: page 2 at 10
                // per page with 25 total gives 20 < 25, so it stays on, while page 3 gives 30 and
                // turns it off.
                view?.findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout)?.setEnableLoadMore(result.data.current_page * result.data.per_page < result.data.total)
                // Type 0 is a first-page load, so its rows replace the list; any other type
                // appends them.
                if (type==0){
                    mListAdapter.setNewData(result.data.data)
                }else{
                    mListAdapter.addData(result.data.data)
                }
            } else {
                ToastUtils.showShort(toast)
            }
        }

        // Stops both indicators, since this one callback serves refresh and load more alike, then
        // shows the empty view if no rows are left.
        override fun onEnd(toast: String, type: Int) {
            view?.findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout)?.finishRefresh()
            view?.findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout)?.finishLoadMore()
            checkEmpty()
        }
    })

    private val unCollectPost: UnCollectPost = UnCollectPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            if (result.code == HttpCodes.SUCCESS) {
                // Reloads from page 1 so the removed item drops out and paging starts over.
                getListData(false, 0)
                checkEmpty()
            } else {
                ToastUtils.showShort(result.message)
            }
        }
    })

    /**
     * Relies on initView having inflated emptyView, which is forced non-null here.
     */
    fun checkEmpty() {
        if (mListAdapter.itemCount == 0) {
            mListAdapter.setNewData(null)
            mListAdapter.setEmptyView(emptyView!!)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): CollectGoodsListFragment {
            return CollectGoodsListFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list
    }

    override fun loadData() {
        getListData(false, 0)
    }

    /**
     * Type 0 always asks for page 1; any other type asks for loadedPage + 1, for example 3 once
     * page 2 has loaded.
     */
    private fun getListData(is_show: Boolean, type: Int) {
        if (type == 0) {
            listPost.page = 1
        } else {
            listPost.page = loadedPage + 1
        }
        listPost.execute(is_show, type)
    }

    @Subscribe
    fun onTabChangeEvent(event: CollectChangeEvent) {
        if (event.type == 1) {
            loadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView so EventBus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun initView(view: View?) {
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // more than once.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val inflater = LayoutInflater.from(context)
        emptyView = inflater.inflate(R.layout.empty_data_layout, null)
        mListAdapter = SearchGoodsListAdapter(ArrayList())
        mListAdapter.addChildClickViewIds(R.id.del, R.id.item_list_goods_layout)
        mListAdapter.isCollect = true
        mListAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Removes this goods entry from the collection by its pid with request type 0; the
                // list reloads once the server confirms.
                R.id.del -> {
                    //取消收藏
                    unCollectPost.id = mListAdapter.data[position].pid
                    unCollectPost.type = 0
                    unCollectPost.execute()
                }
                R.id.item_list_goods_layout -> {
                    startActivity(
                            Intent(context, GoodsDetailActivity::class.java)
                                    .putExtra("GOODS_ID", mListAdapter.data[position].pid)
                    )
                }
            }
        }
        smartRefreshLayout = view!!.findViewById(R.id.base_smartRefreshLayout)
        recyclerView = view.findViewById(R.id.base_recyclerView)
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        recyclerView.setAdapter(mListAdapter)
        // Load more starts off and is switched on only by a list response that reports further
        // pages.
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener { reLayout ->
            val st = System.currentTimeMillis()
            getListData(false, 0)
            // Closes the refresh animation after a delay equal to the time getListData took to
            // start the request.
            reLayout.finishRefresh((System.currentTimeMillis() - st).toInt())
        }
        smartRefreshLayout.setOnLoadMoreListener { reLayout ->
            val st = System.currentTimeMillis()
            getListData(false, 1)
            var runTime = (System.currentTimeMillis() - st).toInt()
            // Holds the load-more animation for at least 1000 ms, so a request started in 4 ms
            // still shows it for one second.
            if (runTime <= 1000) {
                runTime = 1000
            }
            reLayout.finishLoadMore(runTime)
        }
    }
}
