/*
 * Fetches the detail rows for the id passed in "normal_params", shows them in an editable list,
 * lets rows be added and submits them. When the "type" extra is "1", the submit button is hidden,
 * the title changes and the adapter is given that type through refreshType2. On submit, the
 * adapter's getSubmitData result is wrapped with the id in RefineInfoSaveJson. A successful save
 * posts ReleaseSuccessEvent and closes the screen, which makes RecruitDriversReleaseListActivity
 * reload its first page.
 */
package com.lc.whpskjapp.activity_chapter02

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.RefineInfoAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.ProcurementTicketDetailGet
import com.lc.whpskjapp.conn_chapter02.RefineInfoAddPost
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.ProcurementTicketDetailResult
import com.lc.whpskjapp.postJson.RefineInfoSaveJson
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.http.AsyCallBack

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class RefineInfoActivity : BaseActivity() {
    /**
     * Set from "normal_params" in initData; it is used both to fetch rows and as the id in the
     * saved JSON.
     */
    private var id: String = ""
    lateinit var mListAdapter: RefineInfoAdapter
    val listGet = ProcurementTicketDetailGet(object : AsyCallBack<ProcurementTicketDetailResult>() {
        override fun onEnd(toast: String, type: Int) {
        }

        override fun onSuccess(toast: String, type: Int, result: ProcurementTicketDetailResult) {
            if (result.code == HttpCodes.SUCCESS) {
                val data = result.data
                // Replaces any rows the adapter held with the server's list.
                mListAdapter.setNewInstance(data)
            } else ToastUtils.showLong(toast)
        }
    })
    /**
     * Handed to the adapter in initView before any rows load.
     */
    var current_type = 3
    val refineInfoAddPost = RefineInfoAddPost(object : AsyCallBack<BaseDataResult>() {
        override fun onEnd(toast: String, type: Int) {
        }

        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            ToastUtils.showLong(result.message)
            if (result.code == HttpCodes.SUCCESS) {
                // Posted before finish so subscribers such as the release list can reload page 1.
                EventBus.getDefault().post(ReleaseSuccessEvent())
                finish()
            }
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_procurement_ticket_detail)
        setTitleName(getString(R.string.refine_info), R.color.text_black)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        // With type "1" the submit button is hidden and the title replaced; any other value keeps
        // both.
        if (TextUtil.replaceEmpty2(intent.getStringExtra("type")) == "1") {
            findViewById<TextView>(R.id.submit).visibility = View.GONE
            setTitleName("车辆信息", R.color.text_black)
        }
        setLineIsShow(false)
        initView()
        initData()
    }

    fun onclick(v: View) {
        when (v.id) {
            // The adapter appends a new row.
            R.id.add_btn -> mListAdapter.addSingleData()
            R.id.submit -> {
                val json = RefineInfoSaveJson()
                json.id = id
                val submitData = mListAdapter.getSubmitData()
                // A null result stops the submit without sending any request.
                if (submitData == null) return
                json.xinxi = submitData
                refineInfoAddPost.jsonData = json
                refineInfoAddPost.execute()
            }
        }
    }

    fun initData() {
        id = TextUtil.replaceEmpty2(intent.getStringExtra("normal_params"))
        // Must be set before execute, because the request uses its id field.
        listGet.id = id
        listGet.execute()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.parent_view).setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        mListAdapter = RefineInfoAdapter(ArrayList())
        // Configures the adapter before it is attached to the RecyclerView.
        mListAdapter.refreshType(current_type)
        findViewById<RecyclerView>(R.id.base_recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.base_recyclerView).adapter = mListAdapter
        mListAdapter.addChildClickViewIds(R.id.item_parent_view, R.id.del_btn)
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mListAdapter.getItem(position)
            when (view.id) {
            }
        }
        val type = TextUtil.replaceEmpty2(intent.getStringExtra("type"))
        // Passes the same "type" extra that onCreate checked for "1".
        mListAdapter.refreshType2(type)
    }
}
