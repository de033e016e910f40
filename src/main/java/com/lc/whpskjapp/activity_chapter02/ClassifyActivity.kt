/*
 * Shows a two-pane category browser: a left list of top-level categories fetched by
 * NewHomeClassifyPost and a right list of the selected category's children. onCreate builds both
 * adapters before initData sends the request, because the post's callback writes into those
 * lateinit adapters. The response fills the left list and preselects the category whose id matches
 * the CLASSIFY_ID intent extra, or index 0 if none matches. Tapping a left item swaps the right
 * list to that item's children. Pull-to-refresh reruns the same request, and onEnd clears both the
 * loading dialog and the refresh spinner.
 */
package com.lc.whpskjapp.activity_chapter02

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.mall_goods.ClassifyLeftAdapter
import com.lc.whpskjapp.adapter.basequick.mall_goods.ClassifyRightAdapter
import com.lc.whpskjapp.api.NewHomeClassifyPost
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.configs.SearchHistoryType
import com.lc.whpskjapp.httpresult.HomeClassifyResult
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.http.Http
import kotlinx.android.synthetic.main.activity_classify_list.*

/**
 * 商城分类页面
 */
class ClassifyActivity : BaseActivity(), View.OnClickListener {
    private lateinit var classifyLeftAdapter: ClassifyLeftAdapter
    private lateinit var classifyRightAdapter: ClassifyRightAdapter
    private var goods_classify_id = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_classify_list)
        setTitleName(getString(R.string.classify))
        initViews()
        initLeftList()
        initRightList()
        initData()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.search_layout, R.id.title_search_layout, R.id.search_et -> SearchActivity.launchActivity(
                context,
                SearchHistoryType.GOODS
            )
        }
    }

    fun initViews() {
        // Making the field unfocusable keeps the keyboard closed, so a tap only reaches onClick
        // and opens SearchActivity for goods.
        search_et.isCursorVisible = false
        search_et.isFocusableInTouchMode = false
        search_et.isFocusable = false
        search_et.hint = getString(R.string.search_home_hint)
        title_search_layout.setOnClickListener(this)
        search_et.setOnClickListener(this)
        swipeRefreshLayout.setColorSchemeResources(
            R.color.main_color,
            R.color.blue,
            R.color.text_green,
            R.color.color02
        )
        // Refresh calls initData, which rereads CLASSIFY_ID, so a refresh reselects the launch
        // category rather than the one last tapped.
        swipeRefreshLayout.setOnRefreshListener {
            initData()
        }
    }

    //左侧列表
    private fun initLeftList() {
        classify_left_list.layoutManager = VirtualLayoutManager(context)
        classifyLeftAdapter = ClassifyLeftAdapter(ArrayList())
        // The clicked row drives the selection: the highlight moves to it and the right pane is
        // replaced wholesale with its child list.
        classifyLeftAdapter.setOnItemClickListener { adapter, view, position ->
            var bean = classifyLeftAdapter.data[position]
            goods_classify_id = bean.id
            classifyLeftAdapter.selectByPosition(position)
            classifyRightAdapter.setNewInstance(bean.child)
        }
        classify_left_list.adapter = classifyLeftAdapter
    }

    private lateinit var mRightLinearLayoutManager: LinearLayoutManager

    //右侧列表
    private fun initRightList() {
        mRightLinearLayoutManager = LinearLayoutManager(context)
        classify_right_list.layoutManager = mRightLinearLayoutManager
        classifyRightAdapter = ClassifyRightAdapter(ArrayList())
        classifyRightAdapter.setOnItemChildClickListener { adapter, view, position ->
        }
        classify_right_list.adapter = classifyRightAdapter
    }

    private val classifyPost =
        NewHomeClassifyPost(object : AsyCallBack<HomeClassifyResult>() {
            override fun onSuccess(toast: String, type: Int, info: HomeClassifyResult) {
                if (info.code == HttpCodes.SUCCESS) {
                    classifyLeftAdapter.setNewInstance(info.data)
                    if (info.data.size > 0) {
                        var select = 0
                        // Each pass reapplies data[select], so after the loop the last index whose
                        // id equals classify_id wins, or 0 if none match. For example, ids [a, b,
                        // c] with classify_id b set select to 1 from the second pass on, so b's
                        // children are shown.
                        info.data.forEachIndexed { index, classifyItem ->
                            if (classifyItem.id == classify_id) select = index
                            classifyRightAdapter.setNewInstance(info.data[select].child)
                            goods_classify_id = TextUtil.replaceEmpty2(info.data[select].id)
                            classifyLeftAdapter.selectByPosition(select)
                        }
                    }
                }
            }

            // Runs once the request finishes, so it hides the dialog shown by initData and also
            // stops the spinner started by a pull-to-refresh.
            override fun onEnd(toast: String, type: Int) {
                super.onEnd(toast, type)
                Http.getInstance().dismiss()
                swipeRefreshLayout.isRefreshing = false
            }

        })

    private var classify_id = ""

    /**
     * 初始化数据
     */
    fun initData() {
        // Read again on every call and passed through TextUtil.replaceEmpty2 before the callback
        // compares it with item ids.
        classify_id = TextUtil.replaceEmpty2(intent.getStringExtra("CLASSIFY_ID"))
        Http.getInstance().show()
        classifyPost.execute(false, 0)
    }
}
