/*
 * Collects a haulage (goods-pulling) request in a form and submits it through PullingGoodsAddPost,
 * either as a new record (type 1) or as an edit of an existing one (type 2). On start,
 * PullingGoodsDetailPost loads the vehicle types and, in edit mode, the saved record; its callback
 * fills the fields, the coordinates held on releasePost and a grid of existing pictures. Load, via
 * and unload places come back as AddressCoordinateEvent from PoiSugSearchDemo. On submit, the
 * images in pic_selector are uploaded one by one through uploadPost, whose onEnd either uploads
 * the next file or joins all URLs into picarr and posts the release. A successful release
 * broadcasts ReleaseSuccessEvent and closes the screen.
 */
package com.lc.whpskjapp.activity_chapter02

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.contrarywind.interfaces.IPickerViewData
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.ChoosePictureAdapter2
import com.lc.whpskjapp.adapter.basequick.mall_goods.VehicleTypeAdapter
import com.lc.whpskjapp.api.CommonUploadPost
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.bean_entity.ChoosePictureTypeItem
import com.lc.whpskjapp.bean_entity.NormalDataItem
import com.lc.whpskjapp.bean_entity.picker.PickerType
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.PullingGoodsAddPost
import com.lc.whpskjapp.conn_chapter02.PullingGoodsDetailPost
import com.lc.whpskjapp.dialog.ConfirmDialog
import com.lc.whpskjapp.dialog.PermissionAffirmDialog
import com.lc.whpskjapp.eventbus.AddressCoordinateEvent
import com.lc.whpskjapp.eventbus.ReleaseSuccessEvent
import com.lc.whpskjapp.httpresult.PullingGoodsDetailResult
import com.lc.whpskjapp.httpresult.UploadImgResult
import com.lc.whpskjapp.poisearch.baidu.PoiSugSearchDemo
import com.lc.whpskjapp.utils.GlideEngine
import com.lc.whpskjapp.utils.LoginUtil
import com.lc.whpskjapp.utils.PermissionGenUtils
import com.lc.whpskjapp.utils.PickerViewTool
import com.lc.whpskjapp.utils.TextUtil
import com.lc.whpskjapp.utils.Y
import com.lc.whpskjapp.view.selectPic.HorizontalPicSelector
import com.library.flowlayout.FlowLayoutManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.zcx.helper.http.AsyCallBack

import java.io.File

import kotlinx.android.synthetic.main.activity_pulling_goods_layout.*

import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 发布拉货
 */
class PullingGoodsReleaseActivity : BaseActivity() {
    /**
     * Drives refund_addpic_recyclerView, the grid of newly picked images, where itemType 1 is the
     * "+" tile and itemType 2 is an image. listAdapter2 drives recyclerView, the grid of pictures
     * already saved on the edited record, which only supports deletion.
     */
    private var listAdapter: ChoosePictureAdapter2? = null
    private var listAdapter2: ChoosePictureAdapter2? = null
    private var affirmDialog: ConfirmDialog? = null
    /**
     * Counts the uploads in the current submit that returned HttpCodes.SUCCESS, and also serves as
     * the index into list_new of the next file to upload. It is reset to 0 on every submit.
     */
    private var pic_num = 0
    /**
     * Built in the same order as the image items of listData, so delSelectedImage can remove the
     * same index from both.
     */
    private var selectList: MutableList<LocalMedia>? = mutableListOf() // 图片选择结果对象
    private var listData: MutableList<ChoosePictureTypeItem> = mutableListOf()
    private var listData2: MutableList<ChoosePictureTypeItem> = mutableListOf()

    /**
     * Vehicle type titles from the detail response. The flow adapter and its click listener both
     * index into this same list.
     */
    private var list: MutableList<String> = mutableListOf()
    private var hotAdapter: VehicleTypeAdapter? = null
    /**
     * The car_type items offered by the params_tv07 picker, whose callback casts each chosen item
     * to NormalDataItem.
     */
    private var data_list5: MutableList<IPickerViewData> = mutableListOf()
    /**
     * Files to upload for the current submit, taken from pic_selector and uploaded in list order.
     */
    private var list_new: MutableList<File>? = mutableListOf()
    private var isEdit: Boolean = false

    /**
     * Rebuilt once all uploads finish, holding the kept edit URLs followed by the newly uploaded
     * ones.
     */
    private var pic_list_All: MutableList<String>? = mutableListOf()

    /**
     * URLs of the edited record's pictures, in the same order as listData2. A delete in the second
     * grid removes the same index from both, so a deleted picture is not sent again.
     */
    private var pic_list_edit: MutableList<String>? = mutableListOf()
    /**
     * URLs returned by the upload server, in upload order.
     */
    private var pic_list: MutableList<String>? = mutableListOf()
    /**
     * Upper limit passed to the gallery's maxSelectNum.
     */
    private var max = 99

    /**
     * Both grids are created before initData, because edit mode calls listAdapter!!.setList there
     * and the detail callback fills listAdapter2. The last call binds the still-empty vehicle list
     * so the flow RecyclerView has an adapter until the detail response rebuilds it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pulling_goods_layout)
        setTitleName(R.string.pulling_goods)
        onNotifibarHightNull(R.color.white)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        initView()
        initRecyclerView()
        initRecyclerViewOld()
        initData()
        initRecyclerViewVehicleType(list, "")
    }

    /**
     * Each call creates a new VehicleTypeAdapter over the given list, replaces hotAdapter and
     * passes title to setName as the marked entry. It is called with "" at start, then with the
     * first vehicle type, then with the edit record's model.
     */
    private fun initRecyclerViewVehicleType(list: MutableList<String>, title: String) {
        val adapter = VehicleTypeAdapter(context, list)
        hotAdapter = adapter
        item_search_flowRecyclerView.layoutManager = FlowLayoutManager()
        item_search_flowRecyclerView.adapter = hotAdapter

        // A tap marks the tapped title and stores it in params07, which is the vehicle model read
        // on submit.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setName(list[position])
            params07 = list[position]
        }
        adapter.setName(title)

    }

    /**
     * Only the delete icon is registered for clicks in this grid, so existing pictures can be
     * removed but not replaced here.
     */
    private fun initRecyclerViewOld() {
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        listAdapter2 = ChoosePictureAdapter2(context, listData2, R.drawable.add_image)
        listAdapter2?.addChildClickViewIds(R.id.item_pic_delete_img)
        recyclerView.adapter = listAdapter2

        listAdapter2?.setOnItemChildClickListener { _, view, position ->
            if (LoginUtil.isLogin()) {
                when (view.id) {
                    R.id.item_pic_delete_img -> {
                        // pic_list_edit and listData2 are removed at the same position, keeping
                        // their indexes aligned.
                        pic_list_edit?.removeAt(position)
                        listData2.removeAt(position)
                        listAdapter2?.setList(listData2)
                    }
                }
            } else {
                LoginUtil.toLogin(context)
            }
        }
    }

    /**
     * Tapping the footer "+" or any image tile starts camera capture through selectImages. Tapping
     * the delete icon removes that tile.
     */
    private fun initRecyclerView() {
        refund_addpic_recyclerView.layoutManager = GridLayoutManager(context, 3)
        listAdapter = ChoosePictureAdapter2(context, listData, R.drawable.add_image)
        listAdapter?.addChildClickViewIds(R.id.footer_add_img, R.id.item_pic_img, R.id.item_pic_delete_img)
        refund_addpic_recyclerView.adapter = listAdapter

        listAdapter?.setOnItemChildClickListener { _, view, position ->
            if (LoginUtil.isLogin()) {
                when (view.id) {
                    R.id.footer_add_img, R.id.item_pic_img -> {
                        selectImages()
                    }
                    R.id.item_pic_delete_img -> {
                        delSelectedImage(position)
                    }
                }
            } else {
                LoginUtil.toLogin(context)
            }
        }
    }

    /**
     * Camera access is gated on both storage permissions. A grant arrives through PermissionGen at
     * request code 103, which calls onPermissions.
     */
    private fun selectImages() {
        // 读写存储卡权限是否被授权
        val permissionsAllowed = ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        // When the permissions are missing, an explanation dialog is shown first, and cancelling
        // it requests nothing. When they are already granted, the same request is issued without
        // the dialog.
        if (!permissionsAllowed) {
            val title = getString(R.string.select_image_permission_title)
            val detailInfo = getString(R.string.select_image_permission_detail)
            object : PermissionAffirmDialog(context, title, detailInfo) {
                override fun onAffirm() {
                    PermissionGen.with(this@PullingGoodsReleaseActivity)
                            .addRequestCode(103)
                            .permissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request()
                }

                override fun onCancel() {}
            }.show()
        } else {
            PermissionGen.with(this)
                    .addRequestCode(103)
                    .permissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request()
        }
    }

    /**
     * Removes the tile and its media at position, then makes sure a "+" tile ends the list. For
     * example, three images with no tile, after deleting index 2, leave two images; the last item
     * is not type 1, so a tile is appended, giving [img, img, +]. When index 0 was removed and the
     * list became empty, a tile is added directly.
     */
    fun delSelectedImage(position: Int) {
        listData.removeAt(position)
        selectList?.removeAt(position)
        if (position != 0 || listData.size != 0) {
            if (listAdapter!!.getItemViewType(listData.size - 1) != 1) {
                addDefaultView()
            }
        } else {
            addDefaultView()
        }
        listAdapter!!.setList(listData)
    }

    /**
     * Appends the "+" tile. The adapter distinguishes it from images by itemType 1, while images
     * use 2.
     */
    private fun addDefaultView() {
        val fileItem = ChoosePictureTypeItem()
        fileItem.itemType = 1
        listData.add(fileItem)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    /**
     * Opens the camera for one compressed 1:1 image. The capture returns to onActivityResult under
     * request code 909.
     */
    @PermissionSuccess(requestCode = 103)
    fun onPermissions() {
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).compress(true).withAspectRatio(1, 1).forResult(909)
    }

    /**
     * Opens the gallery for multi-select up to max, preselecting selectList. The whole selection
     * returns as PictureConfig.CHOOSE_REQUEST and replaces listData.
     */
    private fun goToChoosePhone() {
        // 进入相册
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle()) // 设置相册Activity动画效果
                .isWeChatStyle(true).setRecyclerAnimationMode(-1) // 微信样式
                .maxSelectNum(max) // 最大图片选择数量
                .minSelectNum(0) // 最小选择数量
                .selectionMedia(selectList) // 传入已选图片
                .selectionMode(PictureConfig.MULTIPLE) // 多选
                .compress(true) // 是否压缩
                .isCamera(true) // 是否显示拍照按钮
                .isEnableCrop(false) // 是否裁剪
                .showCropGrid(true).withAspectRatio(1, 1).forResult(PictureConfig.CHOOSE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled picker, leave every list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
            //图片选择结果回调
                PictureConfig.CHOOSE_REQUEST -> {
                    // The gallery returns the complete selection, so listData is cleared and
                    // rebuilt rather than appended to.
                    listData.clear()
                    selectList = PictureSelector.obtainMultipleResult(data)
                    for (i in selectList!!.indices) {
                        val info = ChoosePictureTypeItem()
                        info.itemType = 2
                        // Uses realPath on API 29 and above and path below it, the same rule the
                        // submit uses when building files.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            info.path = selectList!![i].realPath
                        } else {
                            info.path = selectList!![i].path
                        }
                        listData.add(info)
                    }
                    // The "+" tile is shown only while fewer than 3 images are chosen. Two picks
                    // give [img, img, +], while three give three images and no tile.
                    if (selectList!!.size < 3) {
                        addDefaultView()
                    }
                    listAdapter!!.setList(listData)
                }
                909 -> {
                    val info = ChoosePictureTypeItem()
                    info.itemType = 2
                    // Drops a trailing "+" tile so the capture lands at the end. For example,
                    // [img, +] becomes [img, img], and since selectList then holds 2 items, the
                    // tile is added back, giving [img, img, +].
                    if (listData.isNotEmpty() && listData[listData.size - 1].itemType == 1) {
                        listData.removeAt(listData.size - 1)
                    }
                    listData.add(info)
                    // The capture is appended to selectList before its path is read, so the last
                    // entry is the new photo. info is already in listData, and its path is set on
                    // that same object.
                    selectList?.addAll(PictureSelector.obtainMultipleResult(data))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        info.path = selectList!![selectList!!.size - 1].realPath
                    } else {
                        info.path = selectList!![selectList!!.size - 1].path
                    }
                    // 是否也加+号
                    if (selectList!!.size < 3) {
                        addDefaultView()
                    }
                    listAdapter!!.setList(listData)
                }
            }

        }
    }

    /**
     * Upload callback. It handles one file per request, and onEnd decides whether to upload the
     * next file or send the release.
     */
    private val uploadPost: CommonUploadPost = CommonUploadPost(object : AsyCallBack<UploadImgResult>() {
        // Set only by a successful onSuccess. onEnd reads it and then clears it, so each response
        // is judged on its own.
        private var lastUploadOk = false

        // A response code other than SUCCESS leaves pic_num and the flag untouched, so onEnd stops
        // the chain.
        override fun onSuccess(toast: String, type: Int, result: UploadImgResult) {
            if (result.code == HttpCodes.SUCCESS) {
                pic_num++
                pic_list!!.add(result.data)
                lastUploadOk = true
            }

        }

        override fun onEnd(toast: String, type: Int) {
            super.onEnd(toast, type)
            val uploadOk = lastUploadOk
            lastUploadOk = false

            // Runs after every upload response. Uploads go one at a time, and pic_num counts
            // successful uploads while also serving as the index of the next file. A failed
            // upload or a code other than HttpCodes.SUCCESS ends the chain, and the next submit
            // starts over. Once every file in list_new has a URL, the kept URLs from the edit
            // record come first, then the new ones.
            if (pic_num == list_new!!.size) {
                pic_list_All!!.clear()
                pic_list_All!!.addAll(pic_list_edit!!)
                pic_list_All!!.addAll(pic_list!!)

                // The URLs are joined with commas and the trailing comma is cut off. Kept ["a"]
                // with new ["b","c"] gives "a,b,c,", which becomes "a,b,c". With no URLs at all,
                // picarr is "".
                var pic_str = ""

                for (i in pic_list_All!!) {
                    pic_str = "$pic_str$i,"
                }
                releasePost.picarr = if (pic_str != "") pic_str.substring(0, pic_str.length - 1) else ""
                releasePost.execute()

            } else if (uploadOk) {
                uploadImg(pic_num)
            }
        }
    })

    /**
     * position must be below list_new.size. The response is handled in uploadPost's onEnd.
     */
    fun uploadImg(position: Int) {
        uploadPost.file = list_new!![position]
        uploadPost.execute()

    }

    /**
     * Id of the record being edited, read from the "normal_params" extra and sent as zid on
     * submit.
     */
    private var id_2 = ""

    /**
     * IS_EDIT selects detail type 2 with the record id, and otherwise type 1 with no id. Both
     * modes run detailPost so the vehicle types load either way.
     */
    fun initData() {
        isEdit = intent.getBooleanExtra("IS_EDIT", false)
        if (isEdit) {
            setTitleName(R.string.pulling_goods)
            id_2 = TextUtil.replaceEmpty(intent.getStringExtra("normal_params"))
            detailPost.id = id_2
            detailPost.type = 2
            // In edit mode the first grid starts with only the "+" tile, since no new images exist
            // yet.
            addDefaultView()
            listAdapter!!.setList(listData)
        } else {
            detailPost.type = 1
        }
        detailPost.execute()

    }

    /**
     * Fills the vehicle type list in both modes. When the response carries show, it also fills the
     * form and the existing pictures for editing.
     */
    private val detailPost = PullingGoodsDetailPost(object : AsyCallBack<PullingGoodsDetailResult>() {
        override fun onSuccess(toast: String, type: Int, result: PullingGoodsDetailResult) {
            if (result.code == HttpCodes.SUCCESS) {
                if (result.data != null) {
                    data_list5 = result.data.car_type.toMutableList()
                    for (i in result.data.car_type) {
                        list.add(i.title)
                    }
                    // The first vehicle type becomes the default selection unless show overrides
                    // it below.
                    params07 = list[0]
                    //车型列表
                    initRecyclerViewVehicleType(list, list[0])

                    if (result.data.show != null) {
                        //编辑详情
                        val load_time = TextUtil.replaceEmpty2(result.data.show.load_time)
                        val load_place = TextUtil.replaceEmpty2(result.data.show.load_place)
                        val unload_time = TextUtil.replaceEmpty2(result.data.show.unload_time)
                        val unload_place = TextUtil.replaceEmpty2(result.data.show.unload_place)
                        val goods_length = TextUtil.replaceEmpty2(result.data.show.goods_length)
                        val goods_weight = TextUtil.replaceEmpty2(result.data.show.goods_weight)
                        val vehicle_model = TextUtil.replaceEmpty2(result.data.show.vehicle_model)
                        val qz_distance = TextUtil.replaceEmpty2(result.data.show.qz_distance)
                        val chu_or_yi = TextUtil.replaceEmpty2(result.data.show.chu_or_yi)
                        val siji_mobile = TextUtil.replaceEmpty2(result.data.show.mobile)
                        val params11 = TextUtil.replaceEmpty2(result.data.show.price)
                        val params12 = TextUtil.replaceEmpty2(result.data.show.content)
                        val tmobile = TextUtil.replaceEmpty2(result.data.show.tmobile)
                        val smobile = TextUtil.replaceEmpty2(result.data.show.smobile)
                        // Saved coordinates are kept on releasePost, so a submit without picking
                        // the places again still sends them. onEvent overwrites them when a new
                        // place is picked.
                        releasePost.zjingdu = TextUtil.replaceEmpty2(result.data.show.zjingdu)
                        releasePost.zweidu = TextUtil.replaceEmpty2(result.data.show.zweidu)
                        releasePost.xjingdu = TextUtil.replaceEmpty2(result.data.show.xjingdu)
                        releasePost.xweidu = TextUtil.replaceEmpty2(result.data.show.xweidu)
                        releasePost.ztuijing = TextUtil.replaceEmpty2(result.data.show.ztuijing)
                        releasePost.tjing = TextUtil.replaceEmpty2(result.data.show.tjing)
                        releasePost.tweidu = TextUtil.replaceEmpty2(result.data.show.tweidu)

                        // The via place gets a delete icon only when it is non-empty.
                        params_tv13.text = TextUtil.replaceEmpty2(result.data.show.ztuijing)
                        if (TextUtil.replaceEmpty2(result.data.show.ztuijing) != "") {
                            iv_delete.visibility = View.VISIBLE
                        }

                        params_tv01.text = load_time
                        params_tv02.text = load_place
                        params_tv03.text = unload_time
                        params_tv04.text = unload_place
                        params_tv05.setText(goods_length)
                        params_tv06.setText(goods_weight)
                        params_tv07.text = vehicle_model
                        params_tv14.setText(tmobile)
                        params_tv15.setText(smobile)
                        // The saved model replaces the default selection, and the flow list is
                        // rebuilt with it marked.
                        params07 = vehicle_model
                        initRecyclerViewVehicleType(this@PullingGoodsReleaseActivity.list, vehicle_model)

                        params_tv08.setText(qz_distance)
                        params_tv09.text = chu_or_yi
                        // Only the exact text "出价" shows the price row. Any other value is shown
                        // as bargaining and hides it.
                        if (chu_or_yi == "出价") {
                            iv_chujia.setImageResource(R.mipmap.public_check_on)
                            iv_yijia.setImageResource(R.mipmap.public_check_off)

                            ll_money.visibility = View.VISIBLE
                        } else {
                            iv_chujia.setImageResource(R.mipmap.public_check_off)
                            iv_yijia.setImageResource(R.mipmap.public_check_on)
                            ll_money.visibility = View.GONE
                        }
                        params_tv10.setText(siji_mobile)
                        params_tv11.setText(params11)
                        params_tv12.setText(params12)
                        // These URLs are sent ahead of any new uploads on submit.
                        pic_list_edit!!.addAll(result.data.show.picarr)

                        for (i in result.data.show.picarr) {
                            val info = ChoosePictureTypeItem()
                            //展示处理
                            info.itemType = 2
                            info.path = i
                            listData2.add(info)
                        }
                        listAdapter2!!.setList(listData2)

                    }


                }
            } else {
                // On a failed code the server message is toasted and the form is left as it is.
                ToastUtils.showShort(result.message)
            }
        }

        override fun onEnd(toast: String, type: Int) {
        }
    })

    /**
     * On success this posts ReleaseSuccessEvent and finishes the activity. On a failed code it
     * toasts the message and keeps the screen open, so the user can submit again.
     */
    private val releasePost = PullingGoodsAddPost(object : AsyCallBack<BaseDataResult>() {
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
     * Vehicle model sent on submit. It is set by a tap in the flow list, the params_tv07 picker,
     * the first detail type or the edited record.
     */
    var params07 = ""

    /**
     * Does nothing beyond the base behaviour.
     */
    override fun onRightClick(v: View) {
        super.onRightClick(v)

    }

    /**
     * The "+" of pic_selector opens that selector's camera. Its picList is the set of files the
     * submit uploads.
     */
    private fun initView() {

        pic_selector.setListener(object : HorizontalPicSelector.OnClick {
            override fun onAddClick() {
                pic_selector.openCamera()
            }

        })

    }

    /**
     * Dispatches taps by view id to the pickers, the price-mode toggles, the place searches and
     * the submit.
     */
    fun onclick(v: View?) {
        when (v?.id) {

            // The toggles keep the check icons, params_tv09 and the price row in step. The submit
            // reads the mode from params_tv09.
            R.id.ll_chujia -> {//出价
                iv_chujia.setImageResource(R.mipmap.public_check_on)
                iv_yijia.setImageResource(R.mipmap.public_check_off)
                params_tv09.text = "出价"
                ll_money.visibility = View.VISIBLE
            }
            R.id.ll_yijia -> {//议价
                iv_chujia.setImageResource(R.mipmap.public_check_off)
                iv_yijia.setImageResource(R.mipmap.public_check_on)
                params_tv09.text = "议价"
                ll_money.visibility = View.GONE

            }
            // Builds "现在", then "7点", "7点半" through "23点", "23点半", then "24点", for 1 + 17×2 + 1 =
            // 36 entries.
            R.id.params_tv01 -> {//时间
                val list: MutableList<String> = mutableListOf()
                val hours = 24
                val start = 7
                list.add("现在")
                for (i in start until hours) {
                    list.add("${i}点")
                    list.add("${i}点半")
                }
                list.add((hours).toString() + "点")
                PickerViewTool.showPickerView2(context, list, PickerType.IDENTITY) { _, _, item -> params_tv01.text = item.toString() }
            }
            // Offers 0.5 to 24.0 in steps of 0.5, which is 48 entries formatted as Double strings
            // such as "1.0".
            R.id.params_tv03 -> {
                val list: MutableList<String> = mutableListOf()
                for (i in 1..48) {
                    list.add((0.5 * i).toString())
                }
                PickerViewTool.showPickerView2(context, list, PickerType.IDENTITY) { _, _, item -> params_tv03.text = item.toString() }
            }
            // Picking a mode here sets the text and the price row, but it does not switch the
            // check icons as the toggles do.
            R.id.params_tv09 -> {

                val title: MutableList<String> = mutableListOf("出价", "议价")
                PickerViewTool.showPickerView2(context, title, PickerType.IDENTITY) { _, _, item ->
                    if (item.toString() == "出价") {
                        ll_money.visibility = View.VISIBLE
                    } else {
                        ll_money.visibility = View.GONE
                    }
                    params_tv09.text = item.toString()
                }

            }

            // The cast holds because data_list5 is built from the response's car_type items.
            R.id.params_tv07 -> {
                PickerViewTool.showPickerView2(context, data_list5, PickerType.IDENTITY) { _, _, item ->
                    val data = item as NormalDataItem
                    params_tv07.text = data.title
                    params07 = data.title
                }
            }
            // Without location permission, an explanation dialog is shown first, and its affirm
            // opens the search anyway. The "type" extra comes back in AddressCoordinateEvent.type
            // to route the result.
            R.id.params_tv02 -> {//装货地
                if (!PermissionGenUtils.isLocationPermission(context)) {
                    showTags("装货")

                } else {
                    startVerifyActivity(PoiSugSearchDemo::class.java, Intent().putExtra("type", "装货"))
                }
            }
            R.id.params_tv13 -> {//途经地
                if (!PermissionGenUtils.isLocationPermission(context)) {
                    showTags("途径")

                } else {
                    startVerifyActivity(PoiSugSearchDemo::class.java, Intent().putExtra("type", "途径"))
                }
            }
            // Removing the via place asks for confirmation before del clears it.
            R.id.iv_delete -> {
                showConfirmDialog()
            }
            R.id.params_tv04 -> {//卸货地
                if (!PermissionGenUtils.isLocationPermission(context)) {
                    showTags("卸货")

                } else {
                    startVerifyActivity(PoiSugSearchDemo::class.java, Intent().putExtra("type", "卸货"))
                }
            }

            // Checks load time, load place, unload place, vehicle model, price mode and driver
            // phone in that order. The first empty value stops the submit and shows that field's
            // hint as a toast.
            R.id.tv_sure -> {
                //确定

                val load_time = params_tv01.text.toString().trim()
                val load_place = params_tv02.text.toString().trim()
                val unload_time = params_tv03.text.toString().trim()
                val unload_place = params_tv04.text.toString().trim()
                val goods_length = params_tv05.text.toString().trim()
                val goods_weight = params_tv06.text.toString().trim()
                val qz_distance = params_tv08.text.toString().trim()
                val chu_or_yi = params_tv09.text.toString().trim()
                val siji_mobile = params_tv10.text.toString().trim()
                val params11 = params_tv11.text.toString().trim()
                val params12 = params_tv12.text.toString().trim()
                val tmobile = params_tv14.text.toString().trim()
                val smobile = params_tv15.text.toString().trim()

                if (TextUtil.isNull(load_time)) {
                    ToastUtils.showShort(params_tv01.hint.toString().trim())
                    return
                }

                if (TextUtil.isNull(load_place)) {
                    ToastUtils.showShort(params_tv02.hint.toString().trim())
                    return
                }

                if (TextUtil.isNull(unload_place)) {
                    ToastUtils.showShort(params_tv04.hint.toString().trim())
                    return
                }

                // The vehicle type is read from params07, which is set by the flow list or the
                // picker, not from a text field.
                if (TextUtil.isNull(params07)) {
                    ToastUtils.showShort("请选择车型")
                    return
                }

                if (TextUtil.isNull(chu_or_yi)) {
                    ToastUtils.showShort(params_tv09.hint.toString().trim())
                    return
                }

                if (TextUtil.isNull(siji_mobile)) {
                    ToastUtils.showShort(params_tv10.hint.toString().trim())
                    return
                }

                // An edit carries the record id in zid and uses type 2.
                if (isEdit) {
                    releasePost.zid = id_2
                    releasePost.type = 2
                } else {
                    releasePost.type = 1
                }
                releasePost.load_time = load_time
                releasePost.load_place = load_place
                releasePost.unload_time = ""
                releasePost.unload_place = unload_place
                releasePost.goods_length = ""
                releasePost.goods_weight = ""
                releasePost.vehicle_model = params07
                releasePost.qz_distance = qz_distance
                releasePost.chu_or_yi = chu_or_yi
                releasePost.price = params11
                releasePost.mobile = siji_mobile
                releasePost.content = params12
                releasePost.tmobile = tmobile
                releasePost.smobile = smobile

                // Upload state is reset on every submit, so a retry after a failed upload starts
                // again at file 0 with an empty pic_list.
                list_new!!.clear()
                pic_list!!.clear()
                pic_num = 0
                // The files come from pic_selector.picList, not from either grid, using the same
                // realPath/path rule by SDK level.
                if ((pic_selector.picList.size) > 0) {
                    for (i in pic_selector.picList) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            list_new!!.add(File(i.realPath))
                        } else {
                            list_new!!.add(File(i.path))
                        }
                    }
                }
                // With no new files, only the kept edit URLs are joined and the release is posted
                // straight away.
                if (list_new!!.size == 0) {

                    var pic_str = ""

                    for (i in pic_list_edit!!) {
                        pic_str = "$pic_str$i,"
                    }

                    releasePost.picarr = if (pic_str != "") pic_str.substring(0, pic_str.length - 1) else ""
                    releasePost.execute()
                } else {
                    // Starts the upload chain. uploadPost's onEnd sends the release after the last
                    // file.
                    uploadImg(0)
                }

            }

        }
    }


    /**
     * Routes a picked place by its type tag and stores its longitude in the *jingdu fields and its
     * latitude in the *weidu fields.
     */
    @Subscribe
    fun onEvent(event: AddressCoordinateEvent) {
        if (event.type == "装货") {
            params_tv02.text = event.title
            releasePost.zjingdu = event.longitude
            releasePost.zweidu = event.latitude
        } else if (event.type == "途径") {
            params_tv13.text = event.title
            iv_delete.visibility = View.VISIBLE
            releasePost.ztuijing = event.title
            releasePost.tjing = event.longitude
            releasePost.tweidu = event.latitude
        } else {
            params_tv04.text = event.title
            releasePost.xjingdu = event.longitude
            releasePost.xweidu = event.latitude
        }


    }


    /**
     * Clears the via place text, its coordinates and its delete icon, so the next submit sends
     * empty via fields.
     */
    fun del() {
        iv_delete.visibility = View.GONE
        params_tv13.text = ""
        releasePost.ztuijing = ""
        releasePost.tjing = ""
        releasePost.tweidu = ""
    }


    /**
     * Asks before removing the via place and calls del only on affirm. Cancelling leaves it as it
     * is.
     */
    fun showConfirmDialog() {
        affirmDialog = object : ConfirmDialog(context, "确定要删除装货途经地吗？") {

            override fun onAffirm() {
                this@PullingGoodsReleaseActivity.del()
            }

            override fun onCancel() {

            }
        }
        affirmDialog!!.show()
    }


    /**
     * Shows the location-permission explanation. Affirming opens the place search with the given
     * type tag, and cancelling does nothing.
     */
    private fun showTags(tags: String) {
        val title = getString(R.string.address_permission_title)
        val detailInfo = getString(R.string.address_permission_detail)
        object : PermissionAffirmDialog(context, title, detailInfo) {
            override fun onAffirm() {
                startVerifyActivity(PoiSugSearchDemo::class.java, Intent().putExtra("type", tags))

            }

            override fun onCancel() {}
        }.show()
    }


}
