/*
 * Lets a user publish or edit a ride-sharing post in one of two modes, chosen by the "type" intent
 * extra. The value "1" shows the ll_czr form (start, via and arrival place plus car number), and
 * any other value shows the ll_rzc form (start and destination only). Tapping a place row opens
 * PoiSugSearchDemo tagged with a place label, and the chosen place returns as an
 * AddressCoordinateEvent that onEvent routes by that same label. In edit mode initData loads the
 * existing post through detailPost and fills the form. The tv_update branch validates the fields
 * and sends them through releasePost, which on success posts ReleaseSuccessEvent and closes the
 * screen.
 */
package com.lc.whpskjapp.activity_chapter02

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.PersonPinCaozuoAddPost
import com.lc.whpskjapp.conn_chapter02.PinShowDetailPost
import com.lc.whpskjapp.dialog.PermissionAffirmDialog
import com.lc.whpskjapp.eventbus.AddressCoordinateEvent
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.PinShowDetailResult
import com.lc.whpskjapp.interfaces.OnItemViewClickCallBack
import com.lc.whpskjapp.poisearch.baidu.PoiSugSearchDemo
import com.lc.whpskjapp.utils.DataList
import com.lc.whpskjapp.utils.DateTimeUtils
import com.lc.whpskjapp.utils.PermissionGenUtils
import com.lc.whpskjapp.utils.PickerViewTool
import com.lc.whpskjapp.utils.TextUtil
import com.lc.whpskjapp.utils.Y
import com.zcx.helper.http.AsyCallBack

import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CarPeoplePublishActivity : BaseActivity() {

    /**
     * True selects check_box01 and is sent as time_type "1", false selects check_box02 and sends
     * "2"; the detail loader sets it true only when riqi_time is exactly "今天".
     */
    var isCheck = true
    /**
     * Mode code taken from the intent through replaceEmpty2 and replaced by the server's value
     * when an existing post loads; it decides which fields are validated and which views feed
     * start_place and end_place.
     */
    private var type = ""
    private var isEdit = false
    /**
     * Chosen time text shared by the picker callback, the detail loader and the submit step; while
     * it is empty, publishing is refused.
     */
    var current_params = ""
    private var isPermission = false
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_car_people_publish_layout)

        isPermission = PermissionGenUtils.isLocationPermission(context)

        type = TextUtil.replaceEmpty2(intent.getStringExtra("type"))
        // Kotlin's nullable equals sends a missing extra to the else branch, so anything but
        // exactly "1" gets the 人找车 title.
        if (intent.getStringExtra("type").equals("1")) {
            setTitleName("车找人");
        } else {
            setTitleName("人找车");
        }
        onNotifibarHightNull(R.color.white)
        setTitleBackground(R.color.white)

        setLeftButtonImg(R.mipmap.icon_base_title_back)

        // initView runs before initData, so the visible form always follows the intent extra, and
        // in edit mode its fields are filled only later, when the detail request returns.
        initView()
        initData()
    }

    /**
     * Id of the post being edited, from the "normal_params" extra; used for the detail lookup and
     * again as zid when resubmitting.
     */
    private var id_2 = ""

    fun initData() {
        isEdit = intent.getBooleanExtra("IS_EDIT", false)
        // Only an "IS_EDIT" value of true starts the request; a new post keeps the empty form.
        if (isEdit) {
            setTitleName(R.string.edit_info)
            id_2 = TextUtil.replaceEmpty(intent.getStringExtra("normal_params"))
            detailPost.id = id_2
            detailPost.execute()
        }
    }

    /**
     * Fills the form from an existing post: the time goes to params_tv02 and current_params, and
     * places go to tv04, tv05, tv06 and tv07 when the loaded type is "1", otherwise to tv01 and
     * tv03. A non-success code only shows the server message.
     */
    private var detailPost = PinShowDetailPost(object : AsyCallBack<PinShowDetailResult>() {
        override fun onSuccess(toast: String, requestType: Int, result: PinShowDetailResult) {
            if (result.code == HttpCodes.SUCCESS) {
                val data = result.data
                if (data != null) {
                    val start_place = TextUtil.replaceEmpty2(data.start_place)
                    val start_time = TextUtil.replaceEmpty2(data.start_time)
                    val end_place = TextUtil.replaceEmpty2(data.end_place)
                    val value = TextUtil.replaceEmpty2(data.car_number)
                    val value2 = TextUtil.replaceEmpty2(data.tu_place)
                    val shijian = TextUtil.replaceEmpty2(data.shijian)
                    val riqiTime = TextUtil.replaceEmpty2(data.riqi_time)
                    type = TextUtil.replaceEmpty2(data.type)
                    // Any other riqi_time, including an empty one, selects the second checkbox.
                    isCheck = riqiTime.equals("今天")
                    refreshByStatus()
                    current_params = shijian
                    findViewById<TextView>(R.id.params_tv02).text = current_params
                    if (type.equals("1")) {
                        findViewById<TextView>(R.id.params_tv04).text = start_place
                        findViewById<TextView>(R.id.params_tv05).text = value2
                        findViewById<TextView>(R.id.params_tv06).text = end_place
                        findViewById<EditText>(R.id.params_tv07).setText(value)
                    } else {
                        findViewById<TextView>(R.id.params_tv01).text = start_place
                        findViewById<TextView>(R.id.params_tv03).text = end_place
                    }

                }
            } else {
                ToastUtils.showShort(result.message)
            }
        }

        override fun onEnd(toast: String, type: Int) {
        }
    })
    /**
     * One request object serves both new and edited posts; its fields are set just before execute
     * in the tv_update branch, except jingdu and weidu, which onEvent sets when a start place is
     * picked.
     */
    private val releasePost = PersonPinCaozuoAddPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, requestType: Int, result: BaseDataResult) {
            if (result.code == HttpCodes.SUCCESS) {
                Y.showShort("发布成功")
                EventBus.getDefault().post(ReleaseSuccessEvent())
                // The screen closes only on success; a failed code keeps the form open and shows
                // the server message.
                finish()
            } else {
                ToastUtils.showShort(result.message)
            }
        }

        override fun onEnd(toast: String, type: Int) {
        }
    })

    override fun onRightClick(view: View?) {
        super.onRightClick(view)
    }

    private fun initView() {
        refreshByStatus()
        if (intent.getStringExtra("type").equals("1")) {
// 车找人
            findViewById<LinearLayout>(R.id.ll_czr).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_rzc).visibility = View.GONE
        } else {
// 人找车
            findViewById<LinearLayout>(R.id.ll_czr).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_rzc).visibility = View.VISIBLE
        }
    }


    /**
     * Every place row follows the same pattern: with location permission it opens PoiSugSearchDemo
     * directly, and without it showTags asks first. Either way, the label in the "type" extra is
     * what onEvent later matches on.
     */
    fun onclick(v: View?) {
        when (v?.id) {
            R.id.ll_addressPickup -> {
                if (!PermissionGenUtils.isLocationPermission(context)) {
                    showTags("始发地")
                } else {
                    startVerifyActivity(
                        PoiSugSearchDemo::class.java,
                        Intent().putExtra("type", "始发地")
                    )
                }

            }
            R.id.ll_addressEnd -> {
                if (!PermissionGenUtils.isLocationPermission(context)) {
                    showTags("目的地")
                } else {
                    startVerifyActivity(PoiSugSearchDemo::class.java, Intent().putExtra("type", "目的地"))
                }
            }
            R.id.ll_carLocation -> {
                if (!PermissionGenUtils.isLocationPermission(context)) {
                    showTags("出发地")
                } else {
                    startVerifyActivity(PoiSugSearchDemo::class.java, Intent().putExtra("type", "出发地"))
                }
            }
            R.id.ll_tujingdi -> {
                if (!PermissionGenUtils.isLocationPermission(context)) {
                    showTags("途经地")
                } else {
                    startVerifyActivity(PoiSugSearchDemo::class.java, Intent().putExtra("type", "途经地"))
                }
            }
            R.id.ll_mudidi -> {
                if (!PermissionGenUtils.isLocationPermission(context)) {
                    showTags("到达地")
                } else {
                    startVerifyActivity(PoiSugSearchDemo::class.java, Intent().putExtra("type", "到达地"))
                }
            }
            // The picker range runs from today to DataList.END_DATE; the callback's item is cast
            // to Date and formatted with DateTimeUtils.getHHmm for both the label and
            // current_params.
            R.id.ll_time -> {
// 时间
                PickerViewTool.onShowDatePickerView(
                    context,
                    DateTimeUtils.getTodayStr(),
                    DataList.END_DATE,
                    "hhmm",
                    false,
                    false,
                    false,
                    object : OnItemViewClickCallBack {
                        override fun onItemViewClickCallBack(position: Int, type: String?, item: Any?) {
                            val date = item as Date
                            Log.e("ClickCallBack date=====", DateTimeUtils.getHHmm(date))
                            findViewById<TextView>(R.id.params_tv02).text = DateTimeUtils.getHHmm(date)
                            val hHmm = DateTimeUtils.getHHmm(date)
                            current_params = hHmm
                        }

                    })
            }
            R.id.tv_update -> {
// 发布
                val params_tv01 = findViewById<TextView>(R.id.params_tv01).text.toString().trim()
                val params_tv03 = findViewById<TextView>(R.id.params_tv03).text.toString().trim()
                val params_tv04 = findViewById<TextView>(R.id.params_tv04).text.toString().trim()
                val params_tv05 = findViewById<TextView>(R.id.params_tv05).text.toString().trim()
                val params_tv06 = findViewById<TextView>(R.id.params_tv06).text.toString().trim()

                val params_tv07 = findViewById<EditText>(R.id.params_tv07).text.toString().trim()
                // Checks run in order, time first, and stop at the first empty field; the toast
                // text is that field's own hint, so changing a hint in the layout changes the
                // error message.
                if (TextUtil.isNull(this.current_params)) {
                    val hint = findViewById<TextView>(R.id.params_tv02).hint.toString().trim()
                    ToastUtils.showShort(hint)
                    return
                }
                if (type.equals("1")) {
// 车找人
                    if (TextUtil.isNull(params_tv04)) {
                        val hint = findViewById<TextView>(R.id.params_tv04).hint.toString().trim()
                        ToastUtils.showShort(hint)
                        return
                    }
                    if (TextUtil.isNull(params_tv06)) {
                        val hint = findViewById<TextView>(R.id.params_tv06).hint.toString().trim()
                        ToastUtils.showShort(hint)
                        return
                    }
                    // The via place (params_tv05) is never checked, so it may be sent empty.
                    if (TextUtil.isNull(params_tv07)) {
                        val hint = findViewById<EditText>(R.id.params_tv07).hint.toString().trim()
                        ToastUtils.showShort(hint)
                        return
                    }
                } else {
                    //人找车
                    if (TextUtil.isNull(params_tv01)) {
                        val hint = findViewById<TextView>(R.id.params_tv01).hint.toString().trim()
                        ToastUtils.showShort(hint)
                        return
                    }
                    if (TextUtil.isNull(params_tv03)) {
                        val hint = findViewById<TextView>(R.id.params_tv03).hint.toString().trim()
                        ToastUtils.showShort(hint)
                        return
                    }
                }

                // Type 2 with zid = id_2 resubmits the loaded post; type 1 creates a new post and
                // leaves zid unset here.
                if (isEdit) {
// 编辑
                    releasePost.zid = id_2
                    releasePost.type = 2
                } else {
// 新增
                    releasePost.type = 1
                }
                // For example, with the first checkbox on, isCheck is true and time_type becomes
                // "1".
                releasePost.time_type = if (isCheck) "1" else "2"
                releasePost.ftype = type
                // With type "1" the start comes from params_tv04 (the 出发地 row) and the end from
                // params_tv06; otherwise they come from params_tv01 and params_tv03.
                releasePost.start_place = if (type.equals("1")) params_tv04 else params_tv01
                releasePost.end_place = if (type.equals("1")) params_tv06 else params_tv03
                releasePost.start_time1 = current_params
                releasePost.tu_place = params_tv05
                releasePost.car_number = params_tv07

                releasePost.execute()
            }
            // The two checkboxes act as a radio pair: each one sets isCheck, and refreshByStatus
            // redraws both.
            R.id.check_box01 -> {
                isCheck = true
                refreshByStatus()
            }
            R.id.check_box02 -> {
                isCheck = false
                refreshByStatus()
            }
        }
    }

    /**
     * Draws the on icon on check_box01 and the off icon on check_box02 when isCheck is true, and
     * the reverse when false, so exactly one appears checked.
     */
    fun refreshByStatus() {
        TextUtil.setTextImg(
            context,
            findViewById(R.id.check_box01),
            0,
            if (isCheck) R.mipmap.public_check_on else R.mipmap.public_check_off,
            10F
        )
        TextUtil.setTextImg(
            context,
            findViewById(R.id.check_box02),
            0,
            if (isCheck) R.mipmap.public_check_off else R.mipmap.public_check_on,
            10F
        )
    }


    /**
     * Routes a picked place by its label: 出发地, 途经地 and 到达地 fill tv04, tv05 and tv06, and 始发地 and
     * 目的地 fill tv01 and tv03. Only the two start labels store coordinates on releasePost, so the
     * latest start pick wins. Unknown labels are ignored.
     */
    @Subscribe
    fun onEvent(event: AddressCoordinateEvent) {
        Log.e("getLongitude", event.title)
        if (event.type.equals("出发地")) {
            releasePost.jingdu = event.longitude
            releasePost.weidu = event.latitude
            findViewById<TextView>(R.id.params_tv04).setText(event.title)
        } else if (event.type.equals("途经地")) {
            findViewById<TextView>(R.id.params_tv05).setText(event.title)
        } else if (event.type.equals("到达地")) {
            findViewById<TextView>(R.id.params_tv06).setText(event.title)
        } else if (event.type.equals("始发地")) {
            findViewById<TextView>(R.id.params_tv01).setText(event.title)
            releasePost.jingdu = event.longitude
            releasePost.weidu = event.latitude
        } else if (event.type.equals("目的地")) {
            findViewById<TextView>(R.id.params_tv03).setText(event.title)
        }

    }

    /**
     * Shows the permission explanation dialog; confirming opens the place search with label s,
     * just as the permitted path does, and cancelling does nothing.
     */
    private fun showTags(s: String) {
        var title = getString(R.string.address_permission_title);
        var detail = getString(R.string.address_permission_detail);
        val permissionAffirmDialog = object : PermissionAffirmDialog(context, title, detail) {
            override fun onAffirm() {
                startVerifyActivity(
                    PoiSugSearchDemo::class.java,
                    Intent().putExtra("type", s)
                )
            }

            override fun onCancel() {
            }
        }
        permissionAffirmDialog.show()

    }
}
