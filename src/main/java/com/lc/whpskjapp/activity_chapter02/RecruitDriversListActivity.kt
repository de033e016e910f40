/*
 * Shows a paged list of driver recruitment posts with pull-to-refresh and load-more, all fed by
 * one RecruitDriversListPost. getListData sets the page on that shared post and runs it with a
 * type flag, where 0 means the first page and any other value means the next page. The callback's
 * onSuccess records the page it got back and turns load-more on only while more rows remain, and
 * onEnd stops both indicators and checks for an empty list. initView must run before initData,
 * because the callback and checkEmpty both use mListAdapter. A ReleaseSuccessEvent reloads the
 * first page.
 */
package com.lc.whpskjapp.activity_chapter02

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.mall_goods.RecruitDriversAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.RecruitDriversListPost
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.RecruitDriversListResult
import com.lc.whpskjapp.utils.TextUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zcx.helper.http.AsyCallBack
import org.greenrobot.eventbus.Subscribe

// 招聘司机
class RecruitDriversListActivity : BaseActivity() {
    private var emptyView: View? = null
    /**
     * Holds the current_page from the last successful response, and getListData adds one to it for
     * the next load-more request.
     */
    private var loadedPage = 1
    private val listPost =
        RecruitDriversListPost(object : AsyCallBack<RecruitDriversListResult>() {
            override fun onSuccess(
                toast: String,
                type: Int,
                result: RecruitDriversListResult
            ) {
                if (result.code == HttpCodes.SUCCESS) {
                    loadedPage = result.data.current_page
                    val isLoadMore =
                        result.data.current_page * result.data.per_page < result.data.total
                    findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(
                        isLoadMore
                    )
                    // type is the value that getListData passed to execute; 0 replaces the rows
                    // with this page, and any other value appends them.
                    if (type == 0) {
                        mListAdapter.setNewInstance(result.data.data)
                    } else {
                        mListAdapter.addData(result.data.data)
                    }
                } else {
                    // On a non-success code the list is left as it was and only the server's
                    // message is shown.
                    ToastUtils.showShort(toast)
                }
            }

            override fun onEnd(toast: String, type: Int) {
                // Both indicators are finished whichever one started the request, so the same
                // callback serves refresh and load-more.
                findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishLoadMore()
                checkEmpty()
            }
        })

    // region 变量参数

    var id: String = ""

    // 列表适配器
    lateinit var mListAdapter: RecruitDriversAdapter

    // endregion
    // region 系统方法

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recruit_drivers_list)
        initView()
        initData()
    }

    /**
     * 发布成功后重新刷新数据
     */
    @Subscribe
    fun onTabChangeEvent(event: ReleaseSuccessEvent) {
        // Goes back to page 1 with the progress shown, so the list is rebuilt from the start.
        getListData(true, 0)
    }

    override fun onRightClick(view: View?) {
        super.onRightClick(view)
        // The title's right button opens the list of the user's own releases.
        startVerifyActivity(RecruitDriversReleaseListActivity::class.java)
    }

    // endregion
    // region 控件,事件监听,点击事件

    /**
     * 初始化view
     */
    private fun initView() {
        setTitleName(R.string.recruit_drivers)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        setRightName(R.string.my_release)
        setLineIsShow(false)
        // 显示空数据提示布局
        emptyView = setEmptyView(0, getString(R.string.no_data))
        // 设置列表适配器
        mListAdapter = RecruitDriversAdapter(ArrayList())
        //设置需要监听点击的子控件id
        mListAdapter.addChildClickViewIds(R.id.address_del_img)
        mListAdapter.addChildClickViewIds(R.id.address_edit_img)
        mListAdapter.addChildClickViewIds(R.id.item_address_layout)
        // 设置列表
        findViewById<RecyclerView>(R.id.base_recyclerView).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.base_recyclerView).adapter = mListAdapter
        // 不需要上拉加载
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(false)
        // 下拉刷新
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnRefreshListener { reLayout ->
            val time = System.currentTimeMillis()
            // The delay passed to finishRefresh is only how long execute took to return; onEnd
            // also finishes the refresh when the request ends.
            getListData(false, 0)
            reLayout.finishRefresh((System.currentTimeMillis() - time).toInt())
        }
        //加载更多
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnLoadMoreListener { reLayout ->
            val time = System.currentTimeMillis();
            getListData(false, 1)
            val kk = (System.currentTimeMillis() - time).toInt()
            // Keeps the load-more indicator up for at least 1000 ms: kk 40 gives 1000, and kk 1500
            // gives 1500.
            reLayout.finishLoadMore(if (kk <= 1000) 1000 else kk)
        }
        //列表点击事件
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            //itemview当中的组件被点击处理事件
            val driversBean = mListAdapter.getItem(position)
            // A tap on the row layout opens the detail page, with the row's id passed as
            // "normal_params".
            when (view.id) {
                //详情
                R.id.item_address_layout -> startVerifyActivity(
                    RecruitDriversDetailActivity::class.java,
                    Intent().putExtra("normal_params", driversBean.id)
                )
            }
        }
    }

    fun onclick(v: View) {
        when (v.id) {
            R.id.release_tv -> {
                // 发布招聘司机信息
                startVerifyActivity(
                    RecruitDriversReleaseActivity::class.java,
                    Intent().putExtra("IS_EDIT", false)
                )
            }
        }
    }

    // endregion
    // region 逻辑方法

    /**
     * 初始化数据
     */
    fun initData() {
        //记录传递过来的id
        id = TextUtil.replaceEmpty2(intent.getStringExtra("normal_params"))
        // The first load shows the progress dialog and uses type 0, so page 1 replaces the rows.
        getListData(true, 0)
    }

    // 获取招聘信息
    private fun getListData(isShowProgress: Boolean, type: Int) {
        // The page counter is kept on listPost and shared by every caller. Type 0 resets it to 1,
        // and any other type asks for the page after the last one loaded.
        if (type == 0) {
            listPost.page = 1
        } else {
            listPost.page = loadedPage + 1
        }
        listPost.execute(isShowProgress, type)
    }

    /**
     * 判断没有数据的时候,显示空数据布局
     */
    fun checkEmpty() {
        if (mListAdapter.itemCount == 0) {
            // Runs after every request ends, failures included, but only when the adapter holds no
            // items; the empty view from initView is then attached.
            mListAdapter.setNewInstance(null)
            if (emptyView != null) { // 显示空数据布局
                mListAdapter.setEmptyView(emptyView!!)
            }
        }
    }

}
