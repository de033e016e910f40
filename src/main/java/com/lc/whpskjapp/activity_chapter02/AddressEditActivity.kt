/*
 * Edits an existing delivery address. It takes the address item passed in the intent, fetches that
 * record from the server and fills the form with it. The user can change the fields and pick a new
 * area with the same picker as the add screen. Saving validates the input and sends
 * AddressUpdatePost with the stored id, and the title's right button sends AddressDeletePost for
 * that id. A successful update or delete posts ReleaseSuccessEvent on the default EventBus and
 * finishes the screen. The server's current address text is kept as a fallback, so the area need
 * not be picked again.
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
import com.lc.whpskjapp.bean_entity.AddressDataItem
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.AddressDeletePost
import com.lc.whpskjapp.conn_chapter02.AddressDetailPost
import com.lc.whpskjapp.conn_chapter02.AddressUpdatePost
import com.lc.whpskjapp.dialog.PermissionAffirmDialog
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.AddressDetailResult
import com.lc.whpskjapp.utils.CityPickerViewUtil
import com.lc.whpskjapp.utils.PhoneUtils
import com.lc.whpskjapp.utils.TextUtil
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener
import com.lljjcoder.bean.CustomCityData
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.view.AppUsername
import org.greenrobot.eventbus.EventBus

/**
 * 编辑收货地址
 */
class AddressEditActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_add_layout)
        setTitleName(R.string.edit_receiving_address)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)

        // initView runs before initData, so the checkbox listener is already attached when the
        // detail response later ticks the box. This keeps is_default in step with the box.
        initView()
        initData()

        // Shown only until the user confirms once; cancelling closes the editor.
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

    private var addressItem: AddressDataItem? = null
    fun initData() {
        // The item arrives as a Serializable extra under "normal_params". Its id is copied to id_2
        // for the detail and update requests.
        addressItem = intent.getSerializableExtra("normal_params") as AddressDataItem
        if (addressItem != null) {
            id_2 = addressItem?.id!!
            // With an empty id no detail is requested, and the form stays blank.
            if (!TextUtils.isEmpty(id_2)) {
                addressDetailPost.aid = id_2
                addressDetailPost.execute()
            }
        }
    }

    private var is_default = 0
    private fun initView() {

        //编辑收货地址信息
        findViewById<TextView>(R.id.save_address_tv).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.area_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.street_layout).setOnClickListener(this)
        findViewById<CheckBox>(R.id.set_checkbox).setOnCheckedChangeListener { buttonView, isChecked ->
            is_default = if(isChecked) 1 else 0
        }

    }

    override fun onRightClick(view: View?) {
        // Deletion uses the id of the item from the intent, the same value that was copied into
        // id_2.
        deleteAddressPost.aid = addressItem!!.id

        deleteAddressPost.execute()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.save_address_tv -> {//保存
                val name: String = findViewById<EditText>(R.id.address_name_et).text.toString().trim()


                val detail: String = findViewById<EditText>(R.id.address_et).text.toString().trim()
                val houseNo: String = findViewById<EditText>(R.id.house_num_et).text.toString().trim()
                val phone: String = findViewById<AppUsername>(R.id.address_phone_et).text.toString().trim()

                if (TextUtil.isNull(name)) {
                    ToastUtils.showShort(findViewById<EditText>(R.id.address_name_et).hint.toString().trim())
                    return
                }


                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(findViewById<AppUsername>(R.id.address_phone_et).hint.toString().trim())
                    return
                }

                if(!PhoneUtils.checkPhone(phone)) return

                // Either a freshly picked province or the address text loaded from the server
                // passes this check. An unchanged area can therefore be saved without reopening
                // the picker.
                if (TextUtil.isNull(province) && TextUtil.isNull(address)) {
                    ToastUtils.showShort(findViewById<TextView>(R.id.area_tv).hint)
                    return
                }

                if (TextUtil.isNull(detail)) {
                    ToastUtils.showShort(findViewById<EditText>(R.id.address_et).hint.toString().trim())
                    return
                }


                // A picked area takes precedence over the loaded text: after picking P, C and D,
                // provcity is "PCD" even though address still holds the server's string. Without a
                // pick, the server string is sent back unchanged.
                if(!TextUtil.isNull(province)){
                    updateAddressPost.provcity = "$province$city$area"
                }else if(!TextUtil.isNull(address)){
                    updateAddressPost.provcity = "${address}"
                }


                updateAddressPost.rec_name = name
                // house_num_et is never filled from the loaded record. Unless the user types a
                // house number, the address sent is just the detail text.
                updateAddressPost.address = "$detail $houseNo".trim()
                updateAddressPost.phone = phone
                updateAddressPost.is_first = is_default
                // id_2 identifies the record to update; only initData sets it.
                updateAddressPost.aid = id_2
                updateAddressPost.execute();
            }

            R.id.area_layout -> {//选择区域
                selectAddress()
            }
        }
    }


    /**
     * Filled from the detail response's cur_address and shown in area_tv. It becomes the provcity
     * value when no area has been picked.
     */
    private var address = ""  //当前地址
    private var province = "" //省
    private var city = ""  //城市- 市
    private var area = ""   //区


    /**
     * 选择区域
     */
    private fun selectAddress() {
        // province, city and area stay empty until the first pick, because the detail response
        // fills only address. The picker therefore opens with no preselection.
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

                // Unlike the add screen, only the picked names are kept here; the picked ids are
                // not stored.
                override fun onSelected(provinces: CustomCityData, citys: CustomCityData, districts: CustomCityData) {
                    super.onSelected(provinces, citys, districts)
                    province = provinces.name
                    city = citys.getName()
                    area = districts.getName()

                    findViewById<TextView>(R.id.area_tv).setText("$province $city $area")
                }
            })
        cityPickerView.showCityPicker()
    }

    /**
     * Record id taken from the intent item; it stays empty when the item has none.
     */
    private var id_2 = ""

    //地址详情-获取单个地址数据
    private var addressDetailPost = AddressDetailPost(object : AsyCallBack<AddressDetailResult>() {
        override fun onEnd(toast: String?, type: Int) {

        }


        // Fills the form from the server record, and a success with null data leaves the form
        // untouched. content goes into the detail field, and is_first both sets is_default and
        // ticks the checkbox when it equals 1.
        override fun onSuccess(toast: String?, type: Int, result: AddressDetailResult) {
            if(result.code == HttpCodes.SUCCESS) {
                val data = result.data
                if (data != null) {
                    address = TextUtil.replaceEmpty2(data.cur_address)
                    findViewById<TextView>(R.id.area_tv).text = address
                    is_default = data.is_first
                    val name = data.name
                    val phone = data.phone
                    val content = data.content
                    findViewById<EditText>(R.id.address_name_et).setText(TextUtil.replaceEmpty2(name))
                    findViewById<AppUsername>(R.id.address_phone_et).setText(TextUtil.replaceEmpty2(phone))
                    findViewById<EditText>(R.id.address_et).setText(TextUtil.replaceEmpty2(content))
                    findViewById<CheckBox>(R.id.set_checkbox).isChecked = is_default == 1
                }
            }else {
                ToastUtils.showShort(result.message)
            }
        }
    })

    //编辑收货地址
    private val updateAddressPost = AddressUpdatePost(object : AsyCallBack<BaseDataResult>() {

        // Only HttpCodes.SUCCESS counts as saved, and the event is posted before the screen
        // closes. Any other code shows the server message and leaves the form open.
        override fun onSuccess(toast: String?, type: Int, result: BaseDataResult) {
            if(result.code == HttpCodes.SUCCESS){
                EventBus.getDefault().post(ReleaseSuccessEvent())
                finish()
            }else {
                ToastUtils.showShort(result.message)
            }
        }
    })

    //删除地址
    private val deleteAddressPost = AddressDeletePost(object : AsyCallBack<BaseDataResult>() {

        // The server message is shown for every response, whether or not it succeeded. Only a
        // success code also posts ReleaseSuccessEvent and closes the screen.
        override fun onSuccess(toast: String?, type: Int, result: BaseDataResult) {
            ToastUtils.showShort(result.message)
            if(result.code == HttpCodes.SUCCESS){
                EventBus.getDefault().post(ReleaseSuccessEvent())
                finish()
            }
        }
    })


}
