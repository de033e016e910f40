/*
 * Shows the user's new-car listings in a paged, pull-to-refresh list, with an edit mode for
 * deleting several at once. getListData drives listPost with a page and a type flag: type 0 asks
 * for page 1 and replaces the adapter data, and any other type asks for loadedPage + 1 and
 * appends. The title bar's right button toggles edit mode, which shows the bottom delete bar and
 * makes row taps select rows instead of opening BuyNewCarReleaseActivity for editing. Deletion
 * goes through a confirm dialog and deletePost, and a successful delete or a ReleaseSuccessEvent
 * reloads from page 1.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.mall_goods.BuyNewCarReleaseAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.bean_entity.BuyNewCarDataItem
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.BuyNewCarDeletePost
import com.lc.whpskjapp.conn_chapter02.BuyNewCarReleaseListPost
import com.lc.whpskjapp.dialog.ConfirmDialog
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.BuyNewCarListResult
import com.lc.whpskjapp.utils.TextUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zcx.helper.http.AsyCallBack

import org.greenrobot.eventbus.Subscribe

class BuyNewCarReleaseListActivity : BaseActivity() {
    lateinit var mListAdapter: BuyNewCarReleaseAdapter
    private var emptyView: View? = null
    /**
     * Last page the server reported. Load-more asks for loadedPage + 1.
     */
    private var loadedPage = 1

    private val listPost = BuyNewCarReleaseListPost(object :
        AsyCallBack<BuyNewCarListResult>() {
        override fun onSuccess(toast: String, type: Int, result: BuyNewCarListResult) {
            if (result.code == HttpCodes.SUCCESS) {
                loadedPage = result.data.current_page
                // Load-more stays on only while the rows loaded so far fall short of total. For
                // example, current_page 2, per_page 10 and total 25 give 20 < 25, so it stays
                // enabled; on page 3, 30 ≥ 25, so it turns off.
                findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore((result.data.current_page * result.data.per_page) < result.data.total)
                // type is the value handed to execute in getListData, so 0 (a refresh) replaces
                // the list and anything else appends the next page.
                if (type == 0) {
                    mListAdapter.setNewInstance(result.data.data);
                } else {
                    var mList = result.data.data
                    mListAdapter.addData(mList);
                }
            } else {
                ToastUtils.showShort(toast)
            }
        }

        // Runs after success or failure alike, so both spinners stop and the empty-view check
        // happens either way.
        override fun onEnd(toast: String, type: Int) {
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishLoadMore()
            checkEmpty();
        }
    })


    private var isEdit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recruit_release_list)
        initView();
        initData();
    }

    fun onclick(v: View) {
        when (v.id) {
            R.id.del -> {
                // getSelectGoods returns the selected ids as one string. If nothing is selected, a
                // toast appears and no dialog opens.
                selectedIds = mListAdapter.getSelectGoods()
                Log.e("mem_collect_ids", selectedIds)
                if (TextUtil.isNull(selectedIds)) {
                    ToastUtils.showLong(getString(R.string.please_select_need_del_infos))
                    return
                }
                confirmDelete(selectedIds)
            }
        }
    }

    private var affirmDialog: ConfirmDialog? = null
    private var selectedIds = ""

    /**
     * The release screen posts this event after a successful save. Reloading page 1 here makes
     * that change appear.
     */
    @Subscribe
    fun onTabChangeEvent(event: ReleaseSuccessEvent) {
        getListData(true, 0)
    }

    override fun onRightClick(rightView: View?) {
        super.onRightClick(rightView)
        setEditView(true)
    }

    /**
     * 设置编辑状态的显示
     */
    fun setEditView(isClick: Boolean) {
        // isClick true flips edit mode, while false only reapplies the current mode to the right
        // button, bottom bar and adapter. With an empty list, isEdit is left as it is and the
        // bottom bar is hidden, so edit mode cannot be entered with nothing to select.
        val tagList: List<BuyNewCarDataItem> = mListAdapter.data
        if (tagList.size > 0) {
            if (isClick) {
                isEdit = !isEdit
            }
            setRightName(
                getString(if (isEdit) R.string.complete else R.string.edit),
                R.color.text_black
            )
            findViewById<LinearLayout>(R.id.collect_bottom_layout).visibility =
                if (isEdit) View.VISIBLE else View.GONE
            mListAdapter.setEdit(isEdit)
        } else {
            findViewById<LinearLayout>(R.id.collect_bottom_layout).visibility =
                View.GONE
        }
    }

    /**
     * Whether every row is selected, refreshed after each selection tap in edit mode.
     */
    private var isSelected = false

    private fun initView() {
        setTitleName(R.string.my_release)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        setRightName(R.string.edit)
        setLineIsShow(false);
        emptyView = setEmptyView(0, getString(R.string.no_data))
        mListAdapter =
            BuyNewCarReleaseAdapter(mutableListOf<BuyNewCarDataItem>())
        mListAdapter.addChildClickViewIds(R.id.address_del_img)
        mListAdapter.addChildClickViewIds(R.id.address_edit_img)
        mListAdapter.addChildClickViewIds(R.id.item_address_layout)
        findViewById<RecyclerView>(R.id.base_recyclerView).setLayoutManager(LinearLayoutManager(context))
        findViewById<RecyclerView>(R.id.base_recyclerView).setAdapter(mListAdapter)
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(false)
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout)
        // Pull-to-refresh reloads page 1 with isShow false. The finish delay is the time spent
        // issuing the request.
        refreshLayout.setOnRefreshListener(OnRefreshListener { reLayout ->
            val time = System.currentTimeMillis()
            getListData(false, 0)
            reLayout.finishRefresh((System.currentTimeMillis() - time).toInt())
        })
        // Load-more asks for the next page and keeps its spinner for at least 1000 ms. A 40 ms
        // call still finishes after 1000 ms, while a 1500 ms call uses 1500.
        refreshLayout.setOnLoadMoreListener(OnLoadMoreListener { reLayout ->
            val time = System.currentTimeMillis()
            getListData(false, 1)
            var loadTimes = (System.currentTimeMillis() - time).toInt();
            if (loadTimes <= 1000) {
                loadTimes = 1000
            }
            reLayout.finishLoadMore(loadTimes)
        })
        mListAdapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            val bean: BuyNewCarDataItem = mListAdapter.getItem(position)
            when (view.id) {
                // Outside edit mode, a tap opens the release screen with this row's id as
                // normal_params and IS_EDIT true, the two extras that screen reads to load and
                // update the record. In edit mode, the tap toggles the row's selection instead.
                R.id.item_address_layout ->
                    if (!isEdit) {
                        startVerifyActivity(
                            BuyNewCarReleaseActivity::class.java, Intent().putExtra(
                                "normal_params",
                                bean.id
                            ).putExtra("IS_EDIT", true)
                        )
                    } else {
                        mListAdapter.selectByPosition(position)
                        isSelected = mListAdapter.isSelectAll()
                        Log.e("产品", bean.ganwei_miaoshu + "->" + bean.isSelected)
                    }
            }
        })
    }

    private val deletePost: BuyNewCarDeletePost =
        BuyNewCarDeletePost(object : AsyCallBack<BaseDataResult>() {
            // The server message is shown either way. On success, initData reloads page 1 with
            // type 0, so the deleted rows disappear.
            override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
                ToastUtils.showShort(result.message)
                if (result.code == HttpCodes.SUCCESS) {
                    initData()
                }
            }
        })

    /**
     * The ids are fixed when the dialog is built and sent only if the user confirms; cancel does
     * nothing.
     */
    private fun confirmDelete(ids: String) {
        val title = getString(R.string.confirm_del_tags)
        affirmDialog = object : ConfirmDialog(context, title) {
            override fun onAffirm() {
                deletePost.ids = ids
                deletePost.execute()
            }

            override fun onCancel() {}
        }
        affirmDialog?.show()
    }

    var id = "";

    /**
     * Also called after a successful delete, so it serves as a full reload from page 1.
     */
    fun initData() {
        id = TextUtil.replaceEmpty2(intent.getStringExtra("normal_params"))
        getListData(true, 0)
    }

    private fun getListData(isShow: Boolean, type: Int) {
        // type 0 always restarts at page 1. Otherwise it requests the page after loadedPage, e.g.
        // 3 after page 2 was loaded.
        if (type == 0) {
            listPost.page = 1
        } else {
            listPost.page = loadedPage + 1
        }
        listPost.execute(isShow, type)
    }

    fun checkEmpty() {
        // When no rows remain, the adapter is reset and shows the empty view built in initView.
        if (mListAdapter.getItemCount() == 0) {
            mListAdapter.setNewInstance(null)
            emptyView?.let {
                mListAdapter.setEmptyView(it)
            }
        }
    }
}
