/*
 * Home screen that, once its view exists, builds the header, a grid of shortcut entries and a
 * paged two-column goods list, shows a location-permission notice and checks for a newer app
 * version. Goods data flows from getListData through listPost, whose callback replaces or appends
 * adapter data depending on the type passed through execute, updates loadedPage and decides
 * whether load-more stays enabled. EventBus delivers city updates and login changes between
 * registration in onViewCreated and unregistration in onDestroy. initViews must run before any
 * list response or login event arrives, because it creates the lateinit adapters those handlers
 * use.
 */
package com.lc.whpskjapp.fragment_chapter02

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.MyApplication
import com.lc.whpskjapp.R
import com.lc.whpskjapp.activity_chapter01.CityChooseActivity
import com.lc.whpskjapp.activity_chapter01.MessageListActivity
import com.lc.whpskjapp.activity_chapter02.AutomobileMaintenanceActivity
import com.lc.whpskjapp.activity_chapter02.GoodsDetailActivity
import com.lc.whpskjapp.activity_chapter02.IWantBuyCarActivity
import com.lc.whpskjapp.activity_chapter02.ParkCrpoolingActivity2
import com.lc.whpskjapp.activity_chapter02.PullingGoodsListActivity
import com.lc.whpskjapp.activity_chapter02.RecruitDriversListActivity
import com.lc.whpskjapp.activity_chapter02.SafeDrivingForNovicesActivity
import com.lc.whpskjapp.adapter.ImageNetAdapter
import com.lc.whpskjapp.adapter.basequick.mall_goods.HomeBottomGoodsAdapter
import com.lc.whpskjapp.adapter.basequick.mall_goods.KingKongDistrictAdapter
import com.lc.whpskjapp.api.IndexBanbenPost
import com.lc.whpskjapp.base.BaseFragment
import com.lc.whpskjapp.bean_entity.BannerItem
import com.lc.whpskjapp.bean_entity.HomeGoodsItem
import com.lc.whpskjapp.bean_entity.LatLng
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.HomeIndexPost
import com.lc.whpskjapp.dialog.AffirmSingleDialog
import com.lc.whpskjapp.dialog.ConfirmDialog
import com.lc.whpskjapp.eventbus.MyLoginEvent
import com.lc.whpskjapp.eventbus.PermissionNoticeDialogEvent
import com.lc.whpskjapp.httpresult.HomeIndexResult
import com.lc.whpskjapp.httpresult.IndexBanbenResult
import com.lc.whpskjapp.utils.DataList
import com.lc.whpskjapp.utils.LoginUtil
import com.lc.whpskjapp.utils.PermissionGenUtils
import com.lc.whpskjapp.utils.TextUtil
import com.lc.whpskjapp.utils.Y
import com.lc.whpskjapp.view.my_views.GoodListTopTitleView2
import com.lc.whpskjapp.view.my_views.SystemTopStatusBarView
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.util.UtilApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class HomeFragment : BaseFragment(), View.OnClickListener {
    private lateinit var bannerAdapter: ImageNetAdapter

    override fun layoutId(): Int {
        return R.layout.fragment_home_layout
    }

    /**
     * Builds a new adapter from the list on every call, replacing the previous one. The list
     * callback calls it on each successful response, including load-more pages. Both lookups use
     * !!, so the caller must make sure the view exists.
     */
    fun setBannerData(list: List<BannerItem>) {
        bannerAdapter = ImageNetAdapter(context, list)
        view?.findViewById<Banner<BannerItem, ImageNetAdapter>>(R.id.item_home_banner)!!.setAdapter(bannerAdapter)
        view?.findViewById<Banner<BannerItem, ImageNetAdapter>>(R.id.item_home_banner)!!.setIndicator(RectangleIndicator(context))
    }

    /**
     * The order matters: initViews creates the adapters before EventBus registration, and
     * registration can deliver a sticky login event at once. The isRegistered check keeps a second
     * onViewCreated on the same fragment instance from registering it twice.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyApplication.getInstance().initThirds()

        initViews()            //view初始化
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initHomeData()            //初始化首页数据

        // This flag is only logged; the notice's visibility depends on isPermission alone.
        val isNoDispPermiDialog = MyApplication.basePreferences.isRefuseLocation()
        val isPermission = PermissionGenUtils.isLocationPermission(requireContext())
        Y.e("isPermission$isPermission")
        Y.e("isRefuse$isNoDispPermiDialog")
        //动态申请定位权限通知对话框
        this.view?.findViewById<LinearLayout>(R.id.permission_notice_dialog)!!.visibility = if (isPermission) View.GONE else View.VISIBLE

        // The listeners are attached only while permission is missing. The button just posts an
        // event, so another subscriber performs the actual request.
        if (!isPermission) {
            this.view?.findViewById<TextView>(R.id.get_permission)!!.setOnClickListener {
                EventBus.getDefault().post(PermissionNoticeDialogEvent())
            }
            this.view?.findViewById<ImageView>(R.id.close_permission_dialog)!!.setOnClickListener {//关闭对话框
                this.view?.findViewById<LinearLayout>(R.id.permission_notice_dialog)!!.visibility = View.GONE
            }
        }

        //检测版本
        indexBanbenPost.execute()
    }

    private var affirmDialog: ConfirmDialog? = null

    //判断是否安装了指定包名的应用
    fun isAvilible(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        //获取所有已安装程序的包信息
        val pinfos = packageManager.getInstalledPackages(0)
        // Collects every installed package name, then searches that list; returns false when the
        // name is absent.
        val pName = ArrayList<String>()
        for (pinfo in pinfos) {
            pName.add(pinfo.packageName)
        }
        Log.e("isAvilible: ", "pName :$pName" + "packageName:" + packageName)
        return pName.contains(packageName)
    }

    //打开跳转到应用宝app详情页面
    fun launchAppDetail(context: Context?, appPkg: String?, marketPkg: String?) {
        val uri = Uri.parse("market://details?id=com.lc.whpskjapp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // An explicit component sends the intent straight to that package's activity instead of
        // letting the system choose a handler.
        intent.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity")
        startActivity(intent)
    }

    /**
     * 显示需要到APP的通知
     */
    fun showTags(tags: String) {
        // onAffirm is empty, so the dialog only displays the given text.
        object : AffirmSingleDialog(requireContext(), tags) {

            override fun onAffirm() {
            }

        }.show()
    }

    /**
     * Always requests page 1 with type 0, so the response replaces the list rather than appending.
     */
    private fun initHomeData() {
        getListData(false, 0)
    }

    /**
     * Type 0 means refresh from page 1; any other type asks for the page after loadedPage, e.g.
     * loadedPage 3 requests page 4. The same type comes back in onSuccess to choose replace or
     * append.
     */
    private fun getListData(is_show: Boolean, type: Int) {
        if (type == 0) {
            listPost.page = 1
        } else {
            listPost.page = loadedPage + 1
        }
        listPost.execute(is_show, type)
    }

    /**
     * Set from the server's current_page only on success, so a failed load-more leaves it
     * unchanged and the next attempt requests the same page again.
     */
    private var loadedPage = 1

    private val listPost = HomeIndexPost(object : AsyCallBack<HomeIndexResult>() {
        override fun onSuccess(toast: String, type: Int, result: HomeIndexResult) {
            // Skips responses that arrive after the view was destroyed, since the steps below use
            // !! on view lookups.
            if (view == null) return
            if (result.code == HttpCodes.SUCCESS) {
                result.data?.let { body ->
                    //banner图
                    setBannerData(body.banner)
                    val product = body.product
                    loadedPage = product.current_page
                    // Load-more stays on while the items covered so far are fewer than the total:
                    // current_page 2, per_page 10, total 25 gives 20 < 25, so it stays on; page 3
                    // gives 30 < 25, so it turns off.
                    this@HomeFragment.view?.findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout)!!.setEnableLoadMore(product.current_page * product.per_page < product.total)
                    // Uses the size of the page just received; INVISIBLE keeps the title's space
                    // in the layout.
                    this@HomeFragment.view?.findViewById<GoodListTopTitleView2>(R.id.goodListTopTitleView)!!.visibility = if (product.data.size <= 0) View.INVISIBLE else View.VISIBLE
                    // Refresh responses replace the adapter's items; load-more responses are
                    // appended after them.
                    if (type == 0) mListAdapter.setNewInstance(product.data) else mListAdapter.addData(product.data)
                    // Reapplies the current login state so that newly loaded items match it.
                    mListAdapter.refreshLoginStatus(LoginUtil.isLogin())
                }
            } else {
                ToastUtils.showLong(toast)
            }

        }

        override fun onEnd(toast: String, type: Int) {
            // Reveals the goods list that initViews leaves invisible, whatever the response code
            // was.
            this@HomeFragment.view?.findViewById<RecyclerView>(R.id.base_recyclerView)?.visibility = View.VISIBLE
        }
    })

    //定位城市更新
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEvent(cityItem: LatLng?) {
        // A null event is ignored. Otherwise the city name and code are saved, the title is
        // updated and the permission notice is hidden. POSTING runs on the poster's thread.
        if (cityItem != null) {
            MyApplication.basePreferences.saveCity(cityItem.city)
            MyApplication.basePreferences.saveCityCode(cityItem.city_code)
            view?.findViewById<TextView>(R.id.left_title_tv)?.text = cityItem.city
            view?.findViewById<LinearLayout>(R.id.permission_notice_dialog)?.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.left_title_tv -> {
                // The callback only changes the title text; it does not write the city to
                // preferences as onEvent does.
                CityChooseActivity.StartActivity(context) { city ->
                    view?.findViewById<TextView>(R.id.left_title_tv)!!.text = city.toString()
                }
            }

            R.id.right_btn -> {//消息
                startVerifyActivity(MessageListActivity::class.java)
            }
        }
    }

    /**
     * Runs from onViewCreated and needs the view, since every lookup uses !!.
     */
    fun initViews() {
        view?.findViewById<SystemTopStatusBarView>(R.id.systemTopStatusBarView)!!.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        view?.findViewById<TextView>(R.id.topTitleTv)!!.text = getString(R.string.app_name)
        val cityName = MyApplication.basePreferences.readCity()
        view?.findViewById<TextView>(R.id.left_title_tv)!!.text = if (TextUtil.isNull(cityName)) getString(R.string.select_city) else cityName
        view?.findViewById<TextView>(R.id.left_title_tv)!!.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.left_title_tv)!!.setOnClickListener(this)
        view?.findViewById<FrameLayout>(R.id.right_btn)!!.visibility = View.VISIBLE
        view?.findViewById<FrameLayout>(R.id.right_btn)!!.setOnClickListener(this)

        TextUtil.setTextImg(requireContext(), view?.findViewById<TextView>(R.id.left_title_tv), 0, R.drawable.location_icon_black, 5f)

        // Kept invisible until the first list request ends (see onEnd).
        view?.findViewById<RecyclerView>(R.id.base_recyclerView)!!.visibility = View.INVISIBLE
        view?.findViewById<RecyclerView>(R.id.help_recyclerView)!!.layoutManager = GridLayoutManager(context, 3)
        view?.findViewById<RecyclerView>(R.id.help_recyclerView)!!.setHasFixedSize(false)
        view?.findViewById<RecyclerView>(R.id.help_recyclerView)!!.isNestedScrollingEnabled = false
        mKingKongDistrictAdapter = KingKongDistrictAdapter(ArrayList())
        // Positions 0 and 1 open their screens directly; positions 2 to 5 go through
        // startVerifyActivity; any other position does nothing.
        mKingKongDistrictAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {//汽修导航
                    startActivity(Intent(context, AutomobileMaintenanceActivity::class.java))
                }

                1 -> {//车辆拼场
                    startActivity(Intent(context, ParkCrpoolingActivity2::class.java))
                }

                2 -> {//安全驾车
                    startVerifyActivity(SafeDrivingForNovicesActivity::class.java)
                }

                3 -> {//招司机
                    startVerifyActivity(RecruitDriversListActivity::class.java)
                }

                4 -> {//买车
                    startVerifyActivity(IWantBuyCarActivity::class.java)
                }

                5 -> {//拉货
                    startVerifyActivity(PullingGoodsListActivity::class.java)
                }
            }
        }
        mKingKongDistrictAdapter.setHasStableIds(true)
        view?.findViewById<RecyclerView>(R.id.help_recyclerView)!!.adapter = mKingKongDistrictAdapter
        mKingKongDistrictAdapter.setNewInstance(DataList.getHomeHelpList(requireContext()))
        view?.findViewById<RecyclerView>(R.id.base_recyclerView)!!.layoutManager = GridLayoutManager(context, 2)
        // Adds the 2-column, 10 dp spacing only once, so the gaps cannot stack if this
        // RecyclerView is set up again.
        if (view?.findViewById<RecyclerView>(R.id.base_recyclerView)!!.itemDecorationCount == 0) {
            view?.findViewById<RecyclerView>(R.id.base_recyclerView)!!.addItemDecoration(GridSpacingItemDecoration(2, ConvertUtils.dp2px(10f), true))
        }
        view?.findViewById<RecyclerView>(R.id.base_recyclerView)!!.setHasFixedSize(false)
        view?.findViewById<RecyclerView>(R.id.base_recyclerView)!!.isNestedScrollingEnabled = false
        mListAdapter = HomeBottomGoodsAdapter(ArrayList<HomeGoodsItem>())
        // Passes the tapped item's id to the detail screen under the "GOODS_ID" extra.
        mListAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(context, GoodsDetailActivity::class.java).putExtra("GOODS_ID", mListAdapter.data[position].id))
        }
        mListAdapter.setHasStableIds(true)
        view?.findViewById<RecyclerView>(R.id.base_recyclerView)!!.adapter = mListAdapter

        view?.findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout)!!.setEnableRefresh(true)
        // Stays off until the first list response decides whether more pages exist.
        view?.findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout)!!.setEnableLoadMore(false)
        view?.findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout)!!.setOnRefreshListener { reLayout: RefreshLayout ->
            val startTime = System.currentTimeMillis()
            // The request is asynchronous, so the measured time covers only starting it. The
            // refresh indicator therefore closes after about 0 ms, not when data arrives.
            initHomeData()
            reLayout.finishRefresh((System.currentTimeMillis() - startTime).toInt())
        }

        view?.findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout)!!.setOnLoadMoreListener { reLayout: RefreshLayout ->
            val startTime = System.currentTimeMillis()
            getListData(false, 1)
            var useTime: Int = (System.currentTimeMillis() - startTime).toInt()
            // Sets a floor of one second on the load-more animation: a measured 3 ms becomes 1000
            // ms, while 1500 ms would stay as it is.
            if (useTime <= 1000) {
                useTime = 1000
            }
            reLayout.finishLoadMore(useTime)
        }
    }

    /**
     * Both adapters are assigned in initViews; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mListAdapter: HomeBottomGoodsAdapter
    private lateinit var mKingKongDistrictAdapter: KingKongDistrictAdapter

    private val indexBanbenPost = IndexBanbenPost(object : AsyCallBack<IndexBanbenResult>() {
        override fun onSuccess(toast: String, type: Int, result: IndexBanbenResult) {
            if (result.code == HttpCodes.SUCCESS) {
                // Prompts only when the server's version is strictly greater, e.g. 12 against an
                // installed 11; equal or lower versions stay silent, and so do failed codes.
                if (result.data.banben > UtilApp.versionCode()) {
                    showUpdateDialog(result.data.url)
                }
            }
        }
    })

    //退出登录更新状态
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: MyLoginEvent) {
        // As a sticky subscriber, this also receives the last posted MyLoginEvent at registration
        // time, which comes after initViews, so mListAdapter exists. Any status other than quit or
        // success is ignored.
        if (event.status == MyLoginEvent.LOGIN_QUIT) {
            mListAdapter.refreshLoginStatus(false)
        } else if (event.status == MyLoginEvent.LOGIN_SUCCESS) {
            mListAdapter.refreshLoginStatus(true)
        }
    }

    /**
     * 销毁时移除订阅
     */
    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here, rather than when the view is destroyed, keeps the subscriber active
        // while the view is gone; the city handler uses view?. for that reason.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Confirming hands the given URL to whichever app handles ACTION_VIEW for it; cancelling does
     * nothing. The dialog is kept in affirmDialog.
     */
    fun showUpdateDialog(url: String) {
        affirmDialog = object : ConfirmDialog(context, "当前有新版本，确定更新吗？") {
            override fun onAffirm() {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }

            override fun onCancel() {
            }
        }
        affirmDialog?.show()
    }
}
