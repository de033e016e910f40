/*
 * Shows the user's vehicle records in a paged pull-to-refresh list and handles each row action:
 * delete after confirmation, edit in the add screen, or open the refine-information screen.
 * getListData sets the page on the shared list request and passes a type. The callback uses that
 * type to replace the adapter rows (0) or append to them. loadedPage, taken from each response,
 * tells the next load-more which page to request. Every list response ends by stopping the
 * spinners and showing the empty view when no rows remain. A ReleaseSuccessEvent, posted by the
 * add screen after a successful save, reloads from page 1.
 */
package com.lc.whpskjapp.activity_chapter02

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.mall_goods.VehicleArchivesAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.bean_entity.VehicleArchivesDataItem
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.CarListPost
import com.lc.whpskjapp.conn_chapter02.VehicleArchivesDeletePost
import com.lc.whpskjapp.dialog.ConfirmDialog
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.CarListResult
import com.lc.whpskjapp.utils.TextUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zcx.helper.http.AsyCallBack
import org.greenrobot.eventbus.Subscribe

/**
 *@描述 车辆列表
 */
class VehicleArchivesListActivity : BaseActivity() {
    /**
     * Created in initView, which onCreate runs before initData starts the first request, so the
     * first list callback finds it set.
     */
    lateinit var mListAdapter: VehicleArchivesAdapter
    private var emptyView: View? = null
    private var affirmDialog: ConfirmDialog? = null
    /**
     * Page number of the last list response; it is 1 until a response arrives.
     */
    private var loadedPage = 1

    private val listPost = CarListPost(object : AsyCallBack<CarListResult>() {
        override fun onSuccess(toast: String, type: Int, t: CarListResult) {
            if (t.code == HttpCodes.SUCCESS) {
                // The page comes from the server rather than a local count. Example: current_page
                // 2, per_page 10 and total 25 give 20 < 25, so load-more stays on. At page 3 the
                // check becomes 30 < 25, which turns it off.
                loadedPage = t.data.current_page
                // Load-more stays on while the pages loaded so far hold fewer rows than total.
                findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(t.data.current_page * t.data.per_page < t.data.total)
                // Type 0 (first load, refresh or event reload) replaces the rows; any other type
                // appends the new page.
                if (type == 0) mListAdapter.setList(t.data.data)
                else mListAdapter.addData(t.data.data)
            } else ToastUtils.showShort(toast)
        }

        // Stops both spinners and rechecks the empty state after each list response, whether or
        // not onSuccess accepted its code.
        override fun onEnd(toast: String, type: Int) {
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishLoadMore()
            checkEmpty()
        }
    })

    /**
     * The row position is passed as the execute argument and returns here as pos, so the removed
     * row is the one the user confirmed. The server message is shown as a toast whatever the code.
     */
    internal val vehicleDeletePost = VehicleArchivesDeletePost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(
            toast: String,
            pos: Int,
            result: BaseDataResult
        ) {
            ToastUtils.showShort(result.message)
            if (result.code == HttpCodes.SUCCESS) {
                // The row is dropped only on success. checkEmpty then shows the empty view if this
                // was the last row.
                mListAdapter.removeAt(pos)
                checkEmpty()
            }
        }
    })

    var id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_list)
        // initView must come first because initData starts a request whose callback uses the
        // adapter and refresh layout.
        initView()
        initData()
    }

    fun onclick(v: View) {
        when (v.id) {
            R.id.add_address -> {
                startVerifyActivity(
                    VehicleArchivesAddActivity::class.java,
                    Intent().putExtra("IS_EDIT", false)
                )
            }
        }
    }

    /**
     * Reloads page 1 with the loading dialog and replaces the rows, so a vehicle just added or
     * edited appears.
     */
    @Subscribe
    fun onTabChangeEvent(event: ReleaseSuccessEvent) {
        getListData(true ,0)
    }


    private fun initView() {
        setTitleName(R.string.vehicle_archives)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        setLineIsShow(false)
        findViewById<TextView>(R.id.add_address).setText(R.string.add_more_car)
        emptyView = setEmptyView(0, getString(R.string.no_data))
        mListAdapter = VehicleArchivesAdapter(ArrayList())

        // Only these four child views report clicks to the listener set below.
        mListAdapter.addChildClickViewIds(R.id.address_del_img)
        mListAdapter.addChildClickViewIds(R.id.address_edit_img)
        mListAdapter.addChildClickViewIds(R.id.item_address_layout)
        mListAdapter.addChildClickViewIds(R.id.refine_the_information)

        findViewById<RecyclerView>(R.id.base_recyclerView).setLayoutManager(LinearLayoutManager(context))
        findViewById<RecyclerView>(R.id.base_recyclerView).setAdapter(mListAdapter)
        // Load-more starts off and is switched on by the first response showing that more rows
        // remain.
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnRefreshListener { reLayout ->
            val refreshTime = System.currentTimeMillis()
            getListData(false ,0)
            // finishRefresh is delayed by the time spent inside getListData. onEnd also finishes
            // the refresh when the response arrives.
            val time: Int = (System.currentTimeMillis() - refreshTime).toInt()
            reLayout.finishRefresh(time)
        }
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnLoadMoreListener { reLayout ->
            val refreshTime = System.currentTimeMillis()
            getListData(false ,1)
            var time: Int = (System.currentTimeMillis() - refreshTime).toInt()
            // The load-more spinner is held for at least 1000 ms.
            if (time <= 1000) time = 1000
            reLayout.finishLoadMore(time)
        }
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item: VehicleArchivesDataItem = mListAdapter.getItem(position)
            when (view.id) {
                R.id.address_del_img -> {//删除

                    confirmDelete(position, item.id)
                }
                R.id.address_edit_img -> {//编辑
                    startVerifyActivity(
                        VehicleArchivesAddActivity::class.java,
                        Intent()
                            .putExtra("normal_params", item.id)
                            .putExtra("IS_EDIT", true)
                    )
                }

                R.id.item_address_layout -> {//点击
                    // A row whose id is "0" does nothing on a plain tap. The refine button below
                    // opens the same screen for any row, with an empty type instead of "1".
                    if(item.id != "0") {
                        startVerifyActivity(
                            RefineInfoActivity::class.java,
                            Intent().putExtra(
                                "normal_params", item.id
                            ).putExtra("type", "1")
                        )
                    }
                }

                R.id.refine_the_information -> {//点击
                    startVerifyActivity(
                        RefineInfoActivity::class.java,
                        Intent().putExtra(
                            "normal_params", item.id
                        ).putExtra("type", "")
                    )
                }
            }
        }

    }

    /**
     * 删除车辆档案
     */
    private fun confirmDelete(position: Int, vehicleId: String) {
        // Position and id are captured when the delete icon is tapped and sent on confirm.
        // Cancelling sends no request.
        affirmDialog =
            object : ConfirmDialog(context, getString(R.string.confirm_del_tags)) {
                override fun onAffirm() {
                    vehicleDeletePost.id = vehicleId
                    vehicleDeletePost.execute(position)
                }

                override fun onCancel() {

                }
            }
        affirmDialog!!.show()
    }

    fun initData() {
        id = TextUtil.replaceEmpty2(
            intent.getStringExtra(
                "normal_params"
            )
        )
        getListData(true ,0)
    }

    private fun getListData(showDialog: Boolean, type: Int) {
        // type 0 restarts at page 1. Any other type asks for the page after the last one loaded, so
        // after a refresh one load-more requests page 2.
        if (type == 0) {
            listPost.page = 1
        } else {
            listPost.page = loadedPage + 1
        }
        listPost.execute(showDialog,type)
    }

    fun checkEmpty() {
        // When no rows remain, the adapter data is reset and the empty view made in initView is
        // attached, if it exists.
        if (mListAdapter.getItemCount() == 0) {
            mListAdapter.setNewInstance(null)
            if (emptyView != null) mListAdapter.setEmptyView(emptyView!!)
        }
    }
}
