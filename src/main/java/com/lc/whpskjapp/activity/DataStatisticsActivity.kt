/*
 * A statistics screen with a line-chart page and a pie-chart page in a pager that cannot be
 * swiped, switched by two tab buttons, plus a filter selector in the title bar. The "area_types"
 * intent extra picks the mode: 1 (also the default) lists organization items in a
 * SelectParamsDialog, and any other value lists vehicle items in a picker. Each list is requested
 * on the first right-click with request type 1, then cached in a field so later clicks skip the
 * request. A chosen value goes out on EventBus as a DataStatisticsEvent with the current tab, so
 * the chart fragments get it without holding a reference to this activity.
 */
package com.lc.whpskjapp.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.BaseFragmentAdapter
import com.lc.whpskjapp.api.OrganizationDataListPost
import com.lc.whpskjapp.api.VehicleDataListPost
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.bean_entity.CarriageDataItem
import com.lc.whpskjapp.bean_entity.picker.PayTypeItem
import com.lc.whpskjapp.bean_entity.picker.PickerType
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.dialog.SelectParamsDialog
import com.lc.whpskjapp.eventbus.DataStatisticsEvent
import com.lc.whpskjapp.fragment.LineChartFragment
import com.lc.whpskjapp.fragment.PieChartFragment
import com.lc.whpskjapp.httpresult.CarriageDataListResult
import com.lc.whpskjapp.utils.PickerViewTool
import com.lc.whpskjapp.utils.Utils
import com.zcx.helper.http.AsyCallBack
import kotlinx.android.synthetic.main.activity_line_chart.*

import org.greenrobot.eventbus.EventBus

class DataStatisticsActivity : BaseActivity() {

    private val fragments = mutableListOf<Fragment>()

    private lateinit var titles: Array<out String>
    /**
     * Set both by the tab buttons and by onPageSelected, and sent with every DataStatisticsEvent.
     */
    private var tab = 0  // 当前页签，默认为0
    /**
     * Created on first use and then reused, so its callbacks keep writing into this activity's
     * fields.
     */
    private var selectParamsDialog: SelectParamsDialog? = null
    private lateinit var adapter: BaseFragmentAdapter

    /**
     * Vehicle items, empty until vehicleDataListPost succeeds; a non-empty list lets showPicker
     * open without a request.
     */
    var data_list: MutableList<CarriageDataItem> = mutableListOf()
    private lateinit var paramsTv: TextView
    /**
     * Id of the current filter choice, kept as a string because it is sent as-is in each event.
     */
    private var current_params01 = ""

    /**
     * True only when area_types is 1; it decides which list and which selector onRightClick uses.
     */
    private var isArea = false
    private var area_types: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_line_chart)
        setLeftTitleName(getString(R.string.data_statistics))
        setTitleBackground(R.color.main_color)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)
        setLineIsShow(false)
        initViews()
        // Highlights the first tab at start, matching the pager's initial page 0.
        this.refreshByTab(0)
    }

    fun showBottomParamsDialog(list: List<PayTypeItem>) {
        // The dialog is built from the list passed on the first call and then kept.
        if (this.selectParamsDialog == null) {
            this.selectParamsDialog = object : SelectParamsDialog(context, list, "厂区") {
                override fun onChooseParams(param_ids: String?, param_names: String?) {
                    paramsTv.text = param_names
                    current_params01 = "$param_ids"
                    // Fragments subscribed to DataStatisticsEvent receive the chosen ids together
                    // with the current tab.
                    EventBus.getDefault().post(DataStatisticsEvent(current_params01, tab))
                }

                override fun onChooseParams(item: PayTypeItem?) {}
            }
        }
        if (this.selectParamsDialog!!.isShowing == false) {
            this.selectParamsDialog!!.show()
        }
    }

    var organization_data_list: MutableList<PayTypeItem> = mutableListOf() //厂区列表数据

    override fun onRightClick(view: View?) {
        super.onRightClick(view)
        // Returns early when Utils.notFastClick reports a repeated tap.
        if(!Utils.notFastClick()) return
        if (isArea) {
            if (this.organization_data_list.size > 0) {
                this.showBottomParamsDialog(this.organization_data_list)
            } else {
                // Type 1 makes the callback open the dialog once data arrives; if the result is
                // empty, the cache stays empty and the next tap requests again.
                organizationDataListPost.execute(1)
            }
        } else {
            if (this.data_list.size > 0) {
                this.showPicker()
            } else {
                vehicleDataListPost.execute(1)
            }
        }
    }

    /**
     * 获取厂区信息
     */
    private val organizationDataListPost = OrganizationDataListPost(object: AsyCallBack<CarriageDataListResult>() {
        override fun onSuccess(toast: String, type: Int, result: CarriageDataListResult) {
            if (result.code == HttpCodes.SUCCESS) {
                val data = result.data
                organization_data_list = toPayTypeItems(data, 0)

                // With any other type the list is only cached, not shown.
                if (type == 1) { // 筛选
                    showBottomParamsDialog(organization_data_list)
                }
            }
        }
    })

    /**
     * 获取车厢装载量
     */
    private val vehicleDataListPost = VehicleDataListPost(object: AsyCallBack<CarriageDataListResult>() {
        override fun onSuccess(toast: String, type: Int, result: CarriageDataListResult) {
            if (result.code == HttpCodes.SUCCESS) {
                // Replaces the cache with the server's list, even if that list is empty.
                data_list = result.data
                // Type 0 preselects the first vehicle and shows its title, but posts no event.
                if (type == 0) {
                    if (data_list != null && data_list!!.size > 0) {
                        current_params01 = data_list!![0].id
                        val params01 = findViewById<TextView>(R.id.right_selector)
                        params01.text = data_list!![0].title
                    }
                } else if (type == 1) { // 筛选
                    showPicker()
                }
            }
        }
    })

    fun showPicker() {
        // Fixed at 0, so the branch inside the picker callback always runs.
        var type = 0
        if (data_list!!.size > 0) {
            PickerViewTool.showSelectPayTypePickerView(context, this.toPayTypeItems(data_list, type), PickerType.PAYTYPE
            ) { options1, option2, options3 ->
                if (type == 0) {
                    val tvPicker = findViewById<View>(R.id.right_selector) as TextView
                    // The list is rebuilt from data_list in the same order, so options1 indexes
                    // the same item; for example, options1 = 2 gives data_list[2].title.
                    tvPicker.text = this.toPayTypeItems(data_list, type)[options1].name
                    current_params01 = "" + this.toPayTypeItems(data_list, type)[options1].id
                    EventBus.getDefault().post(DataStatisticsEvent(current_params01, tab))
                }
            }
        } else {
            ToastUtils.showLong("暂无可选参数")
        }
    }

    /**
     * Maps each item to PayTypeItem(id, title) in input order, and both modes take the same fields
     * when type is 0; an empty input gives an empty list.
     */
    private fun toPayTypeItems(data: List<CarriageDataItem>, type: Int): ArrayList<PayTypeItem> {
        val payTypeList: ArrayList<PayTypeItem> = ArrayList<PayTypeItem>()
        var id: String = ""
        var name: String = ""
        for (i in 0 until data.size) {
            if (type == 0) {
                if (isArea) {
                    id = data[i].id
                    name = data[i].title
                } else {
                    id = data[i].id
                    name = data[i].title
                }
            }
            payTypeList.add(if (type == 0) PayTypeItem(id, name) else PayTypeItem(id, name))
        }
        return payTypeList
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.tab01 -> {
                this.tab = 0
                // Moving the pager also triggers onPageSelected, which sets the tab and restyles
                // again with the same value.
                this.refreshByTab(0)
                viewpager.setCurrentItem(this.tab)
            }
            R.id.tab02 -> {
                this.tab = 1
                this.refreshByTab(1)
                viewpager.setCurrentItem(this.tab)
            }
        }
    }

    /**
     * 根据tab刷新样式
     */
    private fun refreshByTab(tab: Int) {
        // Both tabs are reset first, so only the selected one keeps the stroke; a tab value other
        // than 0 or 1 leaves neither highlighted.
        tab01.setBackgroundResource(R.drawable.shape_gray_light_corners25)
        tab02.setBackgroundResource(R.drawable.shape_gray_light_corners25)
        when (tab) {
            0 -> tab01.setBackgroundResource(R.drawable.shape_main_stroke)
            1 -> tab02.setBackgroundResource(R.drawable.shape_main_stroke)
        }
    }

    private fun initViews() {
        // A missing extra defaults to 1, which selects area mode.
        area_types = intent.getIntExtra("area_types", 1)
        isArea = if (area_types == 1) true else false

        paramsTv = findViewById(R.id.right_selector)
        findViewById<TextView>(R.id.right_selector).visibility = View.VISIBLE

        titles = context.resources.getStringArray(R.array.chart_tab)
        fragments.clear()
        // The fragment order fixes the tab indices: 0 is the line chart and 1 is the pie chart.
        fragments.add(LineChartFragment.newInstance(area_types))
        fragments.add(PieChartFragment.newInstance(area_types))
        viewpager.setNoScroll(true) // 禁止左右滑动切换

        // The limit is taken from the number of titles; with two titles, neither fragment is
        // destroyed when it is off-screen.
        viewpager.offscreenPageLimit = titles.size
        adapter = BaseFragmentAdapter(this, supportFragmentManager, fragments, titles)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Keeps tab in step when the page changes through setCurrentItem.
                tab = position
                refreshByTab(tab)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        viewpager.adapter = adapter
    }
}
