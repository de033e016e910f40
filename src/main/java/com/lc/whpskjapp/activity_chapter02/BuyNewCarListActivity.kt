/*
 * Shows a paged list of buy-new-car posts in a pull-to-refresh RecyclerView. getListData picks the
 * page from its type (0 means page 1, anything else means the page after loadedPage) and runs
 * listPost. The callback replaces or appends items, records the page it got, and allows load-more
 * only while more rows remain. onEnd stops both indicators and shows the empty view when nothing
 * is listed. Tapping a row opens its detail screen, the right title button opens the user's own
 * posts, the tabe_to_go button opens a new post form, and a ReleaseSuccessEvent reloads from page
 * 1.
 */
package com.lc.whpskjapp.activity_chapter02

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.mall_goods.BuyNewCarAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.BuyNewCarListPost
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.BuyNewCarListResult
import com.lc.whpskjapp.utils.TextUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zcx.helper.http.AsyCallBack
import org.greenrobot.eventbus.Subscribe

/**
 * 购置新车列表
 */
class BuyNewCarListActivity : BaseActivity() {

    /**
     * Set from the normal_params extra in initData.
     */
    var id = ""

    // Last page that loaded successfully; load-more continues from it.
    private var loadedPage = 1

    /**
     * 列表请求
     */
    private val listPost =
        BuyNewCarListPost(object : AsyCallBack<BuyNewCarListResult>() {
            override fun onSuccess(
                toast: String,
                type: Int,
                result: BuyNewCarListResult
            ) {
                if (result.code == HttpCodes.SUCCESS) {
                    // Load-more stays on only while loaded rows are fewer than the total: page 2 ×
                    // 10 per page = 20 < 25 keeps it on, and page 3 gives 30 ≥ 25, which turns it
                    // off.
                    findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(
                        if (result.data.current_page * result.data.per_page < result.data.total) true else false
                    )
                    // Updated only on success, so a failed load-more asks for the same next page
                    // again.
                    loadedPage = result.data.current_page
                    // The type given to execute comes back here; 0 replaces the list, any other
                    // value appends to it.
                    if (type == 0) {
                        mListAdapter.setNewInstance(result.data.data)
                    } else {
                        mListAdapter.addData(result.data.data)
                    }
                } else {
                    ToastUtils.showShort(toast)
                }
            }

            // Both indicators are stopped whichever kind of request ended, then the empty check
            // runs on the resulting list.
            override fun onEnd(toast: String, type: Int) {
                findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishLoadMore()
                checkEmpty()
            }
        })

    /**
     * Built once in initView and attached by checkEmpty only when the adapter holds no items.
     */
    private var emptyView: View? = null
    /**
     * Assigned in initView, which onCreate calls before initData, so the first reply finds it set.
     */
    lateinit var mListAdapter: BuyNewCarAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_new_car_list)
        initView()
        initData()
    }

    /**
     *点击事件
     */
    fun onclick(v: View) {
        when (v.id) {
            // Opens the post form in create mode, with IS_EDIT set to false.
            R.id.tabe_to_go -> {
                startVerifyActivity(
                    BuyNewCarReleaseActivity::class.java,
                    Intent().putExtra("IS_EDIT", false)
                )
            }
        }
    }


    /**
     * 发布成功后刷新列表
     */
    @Subscribe
    fun onTabChangeEvent(event: ReleaseSuccessEvent) {
        //更新
        getListData(true, 0)
    }

    /**
     * 我的发布
     */
    override fun onRightClick(view: View) {
        super.onRightClick(view)
        // The right title button opens the list of the user's own posts.
        startVerifyActivity(
            BuyNewCarReleaseListActivity::class.java
        )
    }


    private fun initView() {
        setTitleName(R.string.buy_new_car)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        setRightName(R.string.my_release)
        setLineIsShow(false)

        // Made before any request runs, so checkEmpty has a view ready on the first empty reply.
        emptyView = setEmptyView(0, getString(R.string.no_data))
        mListAdapter = BuyNewCarAdapter(ArrayList())

        // Three child ids get click events, but the listener below acts only on
        // item_address_layout.
        mListAdapter.addChildClickViewIds(R.id.address_del_img)
        mListAdapter.addChildClickViewIds(R.id.address_edit_img)
        mListAdapter.addChildClickViewIds(R.id.item_address_layout)

        findViewById<RecyclerView>(R.id.base_recyclerView).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.base_recyclerView).adapter = mListAdapter

        // Load-more stays off until a successful reply reports more rows.
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(false)

        // A pull-down reload runs type 0 without the progress dialog. The delay given to
        // finishRefresh is the time spent inside the getListData call.
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnRefreshListener {
            val sysTime: Long = System.currentTimeMillis()
            getListData(false, 0)
            val use_time = (System.currentTimeMillis() - sysTime).toInt()
            it.finishRefresh(use_time)
        }

        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnLoadMoreListener {
            val sysTime: Long = System.currentTimeMillis()
            // Loads the next page without the progress dialog. The indicator is held for at least
            // 1000 ms: a 40 ms call finishes at 1000 ms, and a 1500 ms call finishes at 1500 ms.
            getListData(false, 1)
            val use_time = (System.currentTimeMillis() - sysTime).toInt()
            // 加载更多至少持续 1 秒
            if (use_time > 1000) {
                it.finishLoadMore(use_time)
            } else {
                it.finishLoadMore(1000)
            }
        }

        // The detail screen reads the tapped row's id from the normal_params extra.
        mListAdapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val item = mListAdapter.getItem(i)
            when (view.id) {
                /**
                 *查看详情
                 */
                R.id.item_address_layout -> {
                    startVerifyActivity(
                        BuyNewCarDetailActivity::class.java,
                        Intent().putExtra(
                            "normal_params", item.id
                        )
                    )
                }
            }
        }
    }

    fun initData() {
        id = TextUtil.replaceEmpty2(intent.getStringExtra("normal_params"))
        // The first load shows the progress dialog and starts from page 1.
        getListData(true, 0)
    }

    /**
     * 列表请求数据
     */
    private fun getListData(is_show: Boolean, type: Int) {
        // type 0 restarts at page 1. Any other value advances from the last loaded page.
        if (type == 0) {
            listPost.page = 1
        } else {
            // For example, after page 3 has loaded, the next load-more asks for page 4.
            listPost.page = loadedPage + 1
        }
        listPost.execute(is_show, type)
    }

    //无数据时
    fun checkEmpty() {
        // An empty adapter is reset to null data and then given the empty view, if one was made.
        if (mListAdapter.getItemCount() == 0) {
            mListAdapter.setNewInstance(null)
            if (null != emptyView) {
                mListAdapter.setEmptyView(emptyView!!)
            }
        }
    }
}
