/*
 * Runs one screen that both creates and edits a driver-recruitment posting. onCreate sets up the
 * title bar and calls initData, which reads IS_EDIT and the normal_params id from the intent, sets
 * detailPost to type 2 with that id or to type 1, and sends it. The detail callback refreshes the
 * four picker lists and, when a show record comes back, pre-fills the ten input fields. The
 * confirm click checks the ten fields in screen order, copies them into releasePost with the same
 * type and id choice, and on success posts a ReleaseSuccessEvent and closes the screen.
 */
package com.lc.whpskjapp.activity_chapter02

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.contrarywind.interfaces.IPickerViewData
import com.lc.whpskjapp.R
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.RecruitDriversAddPost
import com.lc.whpskjapp.conn_chapter02.RecruitDriversDetailPost
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.RecruitDriversDetailResult
import com.lc.whpskjapp.utils.TextUtil
import com.lc.whpskjapp.utils.Y
import com.zcx.helper.http.AsyCallBack
import org.greenrobot.eventbus.EventBus

/**
 * 这个模块中:该发布页面兼顾编辑的作用
 */
class RecruitDriversReleaseActivity : BaseActivity() {
    /**
     * Set only in initData from the intent; it decides the type of both requests and whether the
     * record id is sent.
     */
    private var isEdit = false;
    /**
     * These four lists are replaced by mutable copies of xinzi, age, congye and dlisence_type from
     * the detail response.
     */
    private var data_list: MutableList<IPickerViewData> = mutableListOf()
    private var data_list2: MutableList<IPickerViewData> = mutableListOf()
    private var data_list3: MutableList<IPickerViewData> = mutableListOf()
    private var data_list4: MutableList<IPickerViewData> = mutableListOf()

    /**
     * This callback runs in both modes, because initData always sends this request.
     */
    private var detailPost =
        RecruitDriversDetailPost(object : AsyCallBack<RecruitDriversDetailResult>() {
            override fun onSuccess(
                toast: String,
                type: Int,
                result: RecruitDriversDetailResult
            ) {
                if (result.code == HttpCodes.SUCCESS) {
                    // With no data, nothing is filled and every field keeps its layout default.
                    if (result.data != null) {
                        // The lists are replaced before show is checked, so they refresh even when
                        // show is absent.
                        data_list = result.data.xinzi.toMutableList()
                        data_list2 = result.data.age.toMutableList()
                        data_list3 = result.data.congye.toMutableList()
                        data_list4 = result.data.dlisence_type.toMutableList()
                        // The apply block runs only when show is non-null; inside it, this is
                        // show, so company, mobile and the rest are read from that record.
                        result.data?.show?.apply {
                            // Each value goes through TextUtil.replaceEmpty2 before it is shown.
                            var company = TextUtil.replaceEmpty2(this.company)
                            var mobile = TextUtil.replaceEmpty2(this.mobile)
                            var car_type = TextUtil.replaceEmpty2(this.car_type)
                            var money_fanwei = TextUtil.replaceEmpty2(this.money_fanwei)
                            var age = TextUtil.replaceEmpty2(this.age)
                            var d_license = TextUtil.replaceEmpty2(this.d_license)
                            var congye_nianxian = TextUtil.replaceEmpty2(this.congye_nianxian)
                            var live_place = TextUtil.replaceEmpty2(this.live_place)
                            var ji_guan = TextUtil.replaceEmpty2(this.ji_guan)
                            var ganwei_miaoshu = TextUtil.replaceEmpty2(this.ganwei_miaoshu)
                            findViewById<EditText>(R.id.params_tv01).setText(company)
                            findViewById<EditText>(R.id.params_tv02).setText(mobile)
                            findViewById<EditText>(R.id.params_tv03).setText(car_type)
                            // Each of the four picker-backed values is stored in its
                            // current_params field and then shown from it: money_fanwei goes to
                            // params_tv04, age to tv05, congye_nianxian to tv06 and d_license to
                            // tv07.
                            current_params = money_fanwei
                            findViewById<EditText>(R.id.params_tv04).setText(current_params)
                            current_params2 = age
                            findViewById<EditText>(R.id.params_tv05).setText(current_params2)
                            current_params3 = congye_nianxian
                            findViewById<EditText>(R.id.params_tv06).setText(current_params3)
                            current_params4 = d_license
                            findViewById<EditText>(R.id.params_tv07).setText(current_params4)
                            findViewById<EditText>(R.id.params_tv08).setText(live_place)
                            findViewById<EditText>(R.id.params_tv09).setText(ji_guan)
                            findViewById<EditText>(R.id.content_et).setText(ganwei_miaoshu)
                        }
                    }
                } else {
                    // On a non-success code the server message is shown and the fields stay
                    // unchanged.
                    ToastUtils.showShort(result.message)
                }
            }

            override fun onEnd(toast: String, type: Int) {
            }
        })

    /**
     * On success it posts ReleaseSuccessEvent on the default EventBus so subscribers can react,
     * shows a toast and finishes; on failure the screen stays open with the entered text kept.
     */
    private val releasePost = RecruitDriversAddPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            if (result.code == HttpCodes.SUCCESS) {
                EventBus.getDefault().post(ReleaseSuccessEvent())
                Y.showShort("发布成功")
                finish()
            } else {
                ToastUtils.showShort(result.message)
            }
        }

        override fun onEnd(toast: String, type: Int) {
        }
    })

    /**
     * Holds the record id read from normal_params in edit mode; it stays empty when creating and
     * is sent only when isEdit is true.
     */
    private var id_2: String = ""

    /**
     * The detail callback writes these four fields; the submit path reads the EditTexts instead.
     */
    var current_params: String = ""
    var current_params2: String = ""
    var current_params3: String = ""
    var current_params4: String = ""

    /**
     * setContentView comes before initData so the views the detail callback looks up are already
     * in place when the response arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_recruit_drivers_layout)
        setTitleName(R.string.release_recruit_drivers)
        onNotifibarHightNull(R.color.white)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        initView()
        initData()
    }

    private fun initView() {}
    fun initData() {
        // If the extra is missing it defaults to false, so the screen opens in create mode.
        isEdit = this@RecruitDriversReleaseActivity.intent.getBooleanExtra("IS_EDIT", false)
        if (isEdit) {
            setTitleName(R.string.edit_recruit_drivers)
            // The string extra can be null, so it is passed through TextUtil.replaceEmpty before
            // being stored and sent.
            id_2 = TextUtil.replaceEmpty(this@RecruitDriversReleaseActivity.intent.getStringExtra("normal_params"))
            // Edit mode sends the record id with type 2; create mode sends type 1 without an id.
            detailPost?.id = id_2
            detailPost.type = 2
        } else {
            detailPost.type = 1
        }
        // Sent in both modes, so even a new post loads the picker lists from the server.
        detailPost?.execute()
    }

    override fun onRightClick(v: View?) {
        super.onRightClick(v)
    }

    /**
     * Only release_confirm_btn does anything; any other view id, or a null view, falls through
     * with no effect.
     */
    fun onclick(v: View?) {
        when (v?.id) {
            R.id.release_confirm_btn -> {
                // Each field is read as trimmed text so that input made only of spaces counts as
                // empty.
                var params01 = findViewById<EditText>(R.id.params_tv01).text.toString().trim()
                var params01_ = params01?.trim()
                var params02 = findViewById<EditText>(R.id.params_tv02).text.toString()
                var params02_ = params02?.trim()
                var params03 = findViewById<EditText>(R.id.params_tv03).text.toString().trim()
                var params03_ = params03?.trim()
                var params04 = findViewById<EditText>(R.id.params_tv04).text.toString().trim()
                var params04_ = params04?.trim()
                var params05 = findViewById<EditText>(R.id.params_tv05).text.toString().trim()
                var params05_ = params05?.trim()
                var params06 = findViewById<EditText>(R.id.params_tv06).text.toString().trim()
                var params06_ = params06?.trim()
                var params07 = findViewById<EditText>(R.id.params_tv07).text.toString().trim()
                var params07_ = params07?.trim()
                // The checks run in screen order and stop at the first empty field, showing that
                // field's hint as a toast. For example, if tv01 is filled and tv02 is blank, the
                // tv02 hint is shown and nothing is sent.
                if (TextUtil.isNull(params01_)) {
                    var hintString =
                        findViewById<EditText>(R.id.params_tv01).hint.toString().trim()
                    ToastUtils.showShort(hintString)
                    return
                }

                if (TextUtil.isNull(params02_)) {
                    var hintString =
                        findViewById<EditText>(R.id.params_tv02).hint.toString().trim()
                    ToastUtils.showShort(hintString)
                    return
                }

                if (TextUtil.isNull(params03_)) {
                    var hintString =
                        findViewById<EditText>(R.id.params_tv03).hint.toString().trim()
                    ToastUtils.showShort(hintString)
                    return
                }
                if (TextUtil.isNull(params04_)) {
                    var hintString =
                        findViewById<EditText>(R.id.params_tv04).hint.toString().trim()
                    ToastUtils.showShort(hintString)
                    return
                }
                if (TextUtil.isNull(params05_)) {
                    var hintString =
                        findViewById<EditText>(R.id.params_tv05).hint.toString().trim()
                    ToastUtils.showShort(hintString)
                    return
                }
                if (TextUtil.isNull(params06_)) {
                    var hintString =
                        findViewById<EditText>(R.id.params_tv06).hint.toString().trim()
                    ToastUtils.showShort(hintString)
                    return
                }

                if (TextUtil.isNull(params07_)) {
                    var hintString =
                        findViewById<EditText>(R.id.params_tv07).hint.toString().trim()
                    ToastUtils.showShort(hintString)
                    return
                }
                // Fields eight, nine and content_et are read only after the first seven checks
                // pass.
                var params08 = findViewById<EditText>(R.id.params_tv08).text.toString().trim()
                var params08_ = params08?.trim()
                if (TextUtil.isNull(params08_)) {
                    var hintString =
                        findViewById<EditText>(R.id.params_tv08).hint.toString().trim()
                    ToastUtils.showShort(hintString)
                    return
                }
                var params09 = findViewById<EditText>(R.id.params_tv09).text.toString()
                var params09_ = params09?.trim()
                if (TextUtil.isNull(params09_)) {
                    var hintString =
                        findViewById<EditText>(R.id.params_tv09).hint.toString().trim()
                    ToastUtils.showShort(hintString)
                    return
                }

                var params10 = findViewById<EditText>(R.id.content_et).text.toString()
                var params10_ = params10?.trim()
                if (TextUtil.isNull(params10_)) {
                    var hintString =
                        findViewById<EditText>(R.id.content_et).hint.toString().trim()
                    ToastUtils.showShort(hintString)
                    return
                }
                // Uses the same type scheme as the detail request, with type 2 plus zid when
                // editing and type 1 otherwise.
                if (isEdit) {
                    releasePost.zid = id_2
                    releasePost.type = 2
                } else {
                    releasePost.type = 1
                }
                // The trimmed values are copied into the request in field order, with content_et
                // going to ganwei_miaoshu.
                releasePost.company = params01_
                releasePost.mobile = params02_
                releasePost.car_type = params03_
                releasePost.money_fanwei = params04_
                releasePost.age = params05_
                releasePost.congye_nianxian = params06_
                releasePost.d_license = params07_
                releasePost.live_place = params08_
                releasePost.ji_guan = params09_
                releasePost.ganwei_miaoshu = params10_
                // The result arrives in releasePost's callback, which finishes the screen only on
                // a success code.
                releasePost.execute()
            }// 发布
        }
    }
}
