/*
 * Shows the user's saved addresses in a pull-to-refresh list, and lets them add, edit or delete an
 * address, set a default, or pick one when the screen was opened for an order. The three request
 * objects follow one pattern: the row position, or the kind of refresh, is passed to execute as
 * the type, and each callback reads that type back to know which row or mode to update. initView
 * must run before any request, because it creates mListAdapter, which every callback and
 * checkEmpty use. After each load or delete, checkEmpty chooses between showing the empty view and
 * showing the edit or complete title button.
 */
package com.lc.whpskjapp.activity_chapter02

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.mall_goods.AddressAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.AddressDefaultPost
import com.lc.whpskjapp.conn_chapter02.AddressListPost
import com.lc.whpskjapp.conn_chapter02.DelAddressPost
import com.lc.whpskjapp.dialog.ConfirmDialog
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.AddressListResult
import com.lc.whpskjapp.postJson.DelAddressJson
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zcx.helper.http.AsyCallBack
import kotlinx.android.synthetic.main.activity_address_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 地址列表
 */
class AddressListActivity : BaseActivity() {

    lateinit var mListAdapter: AddressAdapter
    /**
     * Edit mode flag. The title's right button flips it and pushes it into the adapter, and
     * checkEmpty uses it to pick that button's label.
     */
    private var isEdit: Boolean = false
    private var emptyView: View? = null
    /**
     * Set from the isOrder extra. When it is true, tapping a row sends that address back through
     * EventBus and closes the screen.
     */
    private var isOrder: Boolean = false
    private var affirmDialog: ConfirmDialog? = null

    /**
     * Sets the default address. The type is the row position given to execute, so on success only
     * that row is refreshed; any other code shows the server toast.
     */
    private val addressDefaultPost = AddressDefaultPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            if (result.code == HttpCodes.SUCCESS) {
                mListAdapter.refreshDataByPosition(type)
            } else {
                ToastUtils.showShort(toast)
            }
        }
    })

    /**
     * The type is 0 for the first load or a pull-to-refresh and 1 for load-more. Only type 0
     * replaces the adapter data, so a type 1 success changes nothing except the load-more switch.
     */
    private val listPost = AddressListPost(object : AsyCallBack<AddressListResult>() {
        override fun onSuccess(toast: String, type: Int, result: AddressListResult) {
            if (result.code == HttpCodes.SUCCESS) {
                //不允许加载更多
                base_smartRefreshLayout.setEnableLoadMore(false)
                //如果是刷新
                if (type == 0) {
                    mListAdapter.setNewInstance(result.data)
                }
            } else {
                ToastUtils.showShort(toast)
            }
        }

        // Runs after both success and failure, so the spinners stop and the empty state is checked
        // again even when the request fails.
        override fun onEnd(toast: String, type: Int) {
            base_smartRefreshLayout.finishRefresh()
            base_smartRefreshLayout.finishLoadMore()
            checkEmpty()
        }
    })

    /**
     * The type is the position of the row being deleted. The server message is shown whatever the
     * outcome, but the row is removed only on success.
     */
    private val deleteAddressPost = DelAddressPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            ToastUtils.showShort(result.message)
            if (result.code == HttpCodes.SUCCESS) {
                mListAdapter.removeAt(type)
                checkEmpty()
            }
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_list)
        initView()
        initData()
    }

    fun onclick(v: View) {
        when (v.id) {
            R.id.btn_add -> startVerifyActivity(AddressAddActivity::class.java)
        }
    }

    /**
     * Toggles edit mode. False shows the edit label and true shows complete, and the adapter
     * switches its rows to match.
     */
    override fun onRightClick(view: View?) {
        super.onRightClick(view)
        isEdit = !isEdit
        var rightName = R.string.edit
        if (isEdit) {
            rightName = R.string.complete
        }
        setRightName(getString(rightName))
        mListAdapter.setEdits(isEdit)
    }

    /**
     * A ReleaseSuccessEvent reloads the first page with a progress dialog, so the list picks up an
     * address that was added or edited on another screen.
     */
    @Subscribe
    fun onTabChangeEvent(event: ReleaseSuccessEvent) {
        getListData(true, 0)
    }

    private fun initView() {
        setTitleName(R.string.address_manager)
        setRightName(R.string.edit)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        setLineIsShow(false)
        isOrder = intent.getBooleanExtra("isOrder", false)
        emptyView = setEmptyView(0, getString(R.string.no_data_address))

        mListAdapter = AddressAdapter(ArrayList())
        mListAdapter.setEdits(isEdit)
        // Setting a default passes the row position as the request type, so the callback can
        // refresh just that row.
        mListAdapter.setSelectListener { _, position ->
            addressDefaultPost.aid = mListAdapter.data[position].id
            addressDefaultPost.execute(position)
        }
        // Child views must be registered here, or the child click listener below never fires for
        // them.
        mListAdapter.run {
            addChildClickViewIds(R.id.address_del_img)
            addChildClickViewIds(R.id.address_edit_img)
            addChildClickViewIds(R.id.item_address_layout)
        }

        base_recyclerView.layoutManager = LinearLayoutManager(context)
        base_recyclerView.adapter = mListAdapter

        base_smartRefreshLayout.setEnableLoadMore(false)
        base_smartRefreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            val startTime = System.currentTimeMillis()
            getListData(false, 0)
            // Only the call that starts the request is timed, so this delay is short. onEnd
            // finishes the refresh again once the reply arrives.
            refreshLayout.finishRefresh((System.currentTimeMillis() - startTime).toInt())
        }
        base_smartRefreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            val startTime = System.currentTimeMillis()
            getListData(false, 1)
            // The load-more spinner stays for at least 1000 ms. An elapsed 30 ms becomes 1000,
            // while 1500 ms stays 1500.
            refreshLayout.finishLoadMore((System.currentTimeMillis() - startTime).toInt().run {
                if (this <= 1000) 1000 else this
            })
        }

        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mListAdapter.getItem(position)
            when (view.id) {
                R.id.address_del_img -> delAddress(position, item.id)
                R.id.address_edit_img -> startActivity(Intent(context, AddressEditActivity::class.java)
                        .putExtra("normal_params", item)
                )
                // Outside order mode, tapping the row itself does nothing.
                R.id.item_address_layout -> {
                    //下单选择地址时回传选中的地址
                    if (isOrder) {
                        EventBus.getDefault().post(item)
                        finish()
                    }
                }
            }
        }

    }

    /**
     * 检查数据列表是否为空
     */
    fun checkEmpty() {
        // When no rows are left, the data is reset, the empty view is shown and the right button
        // text is cleared, which hides edit. Otherwise the label follows isEdit.
        if (mListAdapter.getItemCount() == 0) {
            mListAdapter.setNewInstance(null)
            if (null != emptyView) {
                mListAdapter.setEmptyView(emptyView!!)
            }
            setRightName("")
        } else {
            setRightName(if (isEdit) R.string.complete else R.string.edit)
        }
    }


    /**
     * 删除地址
     */
    private fun delAddress(position: Int, s: String) {
        // The request runs only when the user confirms. The position is captured now so the
        // callback can remove that row, and the id is sent as the only entry of aid.
        affirmDialog = object : ConfirmDialog(context, getString(R.string.confirm_del_tags)) {
            override fun onAffirm() {
                val json: DelAddressJson = DelAddressJson()
                json.aid.add(s)
                deleteAddressPost.jsonData = json
                deleteAddressPost.execute(position)
            }

            override fun onCancel() {

            }
        }
        affirmDialog?.show()
    }

    /**
     * 初始化数据
     */
    fun initData() {
        getListData(true, 0)
    }

    /**
     * 获取地址数据列表
     * @param type 0:下拉刷新 1：上拉加载更多
     * @param is_show 是否显示进度框
     */
    private fun getListData(is_show: Boolean, type: Int) {
        //默认第一页开始
        listPost.page = if (type == 0) 1 else listPost.page + 1
        // Type 0 restarts at page 1 and any other value moves to the next page. The type is passed
        // on so the callback knows whether to replace the list.
        listPost.execute(is_show, type)
    }

}
