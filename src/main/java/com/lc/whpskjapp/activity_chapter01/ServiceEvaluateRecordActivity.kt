/*
 * Lists service evaluation records with pull-to-refresh, paging and deletion. getListData picks
 * the page from the load type and loadedPage, then sends listPost. Its callback replaces the list
 * for type 0 or appends to it for other types, and it turns load-more on only while more records
 * remain. Deleting goes through a confirm dialog, which passes the row position as the request
 * type so the callback knows which row to remove. Both callbacks end in checkEmpty, which depends
 * on emptyView having been created in initView. Tapping a row opens ServiceEvaluateDetailActivity
 * with that record's id.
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
import com.lc.whpskjapp.adapter.basequick.ServiceEvaluateRecordAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter01.DelEvaluateRecordPost
import com.lc.whpskjapp.conn_chapter01.ServiceEvaluateRecordPost
import com.lc.whpskjapp.dialog.ConfirmDialog
import com.lc.whpskjapp.httpresult.ServiceEvaluateRecordResult
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zcx.helper.http.AsyCallBack

/**
 *@Desc: 服务评价记录
 */

class ServiceEvaluateRecordActivity : BaseActivity() {

    lateinit var mListAdapter: ServiceEvaluateRecordAdapter

    /**
     * Holds the last page number the server reported. Load-more asks for this value plus one.
     */
    private var loadedPage = 1

    private val listPost = ServiceEvaluateRecordPost(object : AsyCallBack<ServiceEvaluateRecordResult>() {
        override fun onSuccess(toast: String, type: Int, result: ServiceEvaluateRecordResult) {
            if (result.code == HttpCodes.SUCCESS) {
                loadedPage = result.data.current_page
                // Load-more stays on while the items shown so far are fewer than the total. For
                // example, page 2 with 10 per page and a total of 25 gives 20 < 25, so it stays
                // on. Page 3 gives 30, which is not below 25, so it turns off.
                findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(result.data.current_page * result.data.per_page < result.data.total)
                // The type here is the value getListData passed to execute.
                if (type == 0) mListAdapter.setNewData(result.data.data)
                else mListAdapter.addData(result.data.data)
            } else {
                ToastUtils.showShort(toast)
            }
        }

        // Stops both the refresh and the load-more indicators, whichever kind of load was running,
        // then checks whether the list is empty.
        override fun onEnd(toast: String, type: Int) {
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishLoadMore()
            checkEmpty()
        }
    })

    internal val delEvaluateRecordPost = DelEvaluateRecordPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            if (result.code == HttpCodes.SUCCESS) {
                // The type here is the row position that showConfirmDialog passed to execute, so
                // the deleted record's row is the one removed.
                mListAdapter.remove(type)
            } else {
                ToastUtils.showShort(toast)
            }
        }

        override fun onEnd(toast: String, type: Int) {
            checkEmpty()
        }
    })

    /**
     * Needs emptyView to be set, which initView does before any request is sent.
     */
    fun checkEmpty() {
        if (mListAdapter.itemCount == 0) {
            mListAdapter.setNewData(null)
            mListAdapter.setEmptyView(emptyView!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_list_layout)
        setTitleName(R.string.evaluate_record)
        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.main_color)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)
        initView()
        getListData(true, 0)
    }

    private var affirmDialog: ConfirmDialog? = null
    fun showConfirmDialog(position: Int) {
        affirmDialog = object : ConfirmDialog(context, "确定要删除记录吗？") {
            override fun onAffirm() {
                // The id is read when the user confirms, using the position captured when the
                // dialog was opened.
                delEvaluateRecordPost.id = mListAdapter.data[position].id
                delEvaluateRecordPost.execute(position)
            }

            override fun onCancel() {

            }
        }
        affirmDialog!!.show()
    }

    private var emptyView: View? = null
    private var emptyTv: TextView? = null
    private fun initView() {
        // Keeps the view returned by BaseActivity so checkEmpty can attach it later.
        emptyView = setEmptyView(0, "暂无记录")
        mListAdapter = ServiceEvaluateRecordAdapter(ArrayList())
        // Only these two child views trigger the child-click listener below.
        mListAdapter.addChildClickViewIds(R.id.del, R.id.parent_views)
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.del -> {
                    showConfirmDialog(position)
                }
                R.id.parent_views -> {
                    startActivity(Intent(context, ServiceEvaluateDetailActivity::class.java).putExtra("EVALUATE_ID", mListAdapter.data[position].id))
                }
            }
        }
        findViewById<RecyclerView>(R.id.base_recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.base_recyclerView).adapter = mListAdapter
        // Load-more starts off and is turned on only once a response shows that more pages exist.
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).apply {
            setOnRefreshListener {
                val time = System.currentTimeMillis()
                getListData(false, 0)
                // The refresh animation is finished after a delay equal to the time the execute
                // call took.
                it.finishRefresh((System.currentTimeMillis() - time).toInt())
            }
            setOnLoadMoreListener {
                val time = System.currentTimeMillis()
                getListData(false, 1)
                val delayedTime = (System.currentTimeMillis() - time).toInt()
                // The load-more animation is finished after at least 1000 ms, or after the execute
                // time if that was longer.
                it.finishLoadMore(if (delayedTime > 1000) delayedTime else 1000)
            }
        }
    }

    /**
     * onCreate passes true for isShow, and the pull gestures pass false.
     */
    private fun getListData(isShow: Boolean, type: Int) {
        // Type 0 restarts from page 1. Any other type asks for the page after the last one
        // loaded.
        if (type == 0) {
            listPost.page = 1
        } else {
            listPost.page = loadedPage + 1
        }
        listPost.execute(isShow, type)
    }
}
