/*
 * Shows a statistics detail screen in one of two sections, chosen by the child_position extra,
 * each with two tabs. The section and tab decide which pie-chart request and which paged list
 * request run. The month and item selectors update current_params01 and current_params, then
 * initData reruns the chart request for the current section and tab. The chart request's onEnd
 * then reloads list page 1 through getData, or initData loads the list directly where there is no
 * chart. List responses apply only while isShown still matches their section and tab, and they
 * update loadedPage and the load-more switch.
 */
package com.lc.whpskjapp.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.DataStatisticsDetailListAdapter
import com.lc.whpskjapp.api.DataStatisticsDetailListPost
import com.lc.whpskjapp.api.FWHSDataStatisticsDetailListPost
import com.lc.whpskjapp.api.FWSCDataStatisticsDetailListPost
import com.lc.whpskjapp.api.HuiShouZhuTopPost
import com.lc.whpskjapp.api.ShengChanFenTopPost
import com.lc.whpskjapp.api.ShengChanZhuTopPost
import com.lc.whpskjapp.api.VehicleDataListPost
import com.lc.whpskjapp.api.ZHSDataStatisticsDetailListPost
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.bean_entity.CarriageDataItem
import com.lc.whpskjapp.bean_entity.PieChartItem
import com.lc.whpskjapp.bean_entity.picker.PayTypeItem
import com.lc.whpskjapp.bean_entity.picker.PickerType
import com.lc.whpskjapp.configs.AreaTypes
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.httpresult.CarriageDataListResult
import com.lc.whpskjapp.httpresult.DataStatisticsDetailListResult
import com.lc.whpskjapp.httpresult.ShengChanFenTopResult
import com.lc.whpskjapp.interfaces.OnItemViewClickCallBack
import com.lc.whpskjapp.utils.DataList
import com.lc.whpskjapp.utils.DateTimeUtils
import com.lc.whpskjapp.utils.PercentUtils
import com.lc.whpskjapp.utils.PickerViewTool
import com.lc.whpskjapp.utils.PieChartTool
import com.lc.whpskjapp.utils.Utils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zcx.helper.http.AsyCallBack

import java.util.Date

class DataStatisticsDetailActivity : BaseActivity() {

    /**
     * Section read from the launching intent in initViews, defaulting to 1. Only 1 and 2 lead to
     * requests in initData and getData; any other value leaves the screen without data.
     */
    private var child_position: Int = 0

    /**
     * Month filter, set to the current month in initViews and replaced by the month picker. It is
     * sent as year_month with every chart and list request.
     */
    var current_params01 = ""
    /**
     * Id of the item chosen in the right-hand selector. Only the TAB1 requests send it, as
     * fram_id. It stays empty until a type 0 VehicleDataListPost response or a picker choice sets
     * it.
     */
    var current_params = ""
    val TAB1 = 0
    val TAB2 = 1
    /**
     * Current tab, changed only in onClick. Together with child_position it picks the request, the
     * adapter type and which list response is accepted.
     */
    private var tab = TAB1
    private var emptyView: View? = null
    private var emptyImg: ImageView? = null
    private var emptyTv: TextView? = null
    /**
     * Created in initViews. getData calls setCurrent_type on it, so initViews must run before the
     * first initData.
     */
    private lateinit var mListAdapter: DataStatisticsDetailListAdapter
    /**
     * Selector options. Each successful VehicleDataListPost response replaces them, and
     * onRightClick and showPicker read them.
     */
    var data_list: List<CarriageDataItem> = ArrayList()
    /**
     * Response type 0 only applies a default selection: the first item's id and its title. Type 1
     * comes from onRightClick and opens the picker on the fresh list. An empty list in a type 0
     * response keeps the previous selection.
     */
    private val vehicleDataListPost = VehicleDataListPost(object : AsyCallBack<CarriageDataListResult>() {
        override fun onSuccess(toast: String, type: Int, result: CarriageDataListResult) {
            if (result.code == HttpCodes.SUCCESS) {
                data_list = result.data
                if (type == 0) {
                    if (data_list != null && data_list!!.size > 0) {
                        current_params = data_list[0].id
                        findViewById<TextView>(R.id.right_selector)
                            .text = (data_list!![0]).title
                    }
                } else if (type == 1) {
                    showPicker()
                }
            }
        }

    })
    /**
     * Builds one picker row per item. For type 0 the item id is the first argument and the title
     * the second; any other type gives rows of empty strings. A null list throws at the !!
     * assertion.
     */
    private fun toPayTypeItems(data: List<CarriageDataItem>?, type: Int): ArrayList<PayTypeItem> {
        var list = ArrayList<PayTypeItem>()
        for (i in 0 until data!!.size) {

            val paytypeString: String = if (type == 0) {
                data[i].title
            } else {
                "";
            }
            val paytypeString2: String = if (type == 0) {
                data[i].id
            } else {
                "";
            }
            list.add(
                if (type == 0) PayTypeItem(
                    paytypeString2,
                    paytypeString
                ) else PayTypeItem(
                    paytypeString2,
                    paytypeString
                )
            )
        }

        return list
    }

    /**
     * Chart request for section 1, TAB1, filtered by month and by the selected item. Its onEnd
     * reloads list page 1 with a loading indicator, so each chart request from initData is
     * followed by a fresh list load.
     */
    private val huiShouZhuTopPost = HuiShouZhuTopPost(object : AsyCallBack<ShengChanFenTopResult>() {
        override fun onEnd(toast: String, type: Int) {
            getData(0, true)
        }
        override fun onSuccess(
            toast: String,
            type: Int,
            result: ShengChanFenTopResult
        ) {
            if (result!!.code == HttpCodes.SUCCESS) {
                // A null or empty data list leaves the chart showing whatever it held before,
                // without clearing it.
                if (result.data != null && result.data.size > 0) {
                    PieChartTool.pieChart2(findViewById(R.id.pie_chart),
                        result.data,
                        object : OnChartValueSelectedListener{
                            override fun onValueSelected(e: Entry?, h: Highlight?) {
                                Log.d("i", "onValueSelected: $e")
                                // The highlight's x is the slice index into the slice values.
                                setValues(result.data,h!!.x.toInt())
                            }

                            // Clearing the selection empties the percentage text but keeps it
                            // visible.
                            override fun onNothingSelected() {
                                resetValue()
                            }
                        }
                    )
                }
            }
        }

    })

    /**
     * Chart request for section 1, TAB2. It filters by month only and handles the chart, selection
     * and end the same way as huiShouZhuTopPost.
     */
    private val shengChanZhuTopPost = ShengChanZhuTopPost(object : AsyCallBack<ShengChanFenTopResult>() {
        override fun onEnd(toast: String, type: Int) {
            getData(0, true)
        }
        override fun onSuccess(
            toast: String,
            type: Int,
            result: ShengChanFenTopResult
        ) {
            if (result!!.code == HttpCodes.SUCCESS) {
                if (result.data != null && result.data.size > 0) {
                    PieChartTool.pieChart2(findViewById(R.id.pie_chart),
                        result.data,
                        object : OnChartValueSelectedListener{
                            override fun onValueSelected(e: Entry?, h: Highlight?) {
                                Log.d("i", "onValueSelected: $e")
                                setValues(result.data,h!!.x.toInt())
                            }

                            override fun onNothingSelected() {
                                resetValue()
                            }
                        }
                    )
                }
            }
        }

    })
    /**
     * Chart request for section 2, TAB2. Section 2, TAB1 has no chart request, so initData loads
     * its list directly.
     */
    private val shengChanFenTopPost = ShengChanFenTopPost(object : AsyCallBack<ShengChanFenTopResult>() {

        override fun onEnd(toast: String, type: Int) {
            getData(0, true)
        }
        override fun onSuccess(
            toast: String,
            type: Int,
            result: ShengChanFenTopResult
        ) {
            if (result!!.code == HttpCodes.SUCCESS) {
                if (result.data != null && result.data.size > 0) {
                    PieChartTool.pieChart2(findViewById(R.id.pie_chart),
                        result.data,
                        object : OnChartValueSelectedListener{
                            override fun onValueSelected(e: Entry?, h: Highlight?) {
                                Log.d("i", "onValueSelected: $e")
                                setValues(result.data,h!!.x.toInt())
                            }

                            override fun onNothingSelected() {
                                resetValue()
                            }
                        }
                    )
                }
            }
        }

    })


    // Last page that reached the list; a load-more asks for the one after it.
    private var loadedPage = 1

    /**
     * List request for section 1, TAB2, which uses adapter type 1 and filters by month only.
     */
    private val dataStatisticsDetailListPost = DataStatisticsDetailListPost(object : AsyCallBack<DataStatisticsDetailListResult>() {
        override fun onSuccess(
            toast: String,
            type: Int,
            result: DataStatisticsDetailListResult
        ) {
            // The isShown check drops a response if the user has since switched section or tab, so
            // it cannot overwrite another tab's list. Load-more stays on while the pages loaded so
            // far cover fewer than total rows. Page 2 with per_page 10 and total 25 gives 20 < 25,
            // so it stays enabled; page 3 gives 30, so it is disabled.
            if (result!!.code == HttpCodes.SUCCESS && isShown(1, TAB2)) {
                loadedPage = result.data.current_page
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                    .setEnableLoadMore(result!!.data.current_page * result!!.data.per_page < result!!.data.total)

                // Type 0 is a first load or refresh and replaces the rows; load-more responses
                // append to them.
                if (type == 0) {
                    mListAdapter.setNewData(result.data.data)
                } else {
                    mListAdapter.addData(result.data.data)
                }
            }
        }

        // Stops both the refresh and load-more indicators, whichever one started the request.
        override fun onEnd(toast: String, type: Int) {
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        }

    })
    /**
     * List request for section 1, TAB1, which uses adapter type 0 and also filters by fram_id.
     */
    private val zhsDataStatisticsDetailListPost = ZHSDataStatisticsDetailListPost(object : AsyCallBack<DataStatisticsDetailListResult>() {
        override fun onSuccess(
            toast: String,
            type: Int,
            result: DataStatisticsDetailListResult
        ) {
            // Accepted only for section 1, TAB1. Paging and load-more follow the same rules as
            // dataStatisticsDetailListPost.
            if (result!!.code == HttpCodes.SUCCESS && isShown(1, TAB1)) {
                loadedPage = result.data.current_page
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                    .setEnableLoadMore(result!!.data.current_page * result!!.data.per_page < result!!.data.total)

                if (type == 0) {
                    mListAdapter.setNewData(result.data.data)
                } else {
                    mListAdapter.addData(result.data.data)
                }
            }
        }

        override fun onEnd(toast: String, type: Int) {
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        }

    })
    /**
     * List request for section 2, TAB2, which uses adapter type 3 and filters by month only.
     */
    private val fwsCDataStatisticsDetailListPost = FWSCDataStatisticsDetailListPost(object : AsyCallBack<DataStatisticsDetailListResult>() {
        override fun onSuccess(
            toast: String,
            type: Int,
            result: DataStatisticsDetailListResult
        ) {
            // Accepted only for section 2, TAB2.
            if (result!!.code == HttpCodes.SUCCESS && isShown(2, TAB2)) {
                loadedPage = result.data.current_page
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                    .setEnableLoadMore(result!!.data.current_page * result!!.data.per_page < result!!.data.total)

                if (type == 0) {
                    mListAdapter.setNewData(result.data.data)
                } else {
                    mListAdapter.addData(result.data.data)
                }
            }
        }

        override fun onEnd(toast: String, type: Int) {
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        }

    })
    /**
     * List request for section 2, TAB1, which uses adapter type 2 and filters by month and
     * fram_id.
     */
    private val fwhsDataStatisticsDetailListPost = FWHSDataStatisticsDetailListPost(object : AsyCallBack<DataStatisticsDetailListResult>() {
        override fun onSuccess(
            toast: String,
            type: Int,
            result: DataStatisticsDetailListResult
        ) {
            // Accepted only for section 2, TAB1.
            if (result!!.code == HttpCodes.SUCCESS && isShown(2, TAB1)) {
                loadedPage = result.data.current_page
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                    .setEnableLoadMore(result!!.data.current_page * result!!.data.per_page < result!!.data.total)

                if (type == 0) {
                    mListAdapter.setNewData(result.data.data)
                } else {
                    mListAdapter.addData(result.data.data)
                }
            }
        }

        override fun onEnd(toast: String, type: Int) {
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        }

    })

    /**
     * True when the given section and tab are the ones on screen now. Each list callback passes
     * the pair its own request belongs to.
     */
    private fun isShown(position: Int, tabIndex: Int): Boolean =
        child_position == position && tab == tabIndex

    /**
     * Called when no slice is selected: the percentage text becomes empty rather than hidden.
     */
    fun resetValue() {
        findViewById<TextView>(R.id.high_light_value_tv).text = ""
        findViewById<TextView>(R.id.high_light_value_tv).visibility = View.VISIBLE
    }

    /**
     * Uses the slice index as position into PercentUtils.getRealXValues for the same chart data,
     * casts that value to String, formats it as a percentage and shows it. position must be a
     * valid index into that list.
     */
    fun setValues(param: List<PieChartItem>, position: Int) {
        var percent =
            PercentUtils.format(PercentUtils.getRealXValues(param)[position] as String)
        findViewById<TextView>(R.id.high_light_value_tv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.high_light_value_tv).text = percent
    }

    /**
     * Order matters: initViews reads child_position and builds the adapter that initData's list
     * requests use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_statistics_detail)
        setLeftTitleName(getString(R.string.data_statistics))
        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.main_color)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)
        initViews()
        initData()
    }

    /**
     * Type 0 resets the page to 1; any other type asks for the page after the last one loaded. For
     * example, two load-mores after a refresh request pages 2 and 3.
     */
    fun getData(type: Int, show: Boolean) {
        // Each section and tab pair picks its own request object and adapter layout type. Only the
        // TAB1 requests send fram_id.
        when (child_position) {
            1 -> {
                if (tab == TAB1) {
                    mListAdapter.setCurrent_type(0)
                    zhsDataStatisticsDetailListPost.page = if (type == 0) 1 else (1 + loadedPage)
                    zhsDataStatisticsDetailListPost.year_month = current_params01
                    zhsDataStatisticsDetailListPost.fram_id = current_params
                    zhsDataStatisticsDetailListPost.execute(show, type)
                } else {
                    mListAdapter.setCurrent_type(1)
                    dataStatisticsDetailListPost.page = if (type == 0) 1 else (1 + loadedPage)
                    dataStatisticsDetailListPost.year_month = current_params01
                    dataStatisticsDetailListPost.execute(show, type)
                }
            }
            2 -> {
                if (tab == TAB1) {
                    mListAdapter.setCurrent_type(2)
                    fwhsDataStatisticsDetailListPost.page =
                        if (type == 0) 1 else (1 + loadedPage)
                    fwhsDataStatisticsDetailListPost.year_month = current_params01
                    fwhsDataStatisticsDetailListPost.fram_id = current_params
                    fwhsDataStatisticsDetailListPost.execute(show, type)
                } else {
                    mListAdapter.setCurrent_type(3)
                    fwsCDataStatisticsDetailListPost.page =
                        if (type == 0) 1 else (1 + loadedPage)
                    fwsCDataStatisticsDetailListPost.year_month = current_params01
                    fwsCDataStatisticsDetailListPost.execute(show, type)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Starts the chart request for the current section and tab, and its onEnd loads list page 1.
     * Section 2, TAB1 has no chart, so page 1 is requested directly. Runs at start, on
     * pull-to-refresh, on a tab or month change and after an item is picked.
     */
    fun initData() {
        when (child_position) {
            1 -> {
                if (tab == TAB1) {
                    huiShouZhuTopPost.fram_id = current_params
                    huiShouZhuTopPost.year_month = current_params01
                    huiShouZhuTopPost.execute()
                } else {
                    shengChanZhuTopPost.year_month = current_params01
                    shengChanZhuTopPost.execute()
                }
            }
            2 -> {
                if (tab == TAB1) {
                    getData(0, true)
                } else {
                    shengChanFenTopPost.year_month = current_params01
                    shengChanFenTopPost.execute()
                }
            }
            else -> {

            }
        }
    }

    /**
     * Throttled by Utils.notFastClick. If options are already loaded the picker opens at once.
     * Otherwise the list is fetched with type 1, and its success handler opens the picker.
     */
    override fun onRightClick(view: View?) {
        super.onRightClick(view)
        if (!Utils.notFastClick()) return
        if (data_list.size > 0) {
            showPicker()
        } else {
            vehicleDataListPost.execute(1)
        }
    }

    /**
     * Picking row options1 shows that row's name on the selector, stores its id in current_params
     * and reloads the chart and list. An empty option list shows a toast instead.
     */
    fun showPicker() {
        if (data_list!!.size > 0) {
            PickerViewTool.showSelectPayTypePickerView(
                context, toPayTypeItems(data_list, 0), PickerType.PAYTYPE
            ) { options1, payType, p2 ->
                findViewById<TextView>(R.id.right_selector)
                    .text = toPayTypeItems(data_list, 0)[options1].name
                current_params = toPayTypeItems(data_list, 0)[options1].id.toString()
                initData()
            }
        } else {
            ToastUtils.showLong("暂无可选参数")
        }
    }

    /**
     * Handles the month selector and the two tab buttons. Each change ends in initData, so the
     * chart and list reload with the new filter.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.select_month -> {
                // The date picker runs from DataList.START_DATE to today. The chosen date is
                // stored in current_params01 in the DateTimeUtils.getYYMM format and shown with
                // the section's label.
                PickerViewTool.onShowDatePickerView(
                    context, DataList.START_DATE,
                    DateTimeUtils.getTodayStr(),
                    "date",
                    true,
                    true,
                    false,
                    object : OnItemViewClickCallBack {
                        override fun onItemViewClickCallBack(
                            position: Int,
                            type: String?,
                            obj: Any?
                        ) {
                            // The picker callback passes the chosen Date as obj; any other type
                            // would throw at this cast.
                            val date: Date = obj as Date
                            Log.e("ClickCallBack date=====", DateTimeUtils.getYYMM(date))
                            current_params01 = DateTimeUtils.getYYMM(date)
                            findViewById<TextView>(R.id.select_month)
                                .text = AreaTypes.getStringByPosition(child_position,current_params01)
                            initData()
                        }
                    }
                )
            }
            // tab is set first because initData reads the field. refreshByTab runs before initData
            // so the right views are already showing when data arrives.
            R.id.tab01 -> {
                tab = TAB1
                refreshByTab(tab)
                initData()
            }
            R.id.tab02 -> {
                tab = TAB2
                refreshByTab(tab)
                initData()
            }
            else -> {

            }
        }
    }

    /**
     * Resets both tab buttons to gray and hides the chart area and the selector, then highlights
     * the chosen tab. The selector shows only on TAB1. The chart area shows on TAB2, and on TAB1
     * only for section 1, which matches where initData makes a chart request.
     */
    private fun refreshByTab(tab: Int) {
        //还原
        findViewById<TextView>(R.id.tab01).setBackgroundResource(
            R.drawable.shape_gray_light_corners25
        )
        findViewById<TextView>(R.id.tab02).setBackgroundResource(
            R.drawable.shape_gray_light_corners25
        )
        findViewById<TextView>(R.id.tab01).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.text_gray
            )
        )
        findViewById<TextView>(R.id.tab02).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.text_gray
            )
        )
        findViewById<LinearLayout>(R.id.pie_chart_views).visibility = View.GONE
        findViewById<TextView>(R.id.right_selector).visibility = View.GONE

        //显示
        when (tab) {
            TAB1 -> {
                findViewById<TextView>(R.id.tab01).setBackgroundResource(
                    R.drawable.shape_maincolor_corners25
                )
                findViewById<TextView>(R.id.tab01).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                findViewById<TextView>(R.id.right_selector).visibility = View.VISIBLE
                if (child_position == 1){
                    findViewById<LinearLayout>(R.id.pie_chart_views).visibility = View.VISIBLE
                }
            }
            TAB2 -> {
                findViewById<TextView>(R.id.tab02).setBackgroundResource(
                    R.drawable.shape_maincolor_corners25
                )
                findViewById<TextView>(R.id.tab02).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                findViewById<LinearLayout>(R.id.pie_chart_views).visibility = View.VISIBLE
            }
        }
        // The sub-title depends on both the section and the tab.
        findViewById<TextView>(R.id.child_title_tv)
            .text = AreaTypes.getChildTitleStringByPosition(child_position,tab)
    }

    /**
     * Reads the section and sets the month to today before anything that uses them, then builds
     * the list, its adapter and the refresh handlers. Load-more starts disabled, and only a list
     * response with more rows turns it on.
     */
    fun initViews() {
        child_position = intent.getIntExtra("child_position", 1)
        current_params01 = DateTimeUtils.getTodayYYYYMM()
        findViewById<TextView>(R.id.select_month)
            .text = AreaTypes.getStringByPosition(child_position,current_params01)
        PieChartTool.setNoDataSetting(findViewById(R.id.pie_chart))
        refreshByTab(tab)
        val inflater = LayoutInflater.from(context)
        emptyView = inflater.inflate(R.layout.empty_data_layout, null)
        emptyTv = emptyView?.findViewById(R.id.empty_data_message_tv)
        emptyImg = emptyView?.findViewById(R.id.empty_data_message_img)
        emptyTv?.text = "亲还没有记录哦~"

        findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(
            LinearLayoutManager(this)
        )
        mListAdapter =
            DataStatisticsDetailListAdapter(ArrayList())
        mListAdapter.setHasStableIds(true)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mListAdapter
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)
        // Pull-to-refresh reruns initData. finishRefresh gets the time the initData call took as
        // its delay, and the list request's onEnd also stops the refresh.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener { reLayout: RefreshLayout ->
            val start: Long = System.currentTimeMillis()
            initData()
            val finish: Long = System.currentTimeMillis()
            val time = (finish - start).toInt()
            reLayout.finishRefresh(time)
        }
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener { reLayout ->
            val start = System.currentTimeMillis()
            // Load-more asks for the next page without a loading dialog, and finishLoadMore waits
            // at least 1000 ms.
            getData(1, false)
            val finish = System.currentTimeMillis()
            val time = (finish - start).toInt()
            reLayout.finishLoadMore(if (time > 1000) time else 1000)
        }
    }
}
