/*
 * Lets the user create a new-car listing or edit an existing one from three inputs: the brand and
 * mobile EditTexts and a deadline date picked in a dialog. When started with IS_EDIT true,
 * initData loads the record named by the normal_params extra through detailPost, and its callback
 * pre-fills the form. The commit click checks the inputs and sends releasePost. The date lives in
 * current_params, which the detail load and the picker write and the commit reads. A successful
 * save posts a ReleaseSuccessEvent and closes the screen.
 */
package com.lc.whpskjapp.activity_chapter02

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.BuyNewCarAddPost
import com.lc.whpskjapp.conn_chapter02.BuyNewCarDetailPost
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.BuyNewCarDetailResult
import com.lc.whpskjapp.interfaces.OnItemViewClickCallBack
import com.lc.whpskjapp.utils.DataList
import com.lc.whpskjapp.utils.DateTimeUtils
import com.lc.whpskjapp.utils.PickerViewTool
import com.lc.whpskjapp.utils.TextUtil
import com.lc.whpskjapp.utils.Y
import com.zcx.helper.http.AsyCallBack

import java.util.Date

import org.greenrobot.eventbus.EventBus

class BuyNewCarReleaseActivity : BaseActivity() {
    /**
     * Detail callback, used only in edit mode. On success it copies brand into params_tv01, mobile
     * into params_tv03, and deadline into both params_tv02 and current_params, so an unchanged
     * date still passes the commit check. A non-success code only shows the server message.
     */
    private var detailPost: BuyNewCarDetailPost = BuyNewCarDetailPost(object :
        AsyCallBack<BuyNewCarDetailResult>() {
        override fun onSuccess(toast: String, type: Int, result: BuyNewCarDetailResult) {
            if (result.code == HttpCodes.SUCCESS) {
                val address = result.data
                if (address != null) {
                    val contacts = TextUtil.replaceEmpty2(address.brand)
                    val phone = TextUtil.replaceEmpty2(address.mobile)
                    val detail_address = TextUtil.replaceEmpty2(address.deadline)
                    findViewById<EditText>(R.id.params_tv01).setText(contacts)
                    current_params = detail_address
                    findViewById<TextView>(R.id.params_tv02).text = detail_address
                    findViewById<EditText>(R.id.params_tv03).setText(phone)
                }
            } else {
                ToastUtils.showShort(result.message)
            }
        }

        override fun onEnd(toast: String, type: Int) {

        }
    })
    private var isEdit = false

    /**
     * Save request. Posting ReleaseSuccessEvent before finish lets the list screen reload page 1,
     * so the new or edited entry shows up.
     */
    private val releasePost = BuyNewCarAddPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            if (result.code == HttpCodes.SUCCESS) {
                EventBus.getDefault().post(ReleaseSuccessEvent())
                Y.showShort("发布成功")
                finish();
            } else {
                ToastUtils.showShort(result.message)
            }
        }

        override fun onEnd(toast: String, type: Int) {

        }
    })
    /**
     * Record id from the normal_params extra in edit mode. It is reused as zid when saving, so the
     * existing record is targeted.
     */
    private var id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_new_car_release_layout)
        setTitleName(R.string.buy_new_car)
        onNotifibarHightNull(R.color.white)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        initView()
        initData();
    }

    /**
     * IS_EDIT defaults to false when absent, leaving the form blank and id empty. In edit mode the
     * title changes and the record is requested with type 2.
     */
    fun initData() {
        isEdit = intent.getBooleanExtra("IS_EDIT", false)

        if (isEdit) {
            setTitleName(R.string.edit_info)
            id = TextUtil.replaceEmpty(intent.getStringExtra("normal_params"))
            detailPost.id = id;
            detailPost.type = 2
            detailPost.execute()
        }
    }

    override fun onRightClick(rightView: View?) {
        super.onRightClick(rightView)

    }

    fun onclick(v: View?) {
        when (v?.id) {
            R.id.tv_commit -> {
                val contacts = findViewById<EditText>(R.id.params_tv01).text.toString().trim()
                val phone = findViewById<EditText>(R.id.params_tv03).text.toString().trim()

                // The checks run in field order (brand, date, mobile) and stop at the first blank
                // one, showing that field's hint text as the message.
                if (TextUtil.isNull(contacts)) {
                    ToastUtils.showShort(findViewById<EditText>(R.id.params_tv01).hint.toString().trim())
                    return
                }

                // The date is checked through current_params rather than the TextView, because
                // current_params is what gets sent as deadline.
                if (TextUtil.isNull(current_params)) {
                    ToastUtils.showShort(findViewById<TextView>(R.id.params_tv02).hint.toString().trim())
                    return;
                }

                if (TextUtil.isNull(phone)) {
                    ToastUtils.showShort(findViewById<EditText>(R.id.params_tv03).hint.toString().trim())
                    return
                }

                // An edit sends type 2 plus zid, while a new listing sends type 1 without zid.
                if (isEdit) {
                    releasePost.zid = id;
                    releasePost.type = 2
                } else {
                    releasePost.type = 1
                }
                releasePost.brand = contacts
                releasePost.mobile = phone
                releasePost.deadline = current_params;
                releasePost.execute()
            }

            R.id.tv_date_picker -> {
                PickerViewTool.onShowDatePickerView(
                    context, DateTimeUtils.getTodayStr(), DataList.END_DATE,
                    "date", true, true, true,
                    object : OnItemViewClickCallBack {
                        override fun onItemViewClickCallBack(
                            position: Int,
                            type: String?,
                            obj: Any?
                        ) {
                            // The picker hands back its selection as a Date in obj. The same
                            // getYYMMDD string goes to the label and to current_params, so what is
                            // shown matches what is submitted.
                            var date = obj as Date
                            Log.e("ClickCallBack date=====", DateTimeUtils.getYYMM(date))
                            findViewById<TextView>(R.id.params_tv02).text =
                                DateTimeUtils.getYYMMDD(date);

                            current_params = DateTimeUtils.getYYMMDD(date)
                        }
                    })
            }
        }
    }

    /**
     * Deadline string that gets submitted. It stays empty until the detail load or the picker sets
     * it, and the commit is refused while it is empty.
     */
    var current_params: String = ""

    private fun initView() {

    }
}
