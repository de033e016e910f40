/*
 * Collects a store franchise application and submits it through one shared PersonJoinPost request.
 * Setup fills the picture grid with an add tile, wires its clicks, and initializes the city
 * picker. Taps pass a login check and then go through permissions and the gallery to pick an
 * image, through the city picker to pick an address, or through a lazily loaded project list. On
 * confirm, required fields are checked and the request is filled in. If an image was picked, the
 * OSS upload runs first and its callback sends the request with the uploaded path as logo;
 * otherwise the request is sent at once.
 */
package com.lc.whpskjapp.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.ChoosePictureAdapter
import com.lc.whpskjapp.api.VehicleDataListPost
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.base.UpLoadToOssFragment
import com.lc.whpskjapp.bean_entity.CarriageDataItem
import com.lc.whpskjapp.bean_entity.ChoosePictureTypeItem
import com.lc.whpskjapp.bean_entity.picker.PayTypeItem
import com.lc.whpskjapp.bean_entity.picker.PickerType
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter01.PersonJoinPost
import com.lc.whpskjapp.dialog.PermissionAffirmDialog
import com.lc.whpskjapp.httpresult.CarriageDataListResult
import com.lc.whpskjapp.utils.CityPickerViewUtil
import com.lc.whpskjapp.utils.ConverUtils
import com.lc.whpskjapp.utils.GlideEngine
import com.lc.whpskjapp.utils.LoginUtil
import com.lc.whpskjapp.utils.PickerViewTool
import com.lc.whpskjapp.utils.PropertyUtils
import com.lc.whpskjapp.utils.Utils
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.style.citypickerview.CityPickerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.http.Http

import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

class StoreFranchiseFragment:UpLoadToOssFragment(), View.OnClickListener {
    private var listAdapter: ChoosePictureAdapter? = null
    /**
     * Caps the gallery selection and decides whether the add tile is shown; with 1, a picked image
     * replaces the tile.
     */
    private val  MAX_IMAGE_COUNT:Int = 1
    /**
     * Picked media. It preselects items when the gallery reopens and supplies the compressPath
     * values that get uploaded; delSelectedImage assumes it stays index-aligned with listData.
     */
    private var selectList: MutableList<LocalMedia> = ArrayList()
    /**
     * Adapter rows: itemType 1 is the add tile and itemType 2 is a picked image.
     */
    private var listData: MutableList<ChoosePictureTypeItem> = ArrayList()

    /**
     * Needs init(requireContext()) from initViews before showCityPicker is called.
     */
    private var mPicker:CityPickerView = CityPickerViewUtil.getCityPickerView()

    private var data_list: List<CarriageDataItem> = ArrayList()

    /**
     * Id of the chosen main project as text. It stays empty until the picker is used and is sent
     * as project_id regardless.
     */
    private var current_params01: String = ""

    /**
     * Filled only by the city picker; an empty province blocks submission.
     */
    private var province: String =""
    private var city:String=""
    private var area: String =""

    override fun layoutId(): Int = R.layout.fragment_store_franchise

    /**
     * Single request object. onClick sets its form fields and the upload callback sets logo before
     * execute; the server message is always toasted.
     */
    private val personJoinPost = PersonJoinPost(object : AsyCallBack<BaseDataResult>(){
        override fun onSuccess(toast: String?, type: Int, t: BaseDataResult?) {
            ToastUtils.showLong(t?.message)
            if(t?.code == HttpCodes.SUCCESS) {

            }
        }
    })

    private val vehicleDataListPost = VehicleDataListPost(object : AsyCallBack<CarriageDataListResult>(){
        override fun onSuccess(toast: String?, type: Int, t: CarriageDataListResult?) {
            // The list is stored whatever the type. Only type 1, which onClick passes when no data
            // is cached, opens the picker straight away.
            if(t!!.code == HttpCodes.SUCCESS){
                data_list = t.data
                if(type == 1) {
                    showPicker()
                }
            }
        }

        override fun onEnd(toast: String?, type: Int) {
            super.onEnd(toast, type)

        }
    })

    /**
     * Upload-completion callback from UpLoadToOssFragment. It finishes the submit that onClick
     * deferred, sending the uploaded path as logo after dismissing the loading indicator.
     */
    override fun onSuccess(
        position: Int,
        params: Any,
        path: String,
        real_path: String
    ) {
        super.onSuccess(position, params, path, real_path)
        fileUrls = path
        Http.getInstance().dismiss()
        personJoinPost.logo = fileUrls
        personJoinPost.execute()
    }

    override fun onSuccess(path: String, real_path: String) {
        super.onSuccess(path, real_path)
    }

    private var fileUrls: String = ""


    /**
     * addDefaultView must run before initRecyclerView so that the adapter starts with the add tile
     * in listData.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTopViews()
        addDefaultView()
        initRecyclerView()
        initViews()
    }

    private fun initTopViews(){
        // Resizes the bar placeholder to the status bar height so the title sits below it.
        ConverUtils.setStatusBarHeight(
            this@StoreFranchiseFragment.requireView().findViewById(R.id.fragment_bar_high_layout),
            PropertyUtils.getStatusBarHeight(requireActivity()) )
        requireView().findViewById<TextView>(R.id.fragment_title_tv).text = getString(R.string.store_franchise)
    }

    private fun initViews(){
        mPicker.init(requireContext())
        requireView().findViewById<TextView>(R.id.confirm).setOnClickListener(this@StoreFranchiseFragment)
        requireView().findViewById<TextView>(R.id.business_address_tv).setOnClickListener(this@StoreFranchiseFragment)
        requireView().findViewById<TextView>(R.id.main_project_tv).setOnClickListener(this@StoreFranchiseFragment)
    }

    private fun initRecyclerView(){
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(requireContext(),3)
        listAdapter = ChoosePictureAdapter(requireContext(),listData,R.drawable.add_image)
        // Only these child ids reach the listener below.
        listAdapter!!.addChildClickViewIds(R.id.footer_add_img,R.id.item_pic_img,R.id.item_pic_delete_img)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = listAdapter
        // Checks login on each tap; guests go to login and nothing is selected or deleted.
        listAdapter!!.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            if(LoginUtil.isLogin()){
                when(view.id){
                    R.id.footer_add_img, R.id.item_pic_img->selectImages()
                    R.id.item_pic_delete_img->delSelectedImage(position)
                }
            }else{
                LoginUtil.toLogin(requireContext())
            }

        })
    }

    private fun selectImages(){
        val hasReadExternalStorage = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val hasWriteExternalStorage = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        // With both permissions already granted, the request goes straight to PermissionGen.
        // Otherwise an explanation dialog comes first and the request is made only on affirm.
        if(hasReadExternalStorage && hasWriteExternalStorage){
            PermissionGen.with(this@StoreFranchiseFragment)
                .addRequestCode(103)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request()
        }else{
            object : PermissionAffirmDialog(requireContext(),getString(R.string.select_image_permission_title),getString(R.string.select_image_permission_detail)){
                override fun onAffirm() {
                    PermissionGen.with(this@StoreFranchiseFragment)
                        .addRequestCode(103)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request()
                }

                override fun onCancel() {

                }

            }.show()
        }
    }

    fun delSelectedImage(position: Int) {
        listData.removeAt(position)
        selectList.removeAt(position)
        // Example: one picked image gives listData [image] and selectList [media]. Deleting
        // position 0 leaves both empty, so the tile comes back. The else branch appends the tile
        // whenever the last remaining row is not already one.
        if (position == 0 && listData.size == 0) {
            addDefaultView()
        } else if (listAdapter!!.getItemViewType(listData.size - 1) != 1) {
            addDefaultView()
        }
        listAdapter!!.notifyDataSetChanged()
    }

    private fun addDefaultView() {
        val imageBean = ChoosePictureTypeItem()
        imageBean.itemType = 1
        listData.add(imageBean)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Hands the result to PermissionGen, which calls the @PermissionSuccess method whose code
        // matches, here 103.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    @PermissionSuccess(requestCode = 103)
    fun onPermissions(){
        goToChoosePhone()
    }

    private fun goToChoosePhone() {
        // Opens an image-only gallery that allows up to MAX_IMAGE_COUNT picks and has the camera
        // and cropping turned off. Compression is on, so compressPath is filled for the upload
        // step, and the result comes back in onActivityResult.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
            .isWeChatStyle(true)
            .setRecyclerAnimationMode(-1)
            .maxSelectNum(MAX_IMAGE_COUNT)
            .minSelectNum(0)
            .selectionMedia(selectList)
            .selectionMode(PictureConfig.MULTIPLE)
            .compress(true)
            .isCamera(false)
            .isEnableCrop(false)
            .showCropGrid(true)
            .withAspectRatio(1, 1)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * requestCode must match forResult(PictureConfig.CHOOSE_REQUEST). The list is rebuilt from scratch: one itemType 2 entry per
     * selection using compressPath, since compress(true) is set. The add tile comes last and only
     * while below MAX_IMAGE_COUNT. With a limit of 1, one pick shows no tile and zero picks shows
     * only the tile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            listData.clear()
            // Replaces rather than merges, so selectList always mirrors the latest gallery result.
            selectList = PictureSelector.obtainMultipleResult(data)
            for (i in selectList.indices) {
                val imageBean = ChoosePictureTypeItem()
                imageBean.itemType = 2
                imageBean.path = selectList[i].compressPath
                listData.add(imageBean)
            }
            if (selectList.size < MAX_IMAGE_COUNT) {
                addDefaultView()
            }
            listAdapter!!.notifyDataSetChanged()

        }
    }

    /**
     * 选择地址
     */
    private fun selectAddress() {
        //监听城市选择
        mPicker.setOnCityItemClickListener( object : OnCityItemClickListener() {
            override fun onSelected(provinces: ProvinceBean, citys: CityBean, districts: DistrictBean) {

                province = provinces!!.getName().toString()
                city = citys!!.getName().toString()
                area = districts!!.getName().toString()
                // Shows the three parts separated by spaces, for example "A B C".
                requireView().findViewById<TextView>(R.id.business_address_tv).text = "${province} ${city} ${area}"
            }

            override fun onCancel() {
            }
        })
        mPicker.showCityPicker()
    }

    /**
     * Options come from toPayTypeItems, which keeps data_list order, so options1 indexes the same item
     * for name and id. An empty list shows a toast instead.
     */
    fun showPicker() {
        if (data_list.size > 0) {
            PickerViewTool.showSelectPayTypePickerView(
                requireContext(),
                toPayTypeItems(data_list),
                PickerType.PAYTYPE
            ) { options1, option2, options3 ->
                requireView().findViewById<TextView>(R.id.main_project_tv).text = toPayTypeItems(data_list)[options1].name
                current_params01 = "" + toPayTypeItems(data_list)[options1].id

            }

        } else {
            ToastUtils.showLong("暂无可选参数")

        }
    }

    /**
     * Maps each CarriageDataItem's id and title to a PayTypeItem, one for one and in order; an
     * empty input gives an empty list.
     */
    private fun toPayTypeItems(data: List<CarriageDataItem>): ArrayList<PayTypeItem> {
        val list: ArrayList<PayTypeItem> = ArrayList<PayTypeItem>()
        for (i in data.indices) {
            val mm1: PayTypeItem =
                PayTypeItem(data.get(i).id, data.get(i).title)
            list.add(mm1)
        }
        return list
    }

    override fun onClick(v: View?) {
        // Login gates every button, including the address and project pickers.
        if(!LoginUtil.isLogin()){
            LoginUtil.toLogin(requireContext())
            return
        }
        when(v?.id){
            R.id.business_address_tv->selectAddress()
            R.id.confirm->{
                // Name, address region and street address are required in that order, and the
                // first empty one toasts its hint. Phone, QQ and WeChat are optional and sent as
                // typed.
                val store_name = requireView().findViewById<EditText>(R.id.title_et).text.toString()
                if(TextUtils.isEmpty(store_name)){
                    ToastUtils.showLong(requireView().findViewById<EditText>(R.id.title_et).hint)
                    return
                }
                if(TextUtils.isEmpty(province)){
                    ToastUtils.showLong(requireView().findViewById<TextView>(R.id.business_address_tv).hint)
                    return
                }
                val adress = requireView().findViewById<EditText>(R.id.address_et).text.toString()

                if(TextUtils.isEmpty(adress)){
                    ToastUtils.showLong(requireView().findViewById<EditText>(R.id.address_et).hint)
                    return
                }


                val phone = requireView().findViewById<EditText>(R.id.phone_et).text.toString()
                val qq = requireView().findViewById<EditText>(R.id.qq_et).text.toString()
                val wechat = requireView().findViewById<EditText>(R.id.wechat_et).text.toString()

                // All text fields are set before choosing a path so that both submit paths send
                // the same data.
                personJoinPost.project_id = current_params01
                personJoinPost.title = store_name
                personJoinPost.province = province
                personJoinPost.city = city
                personJoinPost.area = area
                personJoinPost.address = adress
                personJoinPost.qq = qq
                personJoinPost.tel = phone
                personJoinPost.wechat = wechat
                // With an image, execute is deferred to the upload callback above so the logo is
                // included; with none, the request goes out without setting logo.
                if (selectList.size > 0) {
                    //调用上传OSS方法
                    var list = ArrayList<String>()
                    for(i in 0 .. selectList.size -1){
                        Log.e("图片路径", selectList[i].compressPath)
                        list.add(selectList[i].compressPath)
                    }
                    // Position 0 and an empty Any() are passed through as the position and params
                    // arguments of the upload callback.
                    uploadPicListPost(0, list, Any())
                } else {
                    personJoinPost.execute()
                }
            }
            R.id.main_project_tv->{
                // Drops rapid repeat taps so the list request or the picker is not triggered
                // twice.
                if(Utils.notFastClick()){
                    if (data_list.size > 0) {
                        showPicker()
                    } else {
                        // Loads the project list first; the response handler opens the picker
                        // because type is 1.
                        vehicleDataListPost.execute(1)
                    }
                }


            }
        }
    }
}
