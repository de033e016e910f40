/*
 * Lists PersonPinDataItem entries of the "type" intent extra loaded through PersonMyPinListPost,
 * and lets them be edited or deleted. Paging works as in CarPeopleActivity: getListData sets the
 * page, ListCallback replaces or appends data and updates loadedPage, and onEnd closes the
 * indicators and checks for emptiness. The right title button switches edit mode through
 * setEditView; in edit mode row taps select rows, otherwise they open CarPeoplePublishActivity to
 * edit that row. The delete button reads the selected ids from the adapter, asks in a
 * ConfirmDialog, then sends deletePost, whose success reloads page 1 through initData.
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
import com.lc.whpskjapp.adapter.basequick.mall_goods.CarPeopleListAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.bean_entity.PersonPinDataItem
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.PersonMyPinListPost
import com.lc.whpskjapp.conn_chapter02.PersonPinDelDeletePost
import com.lc.whpskjapp.dialog.ConfirmDialog
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.PersonPinListResult
import com.lc.whpskjapp.utils.TextUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zcx.helper.http.AsyCallBack
import org.greenrobot.eventbus.Subscribe

/**
 * 跑车，人车人两个界面是一样的
 */

class CarPeopleListActivity : BaseActivity() {
    lateinit var mListAdapter: CarPeopleListAdapter
    /**
     * Flipped only by setEditView(true) while the list has rows; decides whether a row tap edits
     * or selects.
     */
    private var isEdit = false
    private var isSelected = false
    private var emptyView: View? = null
    /**
     * Replaced by a new dialog on every confirmDelete call.
     */
    private var affirmDialog: ConfirmDialog? = null
    private var loadedPage = 1
    private val listPost = PersonMyPinListPost(ListCallback())
    /**
     * Id string the adapter builds from the selected rows; checked for emptiness before the delete
     * dialog opens.
     */
    private var selectedIds: String = ""
    /**
     * Shows the server message whether or not the delete worked; only a success code reloads page
     * 1 through initData, replacing the list.
     */
    val deletePost = PersonPinDelDeletePost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String?, type: Int, result: BaseDataResult) {
            ToastUtils.showShort(result.message)
            if (result.code == HttpCodes.SUCCESS) {
                initData()
            }
        }
    })
    var id = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recruit_release_list)
        initView()
        initData()
    }

    /**
     * With no selection only a long toast appears and no dialog opens.
     */
    fun onclick(v: View) {
        when (v.id) {
            R.id.del -> {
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

    /**
     * A release published or edited elsewhere reloads page 1, replacing the adapter data.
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
     * With rows present, isRight true flips isEdit, then the right label (edit while off, complete
     * while on), the bottom delete bar and the adapter's edit flag follow it; false only reapplies
     * the current state. With no rows only the bar is hidden and isEdit keeps its value.
     */
    fun setEditView(isRight: Boolean) {
        if (mListAdapter.data.size > 0) {
            if (isRight) {
                isEdit = !isEdit
            }
            setRightName(getString(if (!isEdit) R.string.edit else R.string.complete), R.color.text_black)
            findViewById<LinearLayout>(R.id.collect_bottom_layout).visibility = if (isEdit) View.VISIBLE else View.GONE
            mListAdapter.setEdit(isEdit)
        } else {
            findViewById<LinearLayout>(R.id.collect_bottom_layout).visibility = View.GONE
        }
    }

    private fun initView() {

        if (intent.getStringExtra("type").equals("1")) {
            setTitleName("车找人")
        }else{
            setTitleName("人找车")
        }


        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        // Edit mode starts off, so the label starts as edit, matching the mapping in setEditView.
        setRightName(R.string.edit)
        setLineIsShow(false)
        emptyView = setEmptyView(0, getString(R.string.no_data))
        mListAdapter = CarPeopleListAdapter(ArrayList())
        var type = TextUtil.replaceEmpty2(intent.getStringExtra("type"))
        mListAdapter.refreshType(type)
        mListAdapter.addChildClickViewIds(R.id.address_del_img)
        mListAdapter.addChildClickViewIds(R.id.address_edit_img)
        mListAdapter.addChildClickViewIds(R.id.item_address_layout)

        findViewById<RecyclerView>(R.id.base_recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.base_recyclerView).adapter = mListAdapter
        // ListCallback turns load-more on only once a response shows more items than those loaded.
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(false)
        // Pull-down asks for page 1 with is_show false; onEnd calls finishRefresh again when the
        // callback ends.
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnRefreshListener { reLayout ->
            val start = System.currentTimeMillis()
            getListData(false, 0)
            reLayout?.finishRefresh((System.currentTimeMillis() - start).toInt())
        }
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnLoadMoreListener {reLayout ->
            val start = System.currentTimeMillis()
            getListData(false, 1)

            // keep the load-more indicator visible for at least one second
            var result = (System.currentTimeMillis() - start).toInt()
            if (result <= 1000){
                result = 1000
            }
            // For example, if starting the request took 40 ms the indicator closes after 1000 ms.
            reLayout?.finishLoadMore(result)

        }
        // Only item_address_layout is acted on: outside edit mode it opens the publish screen with
        // the row id and IS_EDIT true, in edit mode it passes the position to the adapter's
        // selection.
        mListAdapter.setOnItemChildClickListener { adapter, view, i ->
            var m : PersonPinDataItem = mListAdapter.getItem(i)

            when(view.id){

                R.id.item_address_layout -> {
                    if (!isEdit) {
                        startVerifyActivity(CarPeoplePublishActivity::class.java, Intent().putExtra("normal_params", m.id).putExtra("IS_EDIT", true).putExtra("type",intent.getStringExtra("type")))
                    } else {
                        mListAdapter.selectByPosition(i)
                        isSelected = mListAdapter.isSelectAll()
                    }

                }
            }
        }

    }

    /**
     * The ids are captured when the dialog is built and copied into deletePost only on confirm;
     * cancelling sends nothing.
     */
    private fun confirmDelete(ids: String) {
        affirmDialog = object : ConfirmDialog(context, getString(R.string.confirm_del_tags)) {
            override fun onAffirm() {
                deletePost.ids = ids
                deletePost.execute()
            }

            override fun onCancel() {
            }

        }
        affirmDialog!!.show()
    }

    /**
     * Also run after a successful delete, so that path too restarts at page 1 with is_show true.
     */
    fun initData() {
        id = TextUtil.replaceEmpty2(intent.getStringExtra("normal_params"))
        getListData(true, 0)
    }


    private inner class ListCallback() : AsyCallBack<PersonPinListResult>() {

        /**
         * type 0 replaces the list, any other value appends; load-more stays on while current_page
         * * per_page < total, e.g. page 1 of 10 with total 8 gives 10, which turns it off.
         */
        override fun onSuccess(toast: String, type: Int, result: PersonPinListResult) {
            if (result.code == HttpCodes.SUCCESS) {
                loadedPage = result.data.current_page
                findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore((result.data.current_page * result.data.per_page) < result.data.total)
                if (type == 0) {
                    mListAdapter.setNewInstance(result.data.data)
                } else {
                    mListAdapter.addData(result.data.data)
                }
            } else {
                // A non-success code keeps the list and loadedPage and shows the server toast.
                ToastUtils.showShort(toast)
            }
        }

        /**
         * Closes both indicators, then shows the empty view if no rows remain, for example after
         * deleting the last ones.
         */
        override fun onEnd(toast: String?, type: Int) {
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishLoadMore()
            checkEmpty()
        }

    }

    /**
     * type 0 restarts at page 1; otherwise loadedPage + 1 is requested, so a failed load-more is
     * retried with the same page.
     */
    private fun getListData(is_show: Boolean, type: Int) {
        if (type == 0) {
            listPost.page = 1
        } else {
            listPost.page = loadedPage + 1
        }
        listPost.ftype = intent.getStringExtra("type")
        listPost.execute(is_show, type)
    }

    /**
     * Runs only when the adapter is empty; the data is reset before the stored empty view is
     * attached.
     */
    fun checkEmpty() {
        if (mListAdapter.itemCount == 0) {
            mListAdapter.setNewInstance(null)
            if (null != emptyView) {
                mListAdapter.setEmptyView(emptyView!!)
            }
        }
    }
}
