/*
 * Lets the user create or edit a market car listing through a ten-field form and a two-way choice
 * of inspection and trade place. In edit mode, initData reads the listing id and detailPost
 * fetches the listing, then fills the fields and isCheck. Submitting checks the required fields in
 * order and stops at the first blank one, showing its hint as the message. It then fills
 * releasePost (type 1 for a new listing, type 2 with zid for an edit) and executes it. On success
 * a ReleaseSuccessEvent is posted so that subscribers such as OldCarListActivity reload, and the
 * screen closes.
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
import com.lc.whpskjapp.conn_chapter02.OldCarAddPost
import com.lc.whpskjapp.conn_chapter02.OldCarDetailPost
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.OldCarDetailResult
import com.lc.whpskjapp.utils.TextUtil
import com.lc.whpskjapp.utils.Y
import com.zcx.helper.http.AsyCallBack
import org.greenrobot.eventbus.EventBus

//市场发布
class OldCarReleaseActivity : BaseActivity() {
    /**
     * Read from the IS_EDIT extra; it decides whether a listing is loaded and which request type
     * submit sends.
     */
    private var isEdit: Boolean = false
    /**
     * True selects check_box01 and the first place string on submit; false selects check_box02 and
     * the second. A new listing starts at true.
     */
    var isCheck = true //检测
    private var detailPost = //市场详情
            OldCarDetailPost(object : AsyCallBack<OldCarDetailResult>() {
                override fun onSuccess(toast: String, type: Int, result: OldCarDetailResult) {
                    if (result.code == HttpCodes.SUCCESS) {
                        // When data is null, the form stays as it is.
                        result.data?.apply {
                            val brand = TextUtil.replaceEmpty2(this.brand)
                            val series = TextUtil.replaceEmpty2(this.series)
                            val color = TextUtil.replaceEmpty2(this.color)
                            val guohu_num = TextUtil.replaceEmpty2(this.guohu_num)
                            val chuci_time_year = TextUtil.replaceEmpty2(this.chuci_time_year)
                            val price = TextUtil.replaceEmpty2(this.price)
                            val area = TextUtil.replaceEmpty2(this.area)
                            val gongli = TextUtil.replaceEmpty2(this.gongli)
                            val mobile = TextUtil.replaceEmpty2(this.mobile)
                            val weixin = TextUtil.replaceEmpty2(this.weixin)
                            // Only an exact match with the first place string selects the first
                            // option; any other value, empty included, selects the second.
                            isCheck = jiance_jiaoyi_place == "司机帮加盟店"
                            refreshByStatus()
                            findViewById<EditText>(R.id.params_tv01).setText(brand)   //品牌
                            findViewById<EditText>(R.id.params_tv02).setText(series)   //系列
                            findViewById<EditText>(R.id.params_tv03).setText(color)   //颜色
                            findViewById<EditText>(R.id.params_tv04).setText(guohu_num)   //过户次数
                            findViewById<EditText>(R.id.params_tv05).setText(chuci_time_year)   //购入时间
                            findViewById<EditText>(R.id.params_tv06).setText(price)   //价格
                            findViewById<EditText>(R.id.params_tv07).setText(area)   //所在地区
                            findViewById<EditText>(R.id.params_tv08).setText(gongli)   //公里
                            findViewById<EditText>(R.id.params_tv09).setText(mobile)   //手机号
                            findViewById<EditText>(R.id.params_tv10).setText(weixin)   //微信号
                        }
                    } else {
                        // The server message is shown and the fields stay blank.
                        ToastUtils.showShort(result.message)
                    }
                }
            })
    private val releasePost = //市场发布
            OldCarAddPost(object : AsyCallBack<BaseDataResult>() {
                override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
                    if (result.code == HttpCodes.SUCCESS) { //刷新列表
                        // Subscribers are told to reload before finish closes this screen.
                        EventBus.getDefault().post(ReleaseSuccessEvent())
                        Y.showShort("发布成功")
                        finish()
                    } else {
                        ToastUtils.showShort(result.message)
                    }
                }
            })
    /**
     * Id of the listing being edited; it stays empty for a new listing and is sent as zid only in
     * edit mode.
     */
    private var carId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_old_car_release_layout)
        setTitleName(R.string.old_car)
        onNotifibarHightNull(R.color.white)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        initView()
        initData()
    }

    fun initData() {
        isEdit = intent.getBooleanExtra("IS_EDIT", false)
        if (isEdit) {
            setTitleName(R.string.edit_info)
            // The id comes in under normal_params and is used both for the detail fetch and later
            // as the zid of the save request.
            carId = TextUtil.replaceEmpty(intent.getStringExtra("normal_params"))
            detailPost.id = carId
            detailPost.execute()
        }
    }

    /**
     * Adds nothing to the base class handling.
     */
    override fun onRightClick(view: View?) {
        super.onRightClick(view)
    }

    private fun initView() {
        refreshByStatus()
    }

    fun refreshByStatus() {
        // Both icons come from the one flag with opposite values, so exactly one box ever shows as
        // checked.
        TextUtil.setTextImg(context, findViewById<TextView>(R.id.check_box01), 0, if (isCheck) R.mipmap.public_check_on else R.mipmap.public_check_off, 10f)
        TextUtil.setTextImg(context, findViewById<TextView>(R.id.check_box02), 0, if (isCheck) R.mipmap.public_check_off else R.mipmap.public_check_on, 10f)
    }

    //点击事件
    fun onclick(v: View?) {
        when (v?.id) {
            // The two boxes act as a two-way radio group: each tap sets isCheck and redraws both
            // boxes.
            R.id.check_box01 -> {
                isCheck = true
                refreshByStatus()
            }
            R.id.check_box02 -> {
                isCheck = false
                refreshByStatus()
            }
            R.id.submit_btn -> {    //确认保存
                // Each value is trimmed, so a field holding only spaces counts as blank in the
                // checks below.
                val brand = findViewById<EditText>(R.id.params_tv01).text.toString().trim()   //品牌
                val series = findViewById<EditText>(R.id.params_tv02).text.toString().trim()   //系列
                val color = findViewById<EditText>(R.id.params_tv03).text.toString().trim()   //颜色
                val guohu_num = findViewById<EditText>(R.id.params_tv04).text.toString().trim()   //过户次数
                val chuci_time_year = findViewById<EditText>(R.id.params_tv05).text.toString().trim()   //购入时间
                val price = findViewById<EditText>(R.id.params_tv06).text.toString().trim()   //价格
                val area = findViewById<EditText>(R.id.params_tv07).text.toString().trim()   //所在地区
                val gongli = findViewById<EditText>(R.id.params_tv08).text.toString().trim()   //公里
                val mobile = findViewById<EditText>(R.id.params_tv09).text.toString().trim()   //手机号
                val weixin = findViewById<EditText>(R.id.params_tv10).text.toString().trim()   //微信号

                // Checks run in form order and stop at the first blank required field, showing
                // that field's hint as the message. Area (params_tv07) and weixin (params_tv10)
                // are not checked and may be sent empty.
                if (TextUtil.isNull(brand)) {//品牌
                    ToastUtils.showShort(findViewById<EditText>(R.id.params_tv01).hint.toString().trim())
                    return
                }
                if (TextUtil.isNull(series)) {//系列
                    ToastUtils.showShort(findViewById<EditText>(R.id.params_tv02).hint.toString().trim())
                    return
                }
                if (TextUtil.isNull(color)) {//颜色
                    ToastUtils.showShort(findViewById<EditText>(R.id.params_tv03).hint.toString().trim())
                    return
                }
                if (TextUtil.isNull(guohu_num)) {//过户次数
                    ToastUtils.showShort(findViewById<EditText>(R.id.params_tv04).hint.toString().trim())
                    return
                }
                if (TextUtil.isNull(chuci_time_year)) {//购入时间
                    ToastUtils.showShort(findViewById<EditText>(R.id.params_tv05).hint.toString().trim())
                    return
                }
                if (TextUtil.isNull(price)) {//价格
                    ToastUtils.showShort(findViewById<EditText>(R.id.params_tv06).hint.toString().trim())
                    return
                }
                if (TextUtil.isNull(gongli)) {//公里
                    ToastUtils.showShort(findViewById<EditText>(R.id.params_tv08).hint.toString().trim())
                    return
                }
                if (TextUtil.isNull(mobile)) {//手机号
                    ToastUtils.showShort(findViewById<EditText>(R.id.params_tv09).hint.toString().trim())
                    return
                }
                // Type 2 with zid updates the listing under edit; type 1 creates a new one and
                // sets no zid.
                if (isEdit) {
                    releasePost.zid = carId
                    releasePost.type = 2
                } else {
                    releasePost.type = 1
                }
                releasePost.brand = brand
                releasePost.series = series
                releasePost.color = color
                releasePost.guohu_num = guohu_num
                releasePost.chuci_time_year = chuci_time_year
                releasePost.price = price
                releasePost.area = area
                releasePost.gongli = gongli
                releasePost.mobile = mobile
                releasePost.weixin = weixin
                // Maps the flag back to the same two strings that the detail response is compared
                // against, so an edited listing keeps its choice.
                releasePost.jiance_jiaoyi_place = if (isCheck) "司机帮加盟店" else "不需检测，议价后自提"
                // The result is handled in releasePost's callback: on failure the form stays open
                // and the server message is shown.
                releasePost.execute()
            }
        }
    }
}
