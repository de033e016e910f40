/*
 * Lets the user create a vehicle record or edit an existing one, with brand, series, color and
 * plate number held in four text fields. onCreate builds the screen, wires the save button, then
 * reads the IS_EDIT extra. In edit mode the record id from the normal_params extra is sent through
 * the detail request, whose callback fills the four fields. Saving checks each field in turn, then
 * sends either the update request with the stored id or the add request. Either save callback, on
 * a success code, posts a ReleaseSuccessEvent and closes the screen; any other code is shown as a
 * toast.
 */
package com.lc.whpskjapp.activity_chapter02

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.VehicleArchivesAddPost
import com.lc.whpskjapp.conn_chapter02.VehicleArchivesDetailPost
import com.lc.whpskjapp.conn_chapter02.VehicleArchivesUpdatePost
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.VehicleArchivesDetailResult
import com.lc.whpskjapp.utils.TextUtil
import com.zcx.helper.http.AsyCallBack
import org.greenrobot.eventbus.EventBus

/**
 *@描述 添加车辆
 */
class VehicleArchivesAddActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set once in initData from the IS_EDIT extra, which defaults to false when absent. It decides
     * both whether details are loaded and which request the save button sends.
     */
    private var isEdit = false

    /**
     * Runs only in edit mode. On a success code the fields are filled in the same slots the save
     * handler reads: tv01 brand, tv02 series, tv03 color and tv04 plate. An unchanged resave
     * therefore sends the same values back. A null data block leaves the fields as they are.
     */
    private var detailPost =
        VehicleArchivesDetailPost(object : AsyCallBack<VehicleArchivesDetailResult>() {
            override fun onSuccess(
                toast: String,
                type: Int,
                t: VehicleArchivesDetailResult
            ) {
                if (t.code == HttpCodes.SUCCESS) {
                    t.data?.apply {
                        val brand: String = TextUtil.replaceEmpty2(this.brand)
                        TextUtil.replaceEmpty2(this.id)
                        val color: String = TextUtil.replaceEmpty2(this.color)
                        val carNum: String = TextUtil.replaceEmpty2(this.carnum)
                        val series: String = TextUtil.replaceEmpty2(this.series)

                        findViewById<EditText>(R.id.params_tv01).setText(brand)
                        findViewById<EditText>(R.id.params_tv02)
                            .setText(series)
                        findViewById<EditText>(R.id.params_tv03)
                            .setText(color)
                        findViewById<EditText>(R.id.params_tv04)
                            .setText(carNum)
                    }
                } else ToastUtils.showShort(t.message)
            }

            override fun onEnd(toast: String, type: Int) {}
        })

    /**
     * Used only when isEdit is false. It is given the four field values but no record id.
     */
    private val releasePost = VehicleArchivesAddPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, t: BaseDataResult) {
            if (t.code == HttpCodes.SUCCESS) {
                EventBus.getDefault().post(ReleaseSuccessEvent())
                finish()
            } else ToastUtils.showShort(t.message)
        }

        override fun onEnd(toast: String, type: Int) {}
    })

    /**
     * Used only in edit mode. onClick sets its id from the stored extra before every execute,
     * together with the four field values.
     */
    private val vehicleArchivesUpdatePost =
        VehicleArchivesUpdatePost(object : AsyCallBack<BaseDataResult>() {
            override fun onSuccess(toast: String, type: Int, t: BaseDataResult) {
                if (t.code == HttpCodes.SUCCESS) {
                    EventBus.getDefault().post(ReleaseSuccessEvent())
                    finish()
                } else ToastUtils.showShort(t.message)
            }

            override fun onEnd(toast: String, type: Int) {}
        })

    /**
     * Stays empty when adding. It is filled from the normal_params extra only when initData sees
     * edit mode.
     */
    private var id = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView and the detail callback look up the save button
        // and the four fields.
        setContentView(R.layout.activity_car_add_layout)
        setTitleName(R.string.add_more_car)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        initView()
        initData()
    }

    fun initData() {
        isEdit = intent.getBooleanExtra("IS_EDIT", false)
        if (isEdit) {
            // The list screen's edit action puts the row id under this same normal_params key.
            id = TextUtil.replaceEmpty(intent.getStringExtra("normal_params"))
            detailPost.id = id
            detailPost.execute()
        }
    }

    override fun onRightClick(view: View?) {
        super.onRightClick(view)
    }

    private fun initView() {
        findViewById<TextView>(R.id.save_address_tv).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.save_address_tv -> {
                val brand: String = findViewById<EditText>(R.id.params_tv01).text.toString().trim()
                val series: String =
                    findViewById<EditText>(R.id.params_tv02).text.toString().trim()
                val color: String =
                    findViewById<EditText>(R.id.params_tv03).text.toString().trim()
                val carNum: String =
                    findViewById<EditText>(R.id.params_tv04).text.toString().trim()

                // The checks run in field order and stop at the first empty field, and the text is
                // trimmed before checking. The toast reuses that field's hint as the prompt. For
                // example, with brand filled and series blank, the user sees the series hint and
                // no request is sent.
                if (TextUtil.isNull(brand)) {
                    ToastUtils.showShort(findViewById<EditText>(R.id.params_tv01).hint.toString().trim())
                    return
                }

                if (TextUtil.isNull(series)) {
                    ToastUtils.showShort(findViewById<EditText>(R.id.params_tv02).hint.toString().trim())
                    return
                }

                if (TextUtil.isNull(color)) {
                    ToastUtils.showShort(findViewById<EditText>(R.id.params_tv03).hint.toString().trim())
                    return
                }

                if (TextUtil.isNull(carNum)) {
                    ToastUtils.showShort(findViewById<EditText>(R.id.params_tv04).hint.toString().trim())
                    return
                }

                // Both branches send the same four values; only the update also carries the record
                // id.
                if (isEdit) {
                    vehicleArchivesUpdatePost.id = id
                    vehicleArchivesUpdatePost.brand = brand
                    vehicleArchivesUpdatePost.series = series
                    vehicleArchivesUpdatePost.color = color
                    vehicleArchivesUpdatePost.carnum = carNum
                    vehicleArchivesUpdatePost.execute()
                } else {
                    releasePost.brand = brand
                    releasePost.series = series
                    releasePost.color = color
                    releasePost.carnum = carNum
                    releasePost.execute()
                }
            }
        }
    }
}
