/*
 * Shows a paged, sortable list of goods that match a search keyword and a category id taken from
 * the launching intent. Every fetch goes through getListData, which copies the current tab, sort
 * order, keyword and category id into the shared listPost request. Type 0 restarts at page 1 and
 * replaces the rows, while type 1 asks for loadedPage + 1 and appends to them. The callback
 * records the returned page, turns load-more on only while more rows remain, and shows the empty
 * view whenever the adapter ends up with no items. initView must run before initData, because the
 * first fetch needs the adapter and the empty view that initView creates.
 */
package com.lc.whpskjapp.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.activity_chapter01.StoreListActivity
import com.lc.whpskjapp.activity_chapter02.GoodsDetailActivity
import com.lc.whpskjapp.adapter.basequick.SearchGoodsListAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter01.SearchGoodsListPost
import com.lc.whpskjapp.httpresult.SearchGoodsListResult
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.http.AsyCallBack
import kotlinx.android.synthetic.main.activity_search_list_layout.*

/**
 * 商品搜索列表
 */
class SearchGoodsListActivity : BaseActivity() {
    // Created in initView and read by the request callback, so no fetch may start before initView
    // has run.
    lateinit var mListAdapter: SearchGoodsListAdapter
    private var emptyTv: TextView? = null
    // Inflated once in initView and attached by onEnd whenever the adapter holds no items; onEnd
    // dereferences it with !!.
    private var emptyView: View? = null

    private val SORT_UP = "asc"
    private val SORT_DOWN = "desc"

    private val TAB_PRICE = "price"
    private val TAB_SALE = "sales"

    // Tab and sort both start empty, so the first request goes out with no sort field and no
    // direction until refreshUIBySort fills them.
    private var current_tab = ""
    private var current_sort = ""


    private var keyword: String = ""

    // Page number last confirmed by the server; a load-more request asks for the page after it.
    private var loadedPage = 1

    private val listPost = SearchGoodsListPost(object : AsyCallBack<SearchGoodsListResult>() {
        override fun onEnd(toast: String?, type: Int) {
            base_smartRefreshLayout.finishRefresh()
            base_smartRefreshLayout.finishLoadMore()

            // onEnd runs after success and after failure alike, so an empty result or a failed
            // first load leaves the empty view showing.
            if (mListAdapter.itemCount == 0) {
                mListAdapter.setNewData(null)
                mListAdapter.setEmptyView(emptyView!!)
            }
        }

        override fun onSuccess(toast: String?, type: Int, result: SearchGoodsListResult?) {
            if (result!!.code == HttpCodes.SUCCESS) {
                loadedPage = result.data!!.current_page
                // Example: page 2 with 10 per page and 25 in total gives 20 < 25, so load-more
                // stays on; page 3 gives 30, which turns it off.
                base_smartRefreshLayout.isEnableLoadMore =
                        result.data!!.current_page * result.data!!.per_page < result.data!!.total
                // type is the value getListData passed to execute: 0 replaces the rows and
                // anything else appends them.
                if (type == 0) {
                    mListAdapter.setNewData(result.data!!.data)
                } else {
                    mListAdapter.addData(result.data!!.data!!)
                }
            } else {
                ToastUtils.showShort(toast)
            }
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_list_layout)
        setTitleName(R.string.goods_list)
        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.main_color)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)
        initView()
        initData()
    }

    //初始化数据
    fun initData() {
        // Both extras are read only once, here; classify_id then stays fixed for this screen,
        // while keyword later follows the search box.
        classify_id = TextUtil.replaceEmpty2(intent.getStringExtra("CLASSIFY_ID"))
        keyword = TextUtil.replaceEmpty2(intent.getStringExtra("SEARCH"))
        search_et.setText(keyword)
        getListData(true, 0)
    }

    fun onclick(v: View) {
        when (v.id) {
            //店铺列表
            R.id.rightTvs4 -> {
                startActivity(Intent(context, StoreListActivity::class.java).putExtra("STORE_TYPE_ID", ""))
            }
            R.id.search_price_layout -> {
                //点击价格
                refreshUIBySort(TAB_PRICE)
                // A sort change restarts at page 1, so rows in the old order are replaced rather
                // than appended to.
                getListData(is_show = false, type = 0)
            }
            R.id.search_tab_volume -> {
                //点击销量
                refreshUIBySort(TAB_SALE)
                getListData(is_show = false, type = 0)
            }
        }
    }

    /**
     * 刷新UI 根据传递的数据进行相关的UI变更
     */
    private fun refreshUIBySort(type: String) {
        current_tab = type
        // Both tabs are first reset to the unselected icon and colour, so only the tab chosen
        // below ends up highlighted.
        saleImage.setImageResource(R.mipmap.jiage1)
        priceImage.setImageResource(R.mipmap.jiage1)
        volumeTv.setTextColor(ContextCompat.getColor(context, R.color.s20))
        priceTv.setTextColor(ContextCompat.getColor(context, R.color.s20))
        //切换升降序
        current_sort = if (current_sort == SORT_UP) SORT_DOWN else SORT_UP

        // Both tabs flip one shared direction, which is not kept per tab: for example, tapping
        // price (asc) and then sales gives sales desc.
        if (current_tab == TAB_SALE) {
            saleImage.setImageResource(if (current_sort == SORT_UP) R.mipmap.jiage2 else R.mipmap.jiage3)
            volumeTv.setTextColor(ContextCompat.getColor(context, R.color.main_color))
        } else if (current_tab == TAB_PRICE) {
            priceImage.setImageResource(if (current_sort == SORT_UP) R.mipmap.jiage2 else R.mipmap.jiage3)
            priceTv.setTextColor(ContextCompat.getColor(context, R.color.main_color))
        }
    }


    private var classify_id: String = ""

    private fun initView() {
        top_search_views.visibility = View.VISIBLE
        top_screen_views.visibility = View.VISIBLE
        confirm_tv.visibility = View.VISIBLE
        search_et.hint = getString(R.string.search_goods_hint)
        search_et.imeOptions = EditorInfo.IME_ACTION_SEARCH
        search_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Clearing the box drops the keyword and reloads the unfiltered list; a non-empty
                // edit waits for the search key.
                if (s.toString() == "") {
                    keyword = ""
                    getListData(is_show = true, type = 0)
                }
            }
        })
        // Returning true consumes the search action; any other IME action falls through with
        // false.
        search_et.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = search_et.text.toString()
                getListData(is_show = true, type = 0)
                return@setOnEditorActionListener true
            }
            false
        }
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null)
        emptyTv = emptyView?.findViewById(R.id.empty_data_message_tv)
        emptyTv?.text = "暂无商品哦!"

        mListAdapter = SearchGoodsListAdapter(ArrayList())
        //Item Children点击
        mListAdapter.addChildClickViewIds(R.id.del, R.id.add_shoppingcar)
        // Only the add_shoppingcar child has a branch; it opens the goods detail page with the id
        // of the tapped row.
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            //点击购物车按钮进入商品详情
            val item = mListAdapter.getItem(position)
            when (view.id) {
                R.id.add_shoppingcar -> startActivity(Intent(context, GoodsDetailActivity::class.java).putExtra("GOODS_ID", item?.id))
            }
        }

        base_recyclerView.layoutManager = LinearLayoutManager(context)
        base_recyclerView.adapter = mListAdapter
        // Load-more stays off until a successful response shows that more rows exist.
        base_smartRefreshLayout.isEnableLoadMore = false
        base_smartRefreshLayout.setOnRefreshListener { reLayout ->
            val startTime = System.currentTimeMillis()
            getListData(is_show = false, type = 0)
            val duration = (System.currentTimeMillis() - startTime).toInt()
            reLayout.finishRefresh(duration)
        }
        base_smartRefreshLayout.setOnLoadMoreListener { reLayout ->
            val startTime = System.currentTimeMillis()
            getListData(is_show = false, type = 1)
            val duration = (System.currentTimeMillis() - startTime).toInt()
            // The load-more indicator is given at least 1000 ms before it finishes.
            reLayout.finishLoadMore(if (duration > 1000) duration else 1000)
        }
    }

    private fun getListData(is_show: Boolean, type: Int) {
        if (type == 0)
            // listPost is a single shared object, so each call overwrites the previous request
            // fields before execute; type comes back to the callback to choose between replacing
            // and appending.
            listPost.page = 1
        else
            listPost.page = loadedPage + 1
        listPost.name = current_tab
        listPost.sort = current_sort
        listPost.title = keyword
        listPost.classid = classify_id
        listPost.execute(is_show, type)
    }
}
