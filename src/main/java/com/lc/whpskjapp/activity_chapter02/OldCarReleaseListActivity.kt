/*
 * Shows a paged list of the user's own old-car listings, with pull-to-refresh, load-more, a
 * multi-select edit mode for deleting, and a tap-through to an edit screen. getListData sets the
 * page on listPost and runs it. The callback then replaces or appends adapter rows according to
 * the type passed through, turns load-more on or off from the page counters, and on end stops both
 * indicators and shows the empty view. Deleting passes through a confirm dialog to deletePost, and
 * a successful delete reloads from page 1 via initData, as does a ReleaseSuccessEvent. initView
 * must build mListAdapter before any request starts.
 */
package com.lc.whpskjapp.activity_chapter02

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.mall_goods.OldCarReleaseAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.bean_entity.OldCarDataItem
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.OldCarDeletePost
import com.lc.whpskjapp.conn_chapter02.OldCarReleaseListPost
import com.lc.whpskjapp.dialog.ConfirmDialog
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.OldCarListResult
import com.lc.whpskjapp.utils.TextUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zcx.helper.http.AsyCallBack

import org.greenrobot.eventbus.Subscribe

class OldCarReleaseListActivity : BaseActivity() {

    private var emptyView: View? = null
    /**
     * Holds current_page from the last successful response; load-more asks for the page after it.
     */
    private var loadedPage = 1
    lateinit var mListAdapter: OldCarReleaseAdapter
    private val listPost: OldCarReleaseListPost =
        OldCarReleaseListPost(object :
            AsyCallBack<OldCarListResult>() {

            // Stops both the refresh and the load-more indicator, whichever gesture started the
            // request, then shows the empty view if no rows remain.
            override fun onEnd(toast: String, type: Int) {
                findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishLoadMore()
                checkEmpty()
            }

            override fun onSuccess(toast: String, type: Int, result: OldCarListResult) {
                if (result.code == HttpCodes.SUCCESS) {
                    // Load-more stays on only while the pages so far cover fewer items than the
                    // total. For example, page 2 at 10 per page with a total of 25 gives 20 < 25,
                    // so it stays on; page 3 gives 30, so it turns off.
                    findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(
                        result.data.current_page * result.data.per_page < result.data.total
                    )
                    loadedPage = result.data.current_page
                    // type is the value getListData passed to execute: 0 replaces the rows with a
                    // fresh first page, and any other value appends the next page.
                    if (type == 0) {
                        mListAdapter.setNewInstance(result.data.data)
                    } else {
                        mListAdapter.addData(result.data.data)
                    }
                } else {
                    ToastUtils.showShort(toast)
                }
            }
        })
    private val deletePost: OldCarDeletePost = OldCarDeletePost(object :
        AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            ToastUtils.showShort(result.message)
            // Reloads from page 1 so removed rows disappear and paging starts over.
            if (result.code == HttpCodes.SUCCESS) {
                initData()
            }
        }
    })
    /**
     * In edit mode, tapping a row toggles its selection instead of opening the edit screen.
     */
    private var isEdit = false
    private var isSelected = false
    /**
     * Whatever getSelectGoods returns; if TextUtil.isNull reports it as null, deletion is refused
     * with a toast.
     */
    private var selectedIds: String = ""
    var id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recruit_release_list)
        initView()
        initData()
    }

    private var affirmDialog: ConfirmDialog? = null

    fun onclick(v: View) {
        when (v.id) {
            R.id.del -> {
                selectedIds = mListAdapter.getSelectGoods()
                Log.e("mem_collect_ids", selectedIds)
                if (TextUtil.isNull(selectedIds)) {
                    ToastUtils.showLong(getString(R.string.please_select_need_del_infos))
                } else {
                    confirmDelete(selectedIds)
                }
            }
        }
    }

    /**
     * Reloads page 1 with the loading display after a release succeeds elsewhere.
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
     * When isRight is true, edit mode is flipped; when false, the current mode is only reapplied
     * to the title button, bottom bar and adapter. With no rows, the bottom bar is hidden and the
     * mode is left unchanged.
     */
    fun setEditView(isRight: Boolean) {
        if (mListAdapter.data.size > 0) {
            if (isRight) {
                isEdit = !isEdit
            }
            setRightName(getString(if (!isEdit) R.string.edit else R.string.complete), R.color.text_black)
            findViewById<View>(R.id.collect_bottom_layout).visibility =
                if (isEdit) View.VISIBLE else View.GONE
            mListAdapter.setEdit(isEdit)
        } else {
            findViewById<View>(R.id.collect_bottom_layout).visibility = View.GONE
        }
    }

    private fun initView() {
        setTitleName(R.string.my_release)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        setRightName(R.string.edit)
        setLineIsShow(false)
        emptyView = setEmptyView(
            0,
            getString(R.string.no_data)
        )


        mListAdapter = OldCarReleaseAdapter(ArrayList<OldCarDataItem>()).apply {
            addChildClickViewIds(R.id.address_del_img)
            addChildClickViewIds(R.id.address_edit_img)
            addChildClickViewIds(R.id.item_address_layout)
        }
        findViewById<RecyclerView>(R.id.base_recyclerView).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.base_recyclerView).adapter = mListAdapter
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnRefreshListener {
            val millis = System.currentTimeMillis()
            getListData(false, 0)
            // The delay passed here is only the time spent starting the request; onEnd also
            // finishes the refresh when the response arrives.
            it.finishRefresh((System.currentTimeMillis() - millis).toInt())
        }
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnLoadMoreListener {
            val millis = System.currentTimeMillis()
            getListData(false, 1)
            var time = (System.currentTimeMillis() - millis).toInt()
            // Keeps the load-more indicator up for at least 1000 ms, even when starting the
            // request took less.
            if (time <= 1000) {
                time = 1000
            }
            it.finishLoadMore(time)
        }

        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mListAdapter.getItem(position)
            if (view.id == R.id.item_address_layout) {
                // Outside edit mode, this opens OldCarReleaseActivity with the row id under
                // normal_params and IS_EDIT set to true.
                if (!isEdit) {
                    startVerifyActivity(
                        OldCarReleaseActivity::class.java, Intent().putExtra(
                            "normal_params",
                            item.id
                        ).putExtra("IS_EDIT", true)
                    )
                } else {
                    mListAdapter.selectByPosition(position)
                    // Records whether every row is now selected after this toggle.
                    isSelected = mListAdapter.isSelectAll()
                    Log.e("产品", "${item.ganwei_miaoshu}->${item.isSelected}")
                }
            }
        }

    }

    private fun confirmDelete(deleteIds: String) {
        val str = getString(R.string.confirm_del_tags)
        affirmDialog = object :
            ConfirmDialog(context, str) {
            override fun onAffirm() {
                // The ids are set on the shared deletePost just before it runs, so the request
                // sends the ids captured when this dialog was built.
                deletePost.ids = deleteIds
                deletePost.execute()
            }

            override fun onCancel() {
            }

        }
        affirmDialog!!.show()
    }

    fun initData() {
        id =
            TextUtil.replaceEmpty2(intent.getStringExtra("normal_params"))
        getListData(true, 0)
    }

    private fun getListData(isShow: Boolean, type: Int) {
        // type 0 restarts at page 1. Any other value moves on by one page from the last loaded page.
        if (type == 0) {
            listPost.page = 1
        } else {
            listPost.page = loadedPage + 1
        }
        listPost.execute(isShow, type)
    }

    fun checkEmpty() {
        // When no rows are left, the data is cleared and the empty view built in initView is
        // attached, if there is one.
        if (mListAdapter.itemCount == 0) {
            mListAdapter.setNewInstance(null)
            val emptyView = this.emptyView
            if (emptyView != null)
                mListAdapter.setEmptyView(emptyView)
        }
    }
}
