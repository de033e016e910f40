/*
 * Lets the user enter a new delivery address and send it to the server. When the screen is created
 * it may first show a location-permission prompt, and cancelling that prompt closes the screen.
 * Tapping the area row opens a province/city/district picker, and its choice is kept in fields of
 * the activity. The save button checks the inputs in order, fills the shared AddressAddPost
 * request and executes it. A success code posts ReleaseSuccessEvent on the default EventBus and
 * closes the screen; any other code shows the server's message.
 */
package com.lc.whpskjapp.activity_chapter02

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.MyApplication
import com.lc.whpskjapp.R
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.AddressAddPost
import com.lc.whpskjapp.dialog.PermissionAffirmDialog
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.utils.CityPickerViewUtil
import com.lc.whpskjapp.utils.PhoneUtils
import com.lc.whpskjapp.utils.TextUtil
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener
import com.lljjcoder.bean.CustomCityData
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.view.AppUsername
import org.greenrobot.eventbus.EventBus

/**
 * 添加收货地址
 */
class AddressAddActivity : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_add_layout)
        setTitleName(R.string.add_receiving_address)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        initView()

        // The prompt appears only while the stored flag is false. Confirming stores true so later
        // visits skip it, while cancelling closes the screen before anything is entered.
        if (!MyApplication.basePreferences.readIsLocation()) {
            val strLocation = getString(R.string.add_address_permission_title)
            val strDescri = getString(R.string.add_address_permission_detail)

            object : PermissionAffirmDialog(this,strLocation,strDescri){
                override fun onAffirm() {
                    MyApplication.basePreferences.saveIsLocation(true)
                }

                override fun onCancel() {
                    finish()
                }
            }.show()
        }
    }

    override fun onRightClick(view: View?) {
        super.onRightClick(view)
    }

    /**
     * Sent as is_first: 1 when the default checkbox is ticked, 0 otherwise. It starts at 0 to
     * match an unticked box.
     */
    private var is_default = 0
    private fun initView() {

        findViewById<TextView>(R.id.save_address_tv).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.area_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.street_layout).setOnClickListener(this)
        findViewById<CheckBox>(R.id.set_checkbox).setOnCheckedChangeListener { buttonView, isChecked ->
            is_default = if(isChecked) 1 else 0
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.save_address_tv -> {//保存
                val name: String = findViewById<EditText>(R.id.address_name_et).text.toString().trim()



                val detail: String = findViewById<EditText>(R.id.address_et).text.toString().trim()
                val houseNo: String = findViewById<EditText>(R.id.house_num_et).text.toString().trim()
                val phone: String = findViewById<AppUsername>(R.id.address_phone_et).text.toString().trim()

                // Checks run in a fixed order and stop at the first failure, so each tap shows at
                // most one message: name, phone present, phone format, area chosen, then detail
                // address. Each empty-field message reuses that field's own hint text.
                if (TextUtil.isNull(name)) {
                    ToastUtils.showShort(findViewById<EditText>(R.id.address_name_et).hint.toString().trim())
                    return
                }


                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(findViewById<AppUsername>(R.id.address_phone_et).hint.toString().trim())
                    return
                }

                // When the format check fails, the save stops here and this method raises no toast
                // of its own.
                if(!PhoneUtils.checkPhone(phone)) return


                // province is filled only by the picker in selectAddress, so this check fails
                // until the user has picked an area.
                if (TextUtil.isNull(province)) {
                    ToastUtils.showShort(findViewById<TextView>(R.id.area_tv).hint)
                    return
                }

                if (TextUtil.isNull(detail)) {
                    ToastUtils.showShort(findViewById<EditText>(R.id.address_et).hint.toString().trim())
                    return
                }



                addressAddPost.rec_name = name
                // The house number is optional. Detail "Room 5" with an empty house number gives
                // "Room 5 ", and trim removes the trailing space.
                addressAddPost.address = "$detail $houseNo".trim()
                addressAddPost.phone = phone
                // Names are joined with no separator, unlike the spaced text shown in area_tv.
                // Picking P, C and D sends "PCD".
                addressAddPost.provcity = "$province$city$area"
                addressAddPost.is_first = is_default
                // The same request object is reused for every save, so each tap overwrites its
                // fields before executing.
                addressAddPost.execute();
            }

            R.id.area_layout -> {//选择区域
                selectAddress()
            }
        }
    }


    private var street = ""  //街道
    private var province = "" //省
    private var city = ""  //城市- 市
    private var area = ""   //区


    private var province_id = ""
    private var city_id = ""
    private var area_id = ""

    /**
     * 选择区域
     */
    private fun selectAddress() {
        // The current choice is passed in as the picker's starting selection, so reopening the
        // picker starts from the last pick. On the first open these are empty strings.
        val cityPickerView = CityPickerViewUtil.getCityPickerView3(
            context,
            province,
            city,
            area,
            CityPickerViewUtil.getLocalData(context),
            object :OnCustomCityPickerItemClickListener(){
                override fun onCancel() {
                    super.onCancel()
                }

                // Stores the chosen names for the save step and shows them in area_tv, separated
                // by spaces.
                override fun onSelected(provinces: CustomCityData, citys: CustomCityData, districts: CustomCityData) {
                    super.onSelected(provinces, citys, districts)
                    province = provinces.name
                    city = citys.getName()
                    area = districts.getName()

                    province_id = provinces.id
                    city_id = citys.getId()
                    area_id = districts.getId()

                    findViewById<TextView>(R.id.area_tv).setText("$province $city $area")
                }
            })
        cityPickerView.showCityPicker()
    }

    //新增收货地址
    private val addressAddPost = AddressAddPost(object : AsyCallBack<BaseDataResult>() {

        override fun onEnd(toast: String?, type: Int) {

        }

        // Only HttpCodes.SUCCESS counts as saved, and the event is posted before the screen
        // finishes.
        override fun onSuccess(toast: String?, type: Int, result: BaseDataResult) {
            if(result.code == HttpCodes.SUCCESS){
                EventBus.getDefault().post(ReleaseSuccessEvent())
                finish()
            }else {
                ToastUtils.showShort(result.message)
            }
        }
    })



}
