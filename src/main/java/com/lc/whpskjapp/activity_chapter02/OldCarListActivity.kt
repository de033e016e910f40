/*
 * Shows a paged, pull-to-refresh list of market car listings, with links to the release form, the
 * user's own releases and item details. Every fetch goes through getListData, which sets the page
 * on the shared listPost and executes it. The callback replaces the adapter data for type 0 and
 * appends it otherwise, records the page that arrived and turns load-more on only while pages
 * remain. After each request ends, both spinners are stopped and checkEmpty shows the empty view
 * if no rows are held.
 */
package com.lc.whpskjapp.activity_chapter02

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.mall_goods.OldCarListAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.OldCarListPost
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.OldCarListResult
import com.lc.whpskjapp.utils.TextUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zcx.helper.http.AsyCallBack
import org.greenrobot.eventbus.Subscribe

//市场列表
class OldCarListActivity : BaseActivity() {
    /**
     * Built once in initView and attached by checkEmpty whenever the adapter holds no rows; while
     * it is null, no empty view is set.
     */
    private var emptyView: View? = null
    /**
     * Last page the server reported; it changes only on a successful response, so a failed
     * load-more asks for the same next page again.
     */
    private var loadedPage = 1
    var id: String = ""
    lateinit var mListAdapter: OldCarListAdapter

    /**
     * One request object serves every fetch, so getListData must set its page before each execute.
     */
    private val listPost =
            OldCarListPost(object : AsyCallBack<OldCarListResult>() {
                override fun onSuccess(toast: String, type: Int, result: OldCarListResult) {
                    if (result.code == HttpCodes.SUCCESS) {
                        loadedPage = result.data.current_page
                        // Load-more stays on only while the rows loaded so far are fewer than the
                        // total: with per_page 10 and total 25, page 2 gives 20 < 25 and stays on,
                        // while page 3 gives 30 < 25, false, so it turns off.
                        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).isEnableLoadMore =
                                result.data.current_page * result.data.per_page < result.data.total
                        // Type 0 marks a first page (initial load, pull-to-refresh or reload after
                        // a release) and replaces the list; any other type appends to it.
                        if (type == 0) {
                            mListAdapter.setNewInstance(result.data.data)
                        } else {
                            mListAdapter.addData(result.data.data)
                        }
                    } else {
                        // A non-success code leaves the rows and loadedPage as they were and only
                        // shows the toast text.
                        ToastUtils.showShort(toast)
                    }
                }

                // Stops both spinners whichever one was active, then re-checks whether the list is
                // empty.
                override fun onEnd(toast: String, type: Int) {
                    findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishLoadMore()
                    checkEmpty()
                }
            })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_old_car_list)
        initView()
        initData()
    }

    //点击事件
    fun onclick(v: View) {
        when (v.id) {
            R.id.release_btn -> {
                // The IS_EDIT false extra makes OldCarReleaseActivity skip loading an existing
                // listing and save as a new one.
                startVerifyActivity(OldCarReleaseActivity::class.java, Intent().putExtra("IS_EDIT", false))
            }
        }
    }


    /**
     * When a ReleaseSuccessEvent arrives, such as the one OldCarReleaseActivity posts after
     * saving, the list reloads from page 1.
     */
    @Subscribe
    fun onTabChangeEvent(event: ReleaseSuccessEvent) {
        getListData(true, 0)
    }

    override fun onRightClick(view: View?) {
        super.onRightClick(view)
        startVerifyActivity(OldCarReleaseListActivity::class.java)
    }

    private fun initView() {
        setTitleName(R.string.old_car)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        setRightName(R.string.my_release)
        setLineIsShow(false)

        emptyView = setEmptyView(0, getString(R.string.no_data))
        mListAdapter = OldCarListAdapter(ArrayList())

        mListAdapter.addChildClickViewIds(R.id.address_del_img)
        mListAdapter.addChildClickViewIds(R.id.address_edit_img)
        mListAdapter.addChildClickViewIds(R.id.item_address_layout)
        findViewById<RecyclerView>(R.id.base_recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.base_recyclerView).adapter = mListAdapter
        // Load-more stays off until the first response shows that more pages exist.
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).isEnableLoadMore = false
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnRefreshListener { reLayout ->
            val time = System.currentTimeMillis()
            getListData(false, 0)
            // The refresh animation finishes after a delay equal to the milliseconds spent in the
            // call above.
            reLayout.finishRefresh((System.currentTimeMillis() - time).toInt())
        }
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnLoadMoreListener { reLayout ->
            val time = System.currentTimeMillis()
            getListData(false, 1)
            val spendTime = (System.currentTimeMillis() - time).toInt()
            // Keeps the load-more indicator for at least 1000 ms: if the call took 15 ms the delay
            // is 1000, and if it took 1500 ms the delay is 1500.
            reLayout.finishLoadMore(if (spendTime <= 1000) 1000 else spendTime)
        }
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val itemBean = mListAdapter.getItem(position)
            when (view.id) {
                R.id.item_address_layout -> {
                    startVerifyActivity(OldCarDetailActivity::class.java, Intent().putExtra("normal_params", itemBean.id))
                }
            }
        }
    }


    fun initData() {
        id = TextUtil.replaceEmpty2(intent.getStringExtra("normal_params"))
        getListData(true, 0)
    }

    /**
     * Type 0 restarts at page 1; any other type asks for the page after the last one loaded.
     */
    private fun getListData(isA: Boolean, type: Int) {
        if (type == 0) {
            listPost.page = 1
        } else {
            listPost.page = loadedPage + 1
        }
        // type is passed through execute and comes back in onSuccess, where it picks replace or
        // append.
        listPost.execute(isA, type)
    }

    fun checkEmpty() {
        // Runs after every request; with zero rows the data is reset and the prepared empty view
        // is attached.
        if (mListAdapter.itemCount == 0) {
            mListAdapter.setNewInstance(null)
            if (emptyView != null)
                mListAdapter.setEmptyView(emptyView!!)
        }
    }
}
