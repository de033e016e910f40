/*
 * Shows a pull-to-refresh, paged list of PersonPinDataItem entries fetched by PersonPinListPost
 * and filtered by the "type" intent extra, which also picks the title ("1" gives 车找人, anything
 * else 人找车). onCreate builds the views in initView, then initData asks for page 1. Every request
 * goes through getListData, and ListCallback either replaces or appends the adapter data and
 * decides whether load-more stays on. loadedPage is the state they share: the callback writes the
 * page the server returned and getListData reads it to ask for the next one. A ReleaseSuccessEvent
 * reloads page 1, and the right title button opens CarPeopleListActivity with the same type.
 */
package com.lc.whpskjapp.activity_chapter02

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.mall_goods.CarPeopleAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.bean_entity.PersonPinDataItem
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.PersonPinListPost
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.PersonPinListResult
import com.lc.whpskjapp.utils.MapNavigationUtil
import com.lc.whpskjapp.utils.TelUtils
import com.lc.whpskjapp.utils.TextUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zcx.helper.http.AsyCallBack
import org.greenrobot.eventbus.Subscribe

/**
 * 跑车，人车人两个界面是一样的
 */

class CarPeopleActivity : BaseActivity() {
    /**
     * Assigned in initView, which onCreate runs before initData sends the first request, so
     * ListCallback finds it set.
     */
    lateinit var mListAdapter: CarPeopleAdapter
    private var emptyView: View? = null
    /**
     * Last page reported by a successful response; starts at 1 and is read only when asking for
     * the next page.
     */
    private var loadedPage = 1
    /**
     * One request object serves every page; its page and ftype are overwritten before each
     * execute.
     */
    private val listPost = PersonPinListPost(ListCallback())
    var id = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_new_car_list)
        initView()
        initData()
    }

    /**
     * The publish button opens CarPeoplePublishActivity in create mode (IS_EDIT false) and
     * forwards the list type.
     */
    fun onclick(v: View) {
        when (v.id) {
            R.id.tabe_to_go -> startVerifyActivity(
                CarPeoplePublishActivity::class.java,
                Intent().putExtra("IS_EDIT", false).putExtra("type", intent.getStringExtra("type"))
            )
        }
    }

    /**
     * Reloads from page 1 with is_show true, so the adapter data is replaced rather than appended
     * to.
     */
    @Subscribe
    fun onTabChangeEvent(event: ReleaseSuccessEvent) {
        getListData(true, 0)
    }

    override fun onRightClick(view: View?) {
        super.onRightClick(view)
        startVerifyActivity(CarPeopleListActivity::class.java, Intent().putExtra("type",intent.getStringExtra("type")))
    }

    private fun initView() {
        if (intent.getStringExtra("type").equals("1")) {
            setTitleName("车找人")
        }else{
            setTitleName("人找车")
        }
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        setRightName(R.string.my_release)
        setLineIsShow(false)
        // Kept so checkEmpty can attach it whenever a response leaves the adapter with no items.
        emptyView = setEmptyView(0, getString(R.string.no_data))
        mListAdapter = CarPeopleAdapter(ArrayList())
        var type = TextUtil.replaceEmpty2(intent.getStringExtra("type"))
        mListAdapter.refreshType(type)
        mListAdapter.addChildClickViewIds(R.id.address_del_img)
        mListAdapter.addChildClickViewIds(R.id.address_edit_img)
        mListAdapter.addChildClickViewIds(R.id.item_address_layout)
        mListAdapter.addChildClickViewIds(R.id.iv_phone)
        mListAdapter.addChildClickViewIds(R.id.navigation_to_go01)

        findViewById<RecyclerView>(R.id.base_recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.base_recyclerView).adapter = mListAdapter
        // Load-more stays off until a successful response shows that more items exist than the
        // pages loaded so far.
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(false)
        // Pull-down asks for page 1 with is_show false; the delay given to finishRefresh covers
        // only the time spent starting the request, and onEnd calls finishRefresh again.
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
            // For example, if starting the request took 40 ms the indicator closes after 1000 ms;
            // onEnd also calls finishLoadMore.
            reLayout?.finishLoadMore(result)

        }
        // Acts on the phone icon and navigation button of row i; taps on the other registered
        // child ids do nothing here.
        mListAdapter.setOnItemChildClickListener { adapter, view, i ->
            var m : PersonPinDataItem = mListAdapter.getItem(i)
            when(view!!.id){

                R.id.iv_phone -> {
                    // A mobile that TextUtil.isNull rejects shows a toast instead of asking for
                    // the call permission.
                    if (TextUtil.isNull(m.mobile)){
                        ToastUtils.showShort("暂无电话")
                    }else{
                        // The call is placed only after CALL_PHONE is granted; a denial does
                        // nothing.
                        PermissionUtils.permission(Manifest.permission.CALL_PHONE).callback(object : PermissionUtils.FullCallback{
                            override fun onGranted(granted: MutableList<String>?) {
                                TelUtils.call(context, m.mobile)
                            }

                            override fun onDenied(deniedForever: MutableList<String>?, denied: MutableList<String>?) {

                            }
                        }).request()
                    }


                }
                R.id.navigation_to_go01 -> {
                    // Start place, weidu and jingdu each pass through TextUtil.replaceEmpty2
                    // before going to the navigation helper.
                    MapNavigationUtil.startNavigation(context, TextUtil.replaceEmpty2(m.start_place), TextUtil.replaceEmpty2(m.weidu), TextUtil.replaceEmpty2(m.jingdu))
                }

            }
        }

    }

    fun initData() {
        id = TextUtil.replaceEmpty2(intent.getStringExtra("normal_params"))
        getListData(true, 0)
    }


    private inner class ListCallback() : AsyCallBack<PersonPinListResult>() {

        /**
         * type 0 means page 1 was requested, so the list is replaced; any other value appends.
         * Load-more stays enabled while current_page * per_page < total: page 2 with per_page 10
         * and total 25 gives 20 < 25 (on), page 3 gives 30 (off).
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
                // A non-success code leaves the list and loadedPage unchanged and shows the server
                // toast.
                ToastUtils.showShort(toast)
            }
        }

        /**
         * Closes both indicators whichever gesture started the request, then shows the empty view
         * if nothing is listed.
         */
        override fun onEnd(toast: String?, type: Int) {
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishLoadMore()
            checkEmpty()
        }

    }

    /**
     * type 0 restarts at page 1; any other value asks for loadedPage + 1, so retrying after a
     * failed load-more asks for the same page again.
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
     * Only when the adapter holds no items is its data reset and the stored empty view attached.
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
