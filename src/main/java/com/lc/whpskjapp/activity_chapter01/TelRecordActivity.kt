/*
 * Shows the user's paged call records, deletes a row after confirmation, and records a call with
 * the server before opening the phone dialer. Tapping a row's phone button copies its tel, store
 * id and title into the current_* fields, which callPhone, the dial callback and call read later,
 * so a later tap overwrites them. The dial path runs in order: explanation dialog, CALL_PHONE
 * request with code 89, callPhone, the dial request, then on success a list reload and the dialer.
 * Paging follows listPost's callback, which replaces the list for type 0, appends for type 1 and
 * stores the server's page in loadedPage.
 */
package com.lc.whpskjapp.activity_chapter01

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.TelRecordAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.bean_entity.TelRecordItem
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter01.DelPhoneRecordPost
import com.lc.whpskjapp.conn_chapter01.PersonDialPost
import com.lc.whpskjapp.conn_chapter01.TelRecordPost
import com.lc.whpskjapp.dialog.ConfirmDialog
import com.lc.whpskjapp.dialog.PermissionAffirmDialog
import com.lc.whpskjapp.httpresult.TelRecordResult
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zcx.helper.http.AsyCallBack

import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

class TelRecordActivity : BaseActivity() {

    private var emptyTv: TextView? = null
    private var emptyView: View? = null
    lateinit var mListAdapter: TelRecordAdapter
    private var affirmDialog: ConfirmDialog? = null

    private var current_tel = ""
    private var current_id = ""
    private var current_title = ""

    /**
     * Page last returned by the server; load-more requests the one after it.
     */
    private var loadedPage = 1

    private val listPost = TelRecordPost(object : AsyCallBack<TelRecordResult>() {
        override fun onSuccess(
            toast: String,
            type: Int,
            result: TelRecordResult?
        ) {
            if (result!!.code == HttpCodes.SUCCESS) {
                // Load-more stays on only while current_page × per_page is below total: page 1
                // with 10 per page and 12 in total gives 10 < 12, so another page is offered.
                findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(result.data.current_page * result.data.per_page < result.data.total)

                loadedPage = result.data.current_page
                if (type == 0) {
                    mListAdapter.setNewData(result.data.data)
                } else {
                    mListAdapter.addData(result.data.data)
                }
            } else {
                ToastUtils.showShort(toast)
            }
        }

        override fun onEnd(
            toast: String,
            type: Int
        ) {
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishLoadMore()
            checkEmpty()
        }

    })

    private val personDialPost = PersonDialPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(
            toast: String,
            type: Int,
            result: BaseDataResult?
        ) {
            // The server must accept the dial record before the dialer opens. The new row is built
            // from the current_* fields; its record id is not known until the list is reloaded.
            if (result!!.code == HttpCodes.SUCCESS) {
                val item = TelRecordItem()
                item.store_id = current_id
                item.tel = current_tel
                item.title = current_title
                // The appended row is shown only until the page-1 reload below succeeds, since a
                // type 0 result replaces the whole list.
                mListAdapter.addData(item)
                getListData(false, 0)
                // The dialer opens only after the server accepts the record; a failed request
                // shows its message and opens no dialer.
                call()
            } else {
                ToastUtils.showShort(toast)
            }
        }

        override fun onEnd(
            toast: String,
            type: Int
        ) {
        }

    })

    // the deleted record's id is passed through as the request tag
    val delPhoneRecordPost = DelPhoneRecordPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(
            toast: String,
            type: Int,
            tag: Any?,
            result: BaseDataResult?
        ) {
            if (result!!.code == HttpCodes.SUCCESS) {
                // Removes the row with that id, wherever a reload has moved it since.
                val index = mListAdapter.data.indexOfFirst { it.id == tag }
                // indexOfFirst gives -1 when no row has that id, for example after a reload that
                // no longer contains it, and then nothing is removed.
                if (index >= 0) {
                    mListAdapter.remove(index)
                }
            } else {
                ToastUtils.showShort(toast)
            }
        }

        override fun onEnd(
            toast: String,
            type: Int
        ) {
            checkEmpty()
        }

    })

    /**
     * Shared by the list and delete callbacks: once no rows remain, the data is cleared and the
     * prepared empty view is shown.
     */
    fun checkEmpty(){
        if (mListAdapter.itemCount == 0){
            mListAdapter.setNewData(null)
            mListAdapter.setEmptyView(emptyView!!)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_list_layout)
        setTitleName(R.string.tel_record)
        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.main_color)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)
        initView()

        getListData(true, 0)
    }

    /**
     * Builds a new confirmation dialog on every call; cancelling does nothing, and confirming
     * sends the delete request for that row.
     */
    fun showConfirmDialog(position: Int) {

        val id = mListAdapter.data[position].id
        affirmDialog = object : ConfirmDialog(context, "确定要删除记录吗？") {
            override fun onAffirm() {
                // The id is taken from the row when the dialog is built.
                delPhoneRecordPost.id = id
                delPhoneRecordPost.execute(null, true, 0, id)
            }

            override fun onCancel() {
            }
        }
        affirmDialog!!.show()
    }

    private fun initView() {

        emptyView = setEmptyView(0,"暂无记录")

        mListAdapter = TelRecordAdapter(java.util.ArrayList())
        mListAdapter.addChildClickViewIds(R.id.del,R.id.phone)

        // The row is read by position at tap time; the phone button needs a non-empty tel before
        // any permission is asked for.
        mListAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mListAdapter.data[position]

            when (view.id) {
                R.id.phone -> {
                    current_tel = item.tel
                    current_id = item.store_id
                    current_title = item.title
                    if (!TextUtils.isEmpty(current_tel)) {
                        showTags(context)
                    }else{
                        ToastUtils.showShort("暂无电话")
                    }
                }
                R.id.del -> {
                    showConfirmDialog(position)
                }
            }
        }

        findViewById<RecyclerView>(R.id.base_recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.base_recyclerView).adapter = mListAdapter

        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(false)
        val base_smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout)
        base_smartRefreshLayout.setOnRefreshListener {
            val time = System.currentTimeMillis()
            getListData(false, 0)
            it.finishRefresh((System.currentTimeMillis() - time).toInt())
        }
        base_smartRefreshLayout.setOnLoadMoreListener {
            val time = System.currentTimeMillis()
            getListData(false, 1)
            // keep the load-more footer visible for at least one second
            val elapsed = (System.currentTimeMillis() - time).toInt()
            it.finishLoadMore(if (elapsed <= 1000) 1000 else elapsed)
        }
    }

    private fun showTags(context: Activity) {

        object : PermissionAffirmDialog(context, getString(R.string.phone_permission_title), getString(R.string.phone_permission_detail)) {
            override fun onAffirm() {
                // Request code 89 must match the @PermissionSuccess value on callPhone, or a
                // granted permission never reaches it.
                PermissionGen.with(context)
                    .addRequestCode(89)
                    .permissions(
                        Manifest.permission.CALL_PHONE
                    )
                    .request()

            }

            override fun onCancel() {
            }
        }.show()
    }

    /**
     * Unlike the store type list, no filter is set on this request; only the page changes: 1 for
     * type 0, loadedPage + 1 otherwise.
     */
    private fun getListData(is_show: Boolean, type: Int) {

        if (type == 0) {
            listPost.page = 1
        } else {
            listPost.page = loadedPage + 1
        }
        listPost.execute(is_show, type)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Forwards the result to PermissionGen, which calls the method of this activity annotated
        // with the same request code when the permission is granted.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    /**
     * Runs once CALL_PHONE is granted and sends the last tapped row's details to the server;
     * personDialPost's callback then opens the dialer.
     */
    @PermissionSuccess(requestCode = 89)
    fun callPhone() {
        personDialPost.tel = current_tel
        personDialPost.id = current_id
        personDialPost.title = current_title
        personDialPost.execute()
    }

    fun call() {
        // ACTION_DIAL opens the dialer with the number filled in, and the user still places the
        // call.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:" + current_tel)
        intent.data = data
        startActivity(intent)
    }

}
