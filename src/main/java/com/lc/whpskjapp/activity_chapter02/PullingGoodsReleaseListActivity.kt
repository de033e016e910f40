/*
 * Shows a paged list of pulling-goods entries with pull-to-refresh, load-more, an edit mode for
 * deleting several entries, and a tap-through to the edit screen. getListData picks the page: page
 * 1 for type 0, otherwise the page after loadedPage. listPost's callback then either replaces or
 * appends adapter rows according to that same type. Deletion runs from onclick through
 * confirmDelete's dialog to deletePost, and its success reloads page 1 via initData. A
 * ReleaseSuccessEvent also reloads page 1.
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
import com.lc.whpskjapp.adapter.basequick.mall_goods.PullingGoodsReleaseAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.PullingGoodsDeletePost
import com.lc.whpskjapp.conn_chapter02.PullingGoodsReleaseListPost
import com.lc.whpskjapp.dialog.ConfirmDialog
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.PullingGoodsListResult
import com.lc.whpskjapp.utils.TextUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zcx.helper.http.AsyCallBack
import org.greenrobot.eventbus.Subscribe

/**
 * @describe  拉货信息
 */
class PullingGoodsReleaseListActivity : BaseActivity() {
    var id: String = ""
    private var selectedIds = ""
    lateinit var mListAdapter: PullingGoodsReleaseAdapter
    private var isSelected: Boolean = false
    private var isEdit: Boolean = false
    private var affirmDialog: ConfirmDialog? = null
    private var emptyView: View? = null
    /**
     * Last page number the server reported; load-more asks for the one after it.
     */
    private var loadedPage = 1
   private val listPost = PullingGoodsReleaseListPost(object : AsyCallBack<PullingGoodsListResult>() {
        override fun onSuccess(toast: String, type: Int, result: PullingGoodsListResult) {
            if (result.code === HttpCodes.SUCCESS) {
                loadedPage = result.data.current_page
                // Load-more stays on only while the rows fetched so far are fewer than the total.
                // For example, page 2 with per_page 10 and total 25 gives 20 < 25, so it stays on;
                // page 3 gives 30, which turns it off.
                findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(result.data.current_page * result.data.per_page < result.data.total)
                // Type 0 (first page) replaces the list; any other type appends to it.
                if (type === 0) mListAdapter.setNewInstance(result.data.data) else mListAdapter.addData(result.data.data)
            } else {
                ToastUtils.showShort(toast)
            }
        }

        // Stops both the refresh and load-more indicators, whichever one started the request, then
        // shows the empty view if no rows are listed.
        override fun onEnd(toast: String, type: Int) {
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishLoadMore()
            checkEmpty()
        }
    })
    /**
     * The server message is toasted whatever the code; only on success is page 1 reloaded so the
     * deleted rows disappear.
     */
    val deletePost = PullingGoodsDeletePost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            ToastUtils.showShort(result.message)
            if (result.code === HttpCodes.SUCCESS) {
                initData()
            }
        }
    })
    /**
     * @describe 编辑产品
     */
    fun setEditView(isRight: Boolean) {
        // With an empty list the mode is not toggled and the bottom delete bar is hidden.
        if (mListAdapter.data.size > 0) {
            // isRight true (the title's right button) flips the mode; false only re-applies the
            // current mode to the title, bar and adapter.
            if (isRight) isEdit = !isEdit
            val name: String = getString(if (isEdit) R.string.complete else R.string.edit)
            setRightName(name, R.color.text_black)
            findViewById<LinearLayout>(R.id.collect_bottom_layout).setVisibility(if (isEdit) View.VISIBLE else View.GONE)
            mListAdapter.setEdit(isEdit)
        } else {
            findViewById<LinearLayout>(R.id.collect_bottom_layout).setVisibility(View.GONE)
        }
    }

    /**
     * 删除
     */
    fun onclick(v: View) {
        if (v.id == R.id.del) {
            // The adapter's selectGoods string is sent as the delete ids; null or empty means
            // nothing is selected.
            selectedIds = mListAdapter.selectGoods
            Log.e("mem_collect_ids", selectedIds)
            if (TextUtil.isNull(selectedIds)) {
                ToastUtils.showLong(getString(R.string.please_select_need_del_infos))
            } else {
                confirmDelete(selectedIds)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recruit_release_list)
        initView()
        initData()
    }

    override fun onRightClick(view: View) {
        super.onRightClick(view)
        setEditView(true)
    }

    /**
     * @describe 拉货信息
     */
    private fun initView() {
        setTitleName(R.string.pulling_goods)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        setRightName(R.string.edit)
        setLineIsShow(false)
        emptyView = setEmptyView(0, getString(R.string.no_data))
        mListAdapter = PullingGoodsReleaseAdapter(ArrayList())
        mListAdapter.addChildClickViewIds(R.id.item_address_layout)
        findViewById<RecyclerView>(R.id.base_recyclerView).setLayoutManager(LinearLayoutManager(context))
        findViewById<RecyclerView>(R.id.base_recyclerView).setAdapter(mListAdapter)
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnRefreshListener { refreshLayout: RefreshLayout ->
            val start: Long = System.currentTimeMillis()
            // Refresh requests page 1 without the loading indicator.
            getListData(false, 0)
            val spend: Int = (System.currentTimeMillis() - start).toInt()
            refreshLayout.finishRefresh(spend)
        }
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            val start: Long = System.currentTimeMillis()
            getListData(false, 1)
            val spend: Int = (System.currentTimeMillis() - start).toInt()
            // The load-more indicator is finished after the measured time or 1000 ms, whichever is
            // larger.
            refreshLayout.finishLoadMore(if (spend > 1000) spend else 1000)
        }
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mListAdapter.getItem(position)
            when (view.id) {
                // Outside edit mode a tap opens the editor for this item's id; in edit mode it
                // toggles the row's selection.
                R.id.item_address_layout ->
                    if (!isEdit) {
                        startVerifyActivity(
                            PullingGoodsReleaseActivity::class.java, Intent()
                                .putExtra("normal_params", item.id)
                                .putExtra("IS_EDIT", true)
                        )
                    } else {
                        mListAdapter.selectByPosition(position)
                        isSelected = mListAdapter.isSelectAll()
                        Log.e("产品", item.ganwei_miaoshu + "->" + item.isSelected)
                    }
            }
        }
    }

    /**
     * @describe 删除
     */
    private fun confirmDelete(ids: String) {
        affirmDialog = object : ConfirmDialog(context, getString(R.string.confirm_del_tags)) {
            override fun onAffirm() {
                // The ids are captured when the dialog is built, so the request deletes what was
                // selected at the moment the delete button was tapped.
                deletePost.ids = ids
                deletePost.execute()
            }

            override fun onCancel() {}
        }
        affirmDialog!!.show()
    }

    fun initData() {
        id = TextUtil.replaceEmpty2(intent.getStringExtra("normal_params"))
        getListData(true, 0)
    }

    /**
     * Reloads page 1 with the loading indicator when a ReleaseSuccessEvent arrives.
     */
    @Subscribe
    fun onTabChangeEvent(event: ReleaseSuccessEvent) {
        getListData(true, 0)
    }

    private fun getListData(is_show: Boolean, type: Int) {
        // Type 0 resets paging to page 1; other types fetch loadedPage + 1.
        if (type === 0) listPost.page = 1 else listPost.page = loadedPage + 1
        listPost.execute(is_show, type)
    }

    fun checkEmpty() {
        if (mListAdapter.itemCount === 0) {
            // Clears the adapter data before attaching the empty view.
            mListAdapter.setNewInstance(null)
            emptyView?.let {
                mListAdapter.setEmptyView(it)
            }
        }
    }
}
