/*
 * Shows this account's recruit-driver release entries as a paged list with pull-to-refresh and
 * load-more, and lets rows be opened for editing or, in edit mode, selected and deleted after a
 * confirmation dialog. getListData drives listPost: type 0 replaces the adapter contents with page
 * 1, and any other type appends the page after loadedPage. onEnd stops both refresh indicators and
 * attaches the empty view when the adapter holds nothing. A successful delete and a
 * ReleaseSuccessEvent both reload page 1. Edit mode is switched from the title's right button, and
 * only while the list has rows.
 */
package com.lc.whpskjapp.activity_chapter02

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.mall_goods.RecruitDriversReleaseAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.RecruitDriversDeletePost
import com.lc.whpskjapp.conn_chapter02.RecruitReleaseListPost
import com.lc.whpskjapp.dialog.ConfirmDialog
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.RecruitDriversListResult
import com.lc.whpskjapp.utils.TextUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zcx.helper.http.AsyCallBack

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe

/**
 * 我的招聘司机
 */
class RecruitDriversReleaseListActivity : BaseActivity() {
    var id: String = ""
    /**
     * Chooses what a row tap does: open the editor when false, toggle the row's selection when
     * true.
     */
    private var isEdit = false
    private var isSelected = false
    lateinit var mListAdapter: RecruitDriversReleaseAdapter
    private var affirmDialog: ConfirmDialog? = null
    private var selectedIds: String? = ""
    private var emptyView: View? = null
    /**
     * Last page number reported by the server; load-more asks for the page after it.
     */
    private var loadedPage = 1
    private val listPost = RecruitReleaseListPost(object : AsyCallBack<RecruitDriversListResult>() {
        // Runs for whichever request finished, so both indicators are stopped, then the empty view
        // is shown if nothing was loaded.
        override fun onEnd(toast: String, type: Int) {
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishLoadMore()
            checkEmpty()
        }

        override fun onSuccess(toast: String, type: Int, result: RecruitDriversListResult) {
            if (result.code == HttpCodes.SUCCESS) {
                loadedPage = result.data.current_page
                // Load-more stays on only while the rows covered so far are fewer than the total.
                // For example, page 2 × 10 per page = 20 < 25 keeps it on, and page 3 gives 30 ≥
                // 25, which turns it off.
                findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(result.data.current_page * result.data.per_page < result.data.total)
                // type is the value passed to execute by getListData, and 0 means a fresh first
                // page.
                if (type == 0)
                    mListAdapter.setNewInstance(result.data.data)
                else
                    mListAdapter.addData(result.data.data)
            } else ToastUtils.showShort(toast)
        }
    })
    val deletePost = RecruitDriversDeletePost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            ToastUtils.showShort(result.message)
            // Reloads page 1 with the progress indicator so deleted rows disappear.
            if (result.code == HttpCodes.SUCCESS) initData()
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recruit_release_list)
        initView()
        initData()
    }

    fun onclick(v: View) {
        when (v.id) {
            // Reads the adapter's selected ids. An empty selection shows a prompt and returns
            // before any dialog opens.
            R.id.del -> {
                selectedIds = mListAdapter.selectGoods
                Log.e("mem_collect_ids", selectedIds)
                if (TextUtil.isNull(selectedIds)) {
                    ToastUtils.showLong(getString(R.string.please_select_need_del_infos))
                    return
                }
                confirmDelete(selectedIds)
            }
        }
    }

    /**
     * RecruitDriversReleaseActivity posts this event after a successful save, and the list reloads
     * page 1 with the progress indicator.
     */
    @Subscribe
    fun onTabChangeEvent(event: ReleaseSuccessEvent) {
        getListData(true, 0)
    }

    override fun onRightClick(view: View?) {
        super.onRightClick(view)
        setEditView(true)
    }

    /**
     * isRight true flips edit mode; false only re-applies the label, bottom bar and adapter state
     * for the current mode. With an empty list the bottom bar is hidden and isEdit is left
     * unchanged.
     */
    fun setEditView(isRight: Boolean) {
        if (mListAdapter.data.size > 0) {
            if (isRight) isEdit = !isEdit
            setRightName(getString(if (!isEdit) R.string.edit else R.string.complete), R.color.text_black)
            findViewById<LinearLayout>(R.id.collect_bottom_layout).visibility = if (isEdit) View.VISIBLE else View.GONE
            mListAdapter.setEdit(isEdit)
        } else findViewById<LinearLayout>(R.id.collect_bottom_layout).visibility = View.GONE
    }

    private fun initView() {
        setTitleName(R.string.my_release)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        setRightName(R.string.edit)
        setLineIsShow(false)
        // Built once here and attached to the adapter by checkEmpty.
        emptyView = setEmptyView(0, getString(R.string.no_data))
        mListAdapter = RecruitDriversReleaseAdapter(ArrayList())
        // All three child views report taps, but the listener below only acts on
        // item_address_layout.
        mListAdapter.addChildClickViewIds(R.id.address_del_img)
        mListAdapter.addChildClickViewIds(R.id.address_edit_img)
        mListAdapter.addChildClickViewIds(R.id.item_address_layout)
        findViewById<RecyclerView>(R.id.base_recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.base_recyclerView).adapter = mListAdapter
        // Load-more starts off until a response shows that more pages exist.
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(false)
        val layout = findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout)
        layout.setOnRefreshListener {
            val currentTimeMillis = System.currentTimeMillis()
            getListData(false, 0)
            // The delay passed is only the time spent inside getListData; onEnd also finishes the
            // refresh when the response arrives.
            it.finishRefresh((System.currentTimeMillis() - currentTimeMillis).toInt())
        }
        layout.setOnLoadMoreListener {
            val currentTimeMillis = System.currentTimeMillis()
            getListData(false, 1)
            var time = (System.currentTimeMillis() - currentTimeMillis).toInt()
            // Keeps the load-more indicator for at least 1000 ms, so a 40 ms call still finishes
            // after 1000.
            if (time <= 1000)
                time = 1000
            it.finishLoadMore(time)
        }
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mListAdapter.getItem(position)
            when (view.id) {
                R.id.item_address_layout -> {
                    if (!isEdit) {
                        // Opens the editor with the row id and IS_EDIT set to true.
                        startVerifyActivity(RecruitDriversReleaseActivity::class.java, Intent()
                                .putExtra("normal_params", item.id)
                                .putExtra("IS_EDIT", true))
                    } else {
                        // Toggles this row, then records whether every row is now selected.
                        mListAdapter.selectByPosition(position)
                        isSelected = mListAdapter.isSelectAll()
                        Log.e("产品", item.ganwei_miaoshu.let { "$it->${item.isSelected}" })
                    }
                }
            }
        }
    }

    /**
     * Builds a new dialog on each call, and the ids captured here are only sent when the user
     * confirms.
     */
    private fun confirmDelete(ids: String?) {
        affirmDialog = object : ConfirmDialog(context, getString(R.string.confirm_del_tags)) {
            override fun onCancel() {}
            override fun onAffirm() {
                deletePost.ids = ids
                deletePost.execute()
            }
        }
        affirmDialog?.show()
    }

    fun initData() {
        id = TextUtil.replaceEmpty2(intent.getStringExtra("normal_params"))
        getListData(true, 0)
    }

    private fun getListData(is_show: Boolean, type: Int) {
        // Refresh always asks for page 1; otherwise the request is for the page after loadedPage,
        // for example loadedPage 2 gives page 3, which is appended.
        if (type == 0) listPost.page = 1 else listPost.page = loadedPage + 1
        listPost.execute(is_show, type)
    }

    fun checkEmpty() {
        if (mListAdapter.itemCount == 0) {
            // Clears the data before attaching the empty view so the adapter can show it.
            mListAdapter.setNewInstance(null)
            emptyView?.let { mListAdapter.setEmptyView(it) }
        }
    }
}
