/*
 * Shows the user's collected stores as a paged, pull-to-refresh list where a row can be removed,
 * shown on a map or opened in its detail screen. getListData sets listPost's page from loadedPage
 * before each request. The list callback records the returned page, enables load more while rows
 * remain and replaces or appends rows. A successful removal through unCollectPost reloads page 1,
 * and so does a CollectChangeEvent of type 1 from EventBus. initView must run first, because it
 * creates the adapter and the empty view that every callback uses.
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
import com.lc.whpskjapp.activity_chapter01.StoreAMapActivity
import com.lc.whpskjapp.activity_chapter01.StoreDetailActivity
import com.lc.whpskjapp.adapter.basequick.StoreListAdapter
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter01.CollectStoreListPost
import com.lc.whpskjapp.conn_chapter01.UnCollectPost
import com.lc.whpskjapp.eventbus.CollectChangeEvent
import com.lc.whpskjapp.httpresult.StoreListResult
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zcx.helper.http.AsyCallBack

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CollectStoreListFragment : BaseLazyFragment2() {
    private var emptyView: View? = null
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private var emptyTv: TextView? = null
    lateinit var mListAdapter: StoreListAdapter
    /**
     * Page number of the last successful list response, used to compute the next page for load
     * more.
     */
    private var loadedPage = 1
    private val listPost: CollectStoreListPost = CollectStoreListPost(object : AsyCallBack<StoreListResult>() {
        override fun onSuccess(toast: String, type: Int, result: StoreListResult) {
            if (result.code == HttpCodes.SUCCESS) {
                loadedPage = result.data.current_page
                // current_page 1 with per_page 20 and total 20 gives 20 < 20, which is false, so
                // load more turns off after one full page; total 21 would keep it on.
                view?.findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout)?.setEnableLoadMore(result.data.current_page * result.data.per_page < result.data.total)
                // Type 0 is a first-page load and replaces the rows; any other type appends the
                // new page below them.
                if (type==0){
                    mListAdapter.setNewData(result.data.data)
                }else{
                    mListAdapter.addData(result.data.data)
                }
            } else {
                ToastUtils.showShort(toast)
            }
        }

        // Ends both the refresh and the load-more indicator whichever request finished, then
        // checks whether the list is empty.
        override fun onEnd(toast: String, type: Int) {
            view?.findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout)?.finishRefresh()
            view?.findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout)?.finishLoadMore()
            checkEmpty()
        }
    })

    private val unCollectPost: UnCollectPost = UnCollectPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            if (result.code == HttpCodes.SUCCESS) {
                // Reloads from page 1 so the removed store disappears and loadedPage restarts from
                // the first page.
                getListData(false, 0)
                checkEmpty()
            } else {
                ToastUtils.showShort(result.message)
            }
        }
    })

    /**
     * Clears the adapter data and sets the empty view only when no rows are held; emptyView must
     * already be inflated by initView.
     */
    fun checkEmpty() {
        if (mListAdapter.itemCount == 0) {
            mListAdapter.setNewData(null)
            mListAdapter.setEmptyView(emptyView!!)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): CollectStoreListFragment {
            return CollectStoreListFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list
    }

    override fun loadData() {
        getListData(false, 0)
    }

    /**
     * Type 0 resets to page 1; any other type asks for loadedPage + 1, so page 4 follows a loaded
     * page 3.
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
        // Only events of type 1 trigger a reload; any other type is ignored.
        if (event.type == 1) {
            loadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the EventBus registration made in initView once the fragment is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun initView(view: View?) {
        // Registering a subscriber twice makes EventBus throw, so the check keeps repeated
        // initView calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val inflater = LayoutInflater.from(context)
        emptyView = inflater.inflate(R.layout.empty_data_layout, null)
        mListAdapter = StoreListAdapter(ArrayList())
        mListAdapter.isCollect = true
        // Only views listed here reach the child click listener below.
        mListAdapter.addChildClickViewIds(
                R.id.item_list_store_go_shop_tv,
                R.id.del,
                R.id.navigation_tv,
                R.id.item_list_goods_layout
        )
        mListAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Removes this store from the collection by its sid with request type 1, where the
                // goods list uses pid and type 0.
                R.id.del -> {
                    //取消收藏
                    unCollectPost.id = mListAdapter.data[position].sid
                    unCollectPost.type = 1
                    unCollectPost.execute()
                }
                // Opens the map screen with the row's latitude, longitude, address and title.
                R.id.navigation_tv -> {
                    StoreAMapActivity.launchActivity(
                            context,
                            mListAdapter.data[position].latitude,
                            mListAdapter.data[position].longitude,
                            mListAdapter.data[position].address,
                            mListAdapter.data[position].title
                    )
                }
                // Opens the store detail screen and passes the row's sid under the STORE_ID key.
                R.id.item_list_goods_layout -> {
                    startActivity(
                            Intent(context, StoreDetailActivity::class.java)
                                    .putExtra("STORE_ID",mListAdapter.data[position].sid)
                    )
                }
            }
        }
        smartRefreshLayout = view!!.findViewById(R.id.base_smartRefreshLayout)
        recyclerView = view.findViewById(R.id.base_recyclerView)
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        recyclerView.setAdapter(mListAdapter)
        mListAdapter.refreshCollect(false)
        // Load more stays off until a list response reports that further pages exist.
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener { reLayout ->
            val st = System.currentTimeMillis()
            getListData(false, 0)
            // Finishes the refresh animation after a delay equal to the time getListData took to
            // start the request.
            reLayout.finishRefresh((System.currentTimeMillis() - st).toInt())
        }
        smartRefreshLayout.setOnLoadMoreListener { reLayout ->
            val st = System.currentTimeMillis()
            getListData(false, 1)
            var runTime = (System.currentTimeMillis() - st).toInt()
            // Sets a floor of 1000 ms on the load-more animation, so a request started in 2 ms
            // still finishes after one second.
            if (runTime <= 1000) {
                runTime = 1000
            }
            reLayout.finishLoadMore(runTime)
        }
    }
}
