/*
 * Shows a list of goods entries page by page, with pull-to-refresh, load-more and an empty view.
 * getListData picks the page and starts listPost. Its callback records loadedPage and switches
 * load-more on while pages remain. Type 0 replaces the list and any other type appends to it, and
 * onEnd closes both indicators and checks for an empty list. Child taps open the detail screen,
 * dial the entry's number or start navigation. A ReleaseSuccessEvent reloads the first page.
 */
package com.lc.whpskjapp.activity_chapter02

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.mall_goods.PullingGoodsAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.PullingGoodsListPost
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.PullingGoodsListResult
import com.lc.whpskjapp.utils.MapNavigationUtil
import com.lc.whpskjapp.utils.TelUtils
import com.lc.whpskjapp.utils.TextUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zcx.helper.http.AsyCallBack

import org.greenrobot.eventbus.Subscribe

class PullingGoodsListActivity : BaseActivity() {

    /**
     * Created in initView, which runs before initData starts the first request, so the callbacks
     * always find it set.
     */
    lateinit var mListAdapter: PullingGoodsAdapter

    var id = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pulling_goods_list)
        initView()
        initData()
    }

    fun onclick(v: View) {
        when (v.id) {
            R.id.tv_release -> {
                startVerifyActivity(PullingGoodsReleaseActivity::class.java, Intent().putExtra("IS_EDIT", false))
            }
        }
    }

    private fun initView() {
        setTitleName(R.string.pulling_goods)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        setRightName(R.string.my_release)
        setLineIsShow(false)

        // Kept here until checkEmpty attaches it once the list turns out empty.
        emptyView = setEmptyView(0, getString(R.string.no_data))

        mListAdapter = PullingGoodsAdapter(ArrayList())
        // Only child views registered here reach the setOnItemChildClickListener handler below.
        mListAdapter.addChildClickViewIds(R.id.item_address_layout)
        mListAdapter.addChildClickViewIds(R.id.call)//电话
        mListAdapter.addChildClickViewIds(R.id.navigation_to_go01)//装货地点
        mListAdapter.addChildClickViewIds(R.id.navigation_to_go02)//卸货地点
        mListAdapter.addChildClickViewIds(R.id.navigation_to_go03)//途经地点

        findViewById<RecyclerView>(R.id.base_recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.base_recyclerView).adapter = mListAdapter
        // Load-more starts off; the list callback turns it on only while more pages remain.
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnRefreshListener {
            val start = System.currentTimeMillis()
            // getListData only starts the request, so the measured time covers dispatch alone. The
            // real finish comes from onEnd.
            getListData(false, 0)
            it.finishRefresh((System.currentTimeMillis() - start).toInt())
        }
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnLoadMoreListener {
            val start = System.currentTimeMillis()
            getListData(false, 1)
            val time = (System.currentTimeMillis() - start).toInt()
            // The load-more indicator stays at least one second: an elapsed time of 40 ms gives
            // 1000, and 1500 ms gives 1500.
            it.finishLoadMore(if (time > 1000) time else 1000)
        }
        mListAdapter?.setOnItemChildClickListener { _, view, position ->
            val item = mListAdapter.getItem(position)
            when (view.id) {
                R.id.item_address_layout -> {
                    // The detail screen reads this id from the same "normal_params" extra.
                    startVerifyActivity(PullingGoodsDetailActivity::class.java, Intent().putExtra("normal_params", item.id))
                }
                R.id.call -> {
                    val mobile = item.mobile
                    TelUtils.call(context, mobile)
                }
                R.id.navigation_to_go01 -> {
                    // Each navigation button passes one place field and its two paired fields for
                    // that stop, each passed through replaceEmpty2.
                    MapNavigationUtil.startNavigation(context, TextUtil.replaceEmpty2(item.load_place), TextUtil.replaceEmpty2(item.zweidu), TextUtil.replaceEmpty2(item.zjingdu))
                }
                R.id.navigation_to_go02 -> {
                    MapNavigationUtil.startNavigation(context, TextUtil.replaceEmpty2(item.unload_place), TextUtil.replaceEmpty2(item.xweidu), TextUtil.replaceEmpty2(item.xjingdu))
                }
                R.id.navigation_to_go03 -> {
                    MapNavigationUtil.startNavigation(context, TextUtil.replaceEmpty2(item.ztuijing), TextUtil.replaceEmpty2(item.tweidu), TextUtil.replaceEmpty2(item.tjing))
                }
            }
        }
    }

    fun initData() {
        id = TextUtil.replaceEmpty2(intent.getStringExtra("normal_params"))
        getListData(true, 0)
    }

    /**
     * Type 0 restarts at page 1, and any other type asks for loadedPage + 1. The type comes back
     * in onSuccess to choose between replace and append, and is_show is passed through unchanged.
     */
    private fun getListData(is_show: Boolean, type: Int) {
        if (type == 0) {
            listPost.page = 1
        } else
            listPost.page = loadedPage + 1
        listPost.execute(is_show, type)
    }

    /**
     * The last page the server reported. It starts at 1 and is overwritten by every successful
     * reply.
     */
    private var loadedPage = 1

    private val listPost = PullingGoodsListPost(object : AsyCallBack<PullingGoodsListResult>() {
        override fun onSuccess(toast: String, type: Int, result: PullingGoodsListResult) {
            if (result.code == HttpCodes.SUCCESS) {
                loadedPage = result.data.current_page
                // With current_page 2, per_page 10 and total 25, 20 < 25 keeps load-more on. Page
                // 3 gives 30 < 25, which turns it off.
                findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(result.data.current_page * result.data.per_page < result.data.total)
                if (type == 0) {
                    // A refresh replaces the whole list, so entries from earlier pages are
                    // dropped.
                    mListAdapter.setNewInstance(result.data.data)
                } else {
                    mListAdapter.addData(result.data.data)
                }
            } else {
                ToastUtils.showShort(toast)
            }
        }

        override fun onEnd(toast: String, type: Int) {
            // Both indicators are closed whichever one was active, and the empty check runs after
            // every request, whether it succeeded or failed.
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishLoadMore()
            checkEmpty()
        }
    })

    override fun onRightClick(view: View?) {
        super.onRightClick(view)
        // The right title button opens the list of the user's own releases.
        startVerifyActivity(PullingGoodsReleaseListActivity::class.java)
    }

    private var emptyView: View? = null
    /**
     * Does nothing while the adapter has items. When it has none, it clears the data and shows the
     * stored empty view if one exists.
     */
    fun checkEmpty() {
        if (mListAdapter.itemCount == 0) {
            mListAdapter.setNewInstance(null)
            if (emptyView != null) mListAdapter.setEmptyView(emptyView!!)
        }
    }

    @Subscribe
    fun onTabChangeEvent(event: ReleaseSuccessEvent) {//更新列表数据
        getListData(true, 0)
    }
}
