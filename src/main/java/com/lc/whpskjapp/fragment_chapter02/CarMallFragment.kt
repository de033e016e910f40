/*
 * Shows a car-accessories mall screen with a banner, a four-column category grid and a two-column
 * paged goods list, all filled from one shared CarMallIndexPost request. onViewCreated registers
 * with EventBus, builds the views in initViews and asks for page 1. Pull-to-refresh and load-more
 * both go through getListData, which sets the request page from loadedPage before it runs the
 * request. The callback fills the banner and the categories, replaces the goods list for type 0
 * and appends to it otherwise, and turns load-more on or off. Login events and each successful
 * load push the login state into the goods adapter.
 */
package com.lc.whpskjapp.fragment_chapter02

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.activity_chapter02.ClassifyActivity
import com.lc.whpskjapp.activity_chapter02.GoodsDetailActivity
import com.lc.whpskjapp.activity_chapter02.SearchActivity
import com.lc.whpskjapp.adapter.ImageNetAdapter
import com.lc.whpskjapp.adapter.basequick.mall_goods.HomeBottomGoodsAdapter
import com.lc.whpskjapp.adapter.basequick.mall_goods.MallKingKongDistrictAdapter
import com.lc.whpskjapp.base.BaseFragment
import com.lc.whpskjapp.bean_entity.BannerItem
import com.lc.whpskjapp.bean_entity.HomeGoodsItem
import com.lc.whpskjapp.bean_entity.MallKingKongItem
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.configs.SearchHistoryType
import com.lc.whpskjapp.conn_chapter02.CarMallIndexPost
import com.lc.whpskjapp.eventbus.MyLoginEvent
import com.lc.whpskjapp.httpresult.HomeIndexResult
import com.lc.whpskjapp.utils.LoginUtil
import com.lc.whpskjapp.view.my_views.GoodListTopTitleView2
import com.lc.whpskjapp.view.my_views.SystemTopStatusBarView
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.zcx.helper.http.AsyCallBack

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//汽车用品商城页面
class CarMallFragment:BaseFragment(), View.OnClickListener {
    /**
     * Replaced by a new adapter on each successful load, in setBannerData.
     */
    private lateinit var bannerAdapter:ImageNetAdapter
    private lateinit var mMallKingKongDistrictAdapter: MallKingKongDistrictAdapter
    private lateinit var mListAdapter:HomeBottomGoodsAdapter

    override fun layoutId(): Int {
        return R.layout.fragment_car_mall_layout
    }
    /**
     * Builds a new adapter and indicator on every call; it is called only from onSuccess, after
     * the view has been checked to be non-null.
     */
    fun setBannerData(bannerList:List<BannerItem>){
        bannerAdapter= ImageNetAdapter(context,bannerList)
        requireView().findViewById<Banner<BannerItem, ImageNetAdapter>>(R.id.item_home_banner).setAdapter(bannerAdapter)
        requireView().findViewById<Banner<BannerItem, ImageNetAdapter>>(R.id.item_home_banner).setIndicator(RectangleIndicator(context))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Matched by unregister in onDestroyView, so each view lifetime registers once; the sticky
        // subscription also receives the last sticky MyLoginEvent.
        EventBus.getDefault().register(this)
        initViews()
        initHomeData()
    }

    private fun initHomeData() {
        // Type 0 means page 1 and a replaced list, with is_show false.
        getListData(false,0)
    }

    /**
     * One request object is shared by refresh and load-more; its page field is set just before
     * execute, and the type passed to execute is what onSuccess compares with 0.
     */
    private val listPost = CarMallIndexPost(object : AsyCallBack<HomeIndexResult>(){
        override fun onEnd(toast: String?, type: Int) {
            // The goods list hidden in initViews is shown once a request ends, but only while the
            // view still exists.
            val root = view ?: return
            root.findViewById<RecyclerView>(R.id.base_recyclerView).visibility =View.VISIBLE
        }

        override fun onSuccess(
            toast: String?,
            type: Int,
            result: HomeIndexResult
        ) {
            // Responses that arrive after the view is destroyed are dropped here, because the
            // requireView calls below would throw.
            if (view == null) return
            if (result.code ==HttpCodes.SUCCESS) {
                var data = result.data
                if (data != null){
                    // The server's page number, not the requested one, is what the next load-more
                    // builds on.
                    loadedPage = data.product.current_page
                    setBannerData(data.banner)
                    mMallKingKongDistrictAdapter.setNewInstance(data.class_list)
                    var product = data.product
                    var itemList = product.data
                    var total = product.total
                    var current_page = product.current_page//当前页下标
                    var per_page = product.per_page//每页条数
                   //计算还有没有下一页
                    var hasNextPage = (current_page*per_page) < total

                    // For example, current_page 2, per_page 10 and total 25 give 20 < 25, so
                    // load-more stays on; at page 3, 30 is not below 25, so it turns off.
                    requireView().findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(hasNextPage)

                    var dataSize = if (itemList.size>0) 1  else  0
                    // dataSize is 1 or 0 and looks only at this response's items; INVISIBLE keeps
                    // the title's space in the layout.
                    requireView().findViewById<GoodListTopTitleView2>(R.id.goodListTopTitleView).visibility =  if (dataSize == 0)  View.INVISIBLE  else View.VISIBLE
                    // Page 1 replaces the list; a later page is appended to it.
                    if (type == 0) mListAdapter.setNewInstance(product.data) else mListAdapter.addData(product.data)
                    //刷新刷新登录后的布局
                    var flag = LoginUtil.isLogin()
                    // Runs after every load, so newly added items reflect the current login state.
                    mListAdapter.refreshLoginStatus(flag)
                }

            }else{
                // Any non-success code shows the toast text passed to the callback and leaves all
                // lists unchanged.
                ToastUtils.showLong(toast)
            }
        }

    })
    /**
     * Starts at 0 and changes only on a successful response.
     */
    private var loadedPage = 0

    /**
     * Type 0 resets to page 1; any other type asks for the page after the last one loaded, so a
     * failed page is asked for again.
     */
    private fun getListData(is_show: Boolean, type: Int) {
        if (type == 0){//下拉刷新
            listPost.page = 1
        }else{//加载更多
            // For example, with page 3 loaded this asks for page 4.
            listPost.page = loadedPage + 1
        }
        listPost.execute(is_show,type)
    }


    /**
     * The search field and the title layout both open the search screen with goods history; taps
     * on any other view do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.search_et,R.id.title_search_layout->{
                SearchActivity.launchActivity(requireContext(),SearchHistoryType.GOODS)
            }

        }

    }
    fun initViews() {

        requireView().findViewById<SystemTopStatusBarView>(R.id.systemTopStatusBarView).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        requireView().findViewById<TextView>(R.id.topTitleTv).text = getString(R.string.automotive_supplies_mall)
        //    下面是初始化searchEt的属性
        requireView().findViewById<EditText>(R.id.search_et).isCursorVisible = false
        // With focus and the cursor off, a tap does not start text input and goes to onClick
        // instead.
        requireView().findViewById<EditText>(R.id.search_et).isFocusableInTouchMode = false
        requireView().findViewById<EditText>(R.id.search_et).isFocusable = false
        requireView().findViewById<EditText>(R.id.search_et).setOnClickListener(this)
        //    这里也是为了适配没有searchEt的样式,所以给toolBar单独设置监听
        requireView().findViewById<LinearLayout>(R.id.title_search_layout).setOnClickListener(this)

        //列表底部的recyclerView 先隐藏
        requireView().findViewById<RecyclerView>(R.id.base_recyclerView).visibility = View.INVISIBLE
        // Four columns of category items; nested scrolling is turned off below so the grid moves
        // with the outer scrolling layout.
        requireView().findViewById<RecyclerView>(R.id.help_recyclerView).layoutManager = GridLayoutManager(context, 4)
        requireView().findViewById<RecyclerView>(R.id.help_recyclerView).setHasFixedSize(false)
        requireView().findViewById<RecyclerView>(R.id.help_recyclerView).isNestedScrollingEnabled = false
        mMallKingKongDistrictAdapter = MallKingKongDistrictAdapter(mutableListOf<MallKingKongItem>())
        // The tapped category's id is passed on as CLASSIFY_ID.
        mMallKingKongDistrictAdapter.setOnItemClickListener { adapter, view, position ->
            var currenItem = mMallKingKongDistrictAdapter.getItem(position)
            startVerifyActivity(ClassifyActivity::class.java,Intent().putExtra("CLASSIFY_ID",currenItem.id))
        }
        mMallKingKongDistrictAdapter.setHasStableIds(true)
        requireView().findViewById<RecyclerView>(R.id.help_recyclerView).adapter = mMallKingKongDistrictAdapter

        requireView().findViewById<RecyclerView>(R.id.base_recyclerView).layoutManager  = GridLayoutManager(context,2)
        // This check stops a second spacing decoration from being added if initViews runs again on
        // the same RecyclerView; the spacing is 10dp converted to pixels, across two columns.
        if ( requireView().findViewById<RecyclerView>(R.id.base_recyclerView).itemDecorationCount ==0) {
            requireView().findViewById<RecyclerView>(R.id.base_recyclerView).addItemDecoration(
                GridSpacingItemDecoration(2, ConvertUtils.dp2px(10f), true))
        }

        requireView().findViewById<RecyclerView>(R.id.base_recyclerView).setHasFixedSize(false)
        requireView().findViewById<RecyclerView>(R.id.base_recyclerView).isNestedScrollingEnabled = false
        mListAdapter = HomeBottomGoodsAdapter(mutableListOf<HomeGoodsItem>())
        // The tapped goods item's id is passed on as GOODS_ID.
        mListAdapter.setOnItemClickListener { _, _, position ->
            val mIntent = Intent(context, GoodsDetailActivity::class.java)
            // Position indexes the adapter's current data, which each load replaces or extends.
            val currentItem =  mListAdapter.data[position]
            startActivity(mIntent.putExtra("GOODS_ID", currentItem.id))
        }
        mListAdapter.setHasStableIds(true)
        requireView().findViewById<RecyclerView>(R.id.base_recyclerView).adapter = mListAdapter

        requireView().findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableRefresh(true)
        // Load-more stays off until a response reports a next page.
        requireView().findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnRefreshListener {
            // The measured time covers only the call to initHomeData, not the response arriving in
            // the callback, and it is passed to finishRefresh as the delay.
            val mStartTime = System.currentTimeMillis()
            initHomeData()//刷新你自己的网络请求的数据
            val mTimeConsums = (System.currentTimeMillis() - mStartTime).toInt()//这里是我消耗的具体时间
            it.finishRefresh(mTimeConsums)//传入值会延时返回
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setOnLoadMoreListener {
            val mStartTime = System.currentTimeMillis()
            getListData(false,1)
            //请求网络数据结束
            var mTimeConsums = (System.currentTimeMillis() - mStartTime).toInt()//这里是我消耗的具体时间
            // The load-more delay is never below one second: 5 ms becomes 1000, while 1500 stays
            // 1500.
            if (mTimeConsums<1000) {
                mTimeConsums = 1000
            }
            it.finishLoadMore(mTimeConsums)//传入值会延时返回
        }

    }
    //这里是根据登录成功 与否 刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRefreshData(event: MyLoginEvent) {
        // Only LOGIN_QUIT and LOGIN_SUCCESS change the goods adapter; any other status is ignored.
        val loginStatus = event.status
        if (loginStatus == MyLoginEvent.LOGIN_QUIT){
            mListAdapter.refreshLoginStatus(false)
        }else if (loginStatus == MyLoginEvent.LOGIN_SUCCESS){
            mListAdapter.refreshLoginStatus(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here lets a re-created view register again in onViewCreated without a
        // duplicate registration.
        EventBus.getDefault().unregister(this)
    }

}
