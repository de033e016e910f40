/*
 * Shows the details of one service evaluation. onCreate sets up the title bar, then initViews
 * builds a three-column image grid, then initData reads the record id and sends the detail
 * request. The request's callback fills the shop, satisfaction and content views and loads the
 * parsed pictures into the grid. Tapping a picture opens MediaPhoneActivity at that picture's
 * position. initViews has to run before initData because the callback writes into mListAdapter.
 */
package com.lc.whpskjapp.activity_chapter01

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.CircleImgItemAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter01.ServiceEvaluateDetailPost
import com.lc.whpskjapp.httpresult.ServiceEvaluateDetailResult
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.http.AsyCallBack

/**
 *@Desc: 评价详情
 */

class ServiceEvaluateDetailActivity : BaseActivity() {

    /**
     * Assigned in initViews, which onCreate calls before initData sends the request whose callback
     * uses this adapter.
     */
    lateinit var mListAdapter: CircleImgItemAdapter

    private val detailPost = ServiceEvaluateDetailPost(object : AsyCallBack<ServiceEvaluateDetailResult>() {
        override fun onSuccess(toast: String, type: Int, result: ServiceEvaluateDetailResult) {
            if (result.code == HttpCodes.SUCCESS) {
                findViewById<TextView>(R.id.shop_tv).text = TextUtil.replaceEmpty(result.data.shop)
                // An is_satisfied value of 0 counts as satisfied and selects the green icon and
                // the first label. Any other value, for example 1, selects the red icon and the
                // second label.
                val isSatisfied = result.data.is_satisfied == 0
                findViewById<TextView>(R.id.is_satisfied_tv).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, if (isSatisfied) R.drawable.zan_green else R.drawable.zan_red), null, null, null)
                findViewById<TextView>(R.id.is_satisfied_tv).text = if (isSatisfied) "满意" else "不满意"
                findViewById<TextView>(R.id.content_tv).text = TextUtil.replaceEmpty(result.data.content)
                // The picture field arrives as a string that getDataByString turns into a list.
                // When the list is null or empty, the grid keeps the empty list it was created
                // with.
                val pictureList = ServiceEvaluateDetailResult.getDataByString(result.data.picture)
                if (pictureList != null && pictureList.size > 0) mListAdapter.setNewData(pictureList)
            } else {
                ToastUtils.showShort(toast)
            }
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_evaluate_detail)
        setTitleName(R.string.evaluate_detail)
        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.main_color)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)
        initViews()
        initData()
    }

    fun initViews() {
        mListAdapter = CircleImgItemAdapter(ArrayList())
        // The tapped position is passed as the starting index into the list that getRealData
        // builds from the adapter's items.
        mListAdapter.setOnItemClickListener { adapter, view1, position ->
            if (mListAdapter.data.size > 0) MediaPhoneActivity.launchActivity(context, MediaPhoneActivity.getRealData(mListAdapter.data), position)
        }
        findViewById<RecyclerView>(R.id.item_images_recyclerView).layoutManager = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.item_images_recyclerView).adapter = mListAdapter
    }

    fun initData() {
        // ServiceEvaluateRecordActivity sets this extra from the id of the record row that was
        // tapped.
        val id = intent.getStringExtra("EVALUATE_ID")
        detailPost.id = id
        detailPost.execute()
    }
}
