/*
 * Shows a searchable, paged list of stores of one category and lets a logged-in user open a store,
 * navigate to it or phone it. All list requests go through getListData, which fills the shared
 * listPost from the keyword, category and last known coordinates; its callback either replaces or
 * appends rows and turns paging on or off. On start the list is fetched once, then a one-shot
 * location fix is attempted, and a successful fix reloads the first page with the new coordinates.
 * Phoning runs from the call button through a permission dialog, a runtime permission result
 * matched by request code 89, a reporting request and finally the dialer.
 */
package com.lc.whpskjapp.activity_chapter01

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.ServiceSettings
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.MyApplication
import com.lc.whpskjapp.R
import com.lc.whpskjapp.adapter.basequick.StoreListAdapter
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter01.PersonDialPost
import com.lc.whpskjapp.conn_chapter01.StoreListPost
import com.lc.whpskjapp.dialog.AffirmDialogWithContent
import com.lc.whpskjapp.dialog.PermissionAffirmDialog
import com.lc.whpskjapp.httpresult.StoreListResult
import com.lc.whpskjapp.utils.LoginUtil
import com.lc.whpskjapp.utils.PermissionGenUtils
import com.zcx.helper.http.AsyCallBack

import kotlinx.android.synthetic.main.activity_search_list_layout.*

import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

/*
* 店铺列表
* */
class StoreListActivity : BaseActivity() ,AMapLocationListener{
    private var keyword = ""
    private var affirmDialog: AffirmDialogWithContent? = null
    private var emptyView : View?= null
    private var emptyTv : TextView? = null
    lateinit var mListAdapter: StoreListAdapter
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var current_type = ""
    private var current_tel = ""
    private var current_id = ""
    private var current_title = ""
    private var loadedPage = 1
    /**
     * Shared by every list request, so page, title, cid and coordinates must all be set before
     * each execute.
     */
    private val listPost = StoreListPost(object : AsyCallBack<StoreListResult>(){
        override fun onSuccess(toast: String, type: Int, result: StoreListResult) {
            if (result.code == HttpCodes.SUCCESS){
                // loadedPage moves only on a successful response, so a failed load-more asks for
                // the same next page again.
                loadedPage = result.data.current_page
                //设置是否能加载更多
                base_smartRefreshLayout.setEnableLoadMore(result.data.current_page*result.data.per_page<result.data.total)
                // type is the value passed as the second argument of execute in getListData: 0
                // replaces the rows, any other value appends them.
                if (type==0){
                    mListAdapter.setNewData(result.data.data)
                }else{
                    mListAdapter.addData(result.data.data)
                }
            }else{
                ToastUtils.showShort(toast)
            }
        }

        // Runs after success or failure, stopping both refresh and load-more animations whichever
        // one started the request.
        override fun onEnd(toast: String, type: Int) {
            base_smartRefreshLayout.finishRefresh()
            base_smartRefreshLayout.finishLoadMore()
            // Shows the empty view whenever no rows remain, including after a failed first load;
            // emptyView is set in initView, which runs before any request.
            if (mListAdapter.itemCount == 0) {
                mListAdapter.setNewData(null)
                mListAdapter.setEmptyView(emptyView!!)
            }
        }
    })

    private val personDialPost = PersonDialPost(object :AsyCallBack<BaseDataResult>(){
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            // The dialer opens only if the server accepts the call record; otherwise the server's
            // message is shown and nothing is dialed.
            if(result.code == HttpCodes.SUCCESS){
                call()
            }else{
                ToastUtils.showShort(toast)
            }
        }

        override fun onEnd(toast: String, type: Int) {
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_list_layout)
        setTitleName(R.string.store_list)
        setTitleNameColor(R.color.white)
        setTitleBackground(R.color.main_color)
        setLeftButtonImg(R.mipmap.icon_base_title_back_white)

        // initView must come before initData because the list callback uses mListAdapter and
        // emptyView!!, both of which are created in initView.
        initView()
        initData()
    }
    fun initData(){
        // The category id comes from the launching intent; if the extra is missing, toString gives
        // the text "null".
        current_type = intent.getStringExtra("STORE_TYPE_ID").toString()
        // This first request runs before any location fix, so it carries the initial lat and lng
        // values; onLocationChanged reloads once coordinates arrive.
        getListData(true,0)
        checkAndShowDialog()
    }
    private fun initView(){
        top_search_views.visibility = View.VISIBLE
        search_et.setHint(getString(R.string.search_store_hint))
        search_et.imeOptions = EditorInfo.IME_ACTION_SEARCH
        search_et.addTextChangedListener(object : TextWatcher{
            // Only clearing the field changes the search here: the keyword is reset and page 1 is
            // reloaded, while typed text takes effect only on the IME search action.
            override fun afterTextChanged(s: Editable) {
                if (s.toString() == "") {
                    keyword = ""
                    getListData(true,0)
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        search_et.setOnEditorActionListener { view, i, event ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // Captures the keyword at search time; the shared post reads it in getListData, so
                // later refreshes and load-mores keep this filter.
                keyword = search_et.text.toString()
                getListData(true,0)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        emptyView = this@StoreListActivity.setEmptyView(
            0,
            "暂无店铺"
        )
        mListAdapter = StoreListAdapter(arrayListOf())
        mListAdapter.addChildClickViewIds(R.id.call_tv)
        mListAdapter.addChildClickViewIds(R.id.del)
        mListAdapter.addChildClickViewIds(R.id.navigation_tv)
        mListAdapter.addChildClickViewIds(R.id.item_list_goods_layout)
        // Every child click first requires login; otherwise the user is sent to the login screen
        // and the click is dropped.
        mListAdapter.setOnItemChildClickListener { adapter, view, i ->
            if(LoginUtil.isLogin()){
                var item = mListAdapter.data[i]
                when(view.id){
                    R.id.item_list_goods_layout->startVerifyActivity(StoreDetailActivity::class.java, Intent().putExtra("STORE_ID",mListAdapter.data[i].id))
                    R.id.call_tv->{
                        // The phone, id and title are kept in fields because the call continues
                        // later in callPhone, after the permission result, and in call.
                        current_tel = item.tel
                        current_id = item.id
                        current_title = item.title
                        if(!TextUtils.isEmpty(current_tel)){
                            showTags(context)
                        }else{
                            ToastUtils.showShort("暂无电话")
                        }
                    }
                    R.id.navigation_tv->{
                        StoreAMapActivity.launchActivity(context,item.latitude,item.longitude,item.address,item.title)
                    }
                }
            }else{
                LoginUtil.toLogin(context)
            }

        }
        base_recyclerView.layoutManager = LinearLayoutManager(context)
        base_recyclerView.adapter = mListAdapter
        //禁止加载更多
        base_smartRefreshLayout.setEnableLoadMore(false)
        base_smartRefreshLayout.setOnRefreshListener { refreshLayout ->
            val start = System.currentTimeMillis()
            getListData(false,0)
            // The delay is only the time getListData took to return; onEnd also finishes the
            // refresh when the response arrives.
            refreshLayout.finishRefresh((System.currentTimeMillis() - start).toInt())
        }
        base_smartRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            val start = System.currentTimeMillis()
            getListData(false,1)
            // Load more keeps its animation for at least 1000 ms, e.g. a 30 ms return still waits
            // 1000 ms.
            var time = (System.currentTimeMillis() - start).toInt()
            if(time <= 1000){
                time = 1000
            }
            refreshLayout.finishLoadMore(time)
        }
    }
    private fun showTags(context: Activity){
        object : PermissionAffirmDialog(this.context, getString(R.string.phone_permission_title), getString(R.string.phone_permission_detail)) {
            override fun onAffirm() {
                // Request code 89 must match the @PermissionSuccess annotation on callPhone, which
                // PermissionGen calls once CALL_PHONE is granted.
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
    var location = ""
    var lat = ""
    var lng = ""
    private fun getListData(is_show:Boolean,type:Int){

        // Type 0 restarts at page 1. Any other type asks for the page after the last one loaded.
        if (type == 0) {
            listPost.page = 1
        } else {
            listPost.page = loadedPage + 1
        }
        listPost.title = keyword
        listPost.cid = current_type
        listPost.latitude = lat
        listPost.longitude = lng
        listPost.execute(is_show,type)
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Forwards every permission result to PermissionGen, which routes code 89 to callPhone.
        PermissionGen.onRequestPermissionsResult(this,requestCode,permissions,grantResults)
    }
    @PermissionSuccess(requestCode = 89)
    fun callPhone(){
        // Sends the stored store details to the server; personDialPost's success callback then
        // calls call().
        personDialPost.tel = current_tel
        personDialPost.id = current_id
        personDialPost.title = current_title
        personDialPost.execute()
    }
    fun call(){
        var intent =  Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        intent.data = Uri.parse("tel:" + current_tel)
        startActivity(intent)
    }
    fun checkAndShowDialog(){
        // With permission already held, location starts at once; otherwise the user is asked
        // first. Any exception from startLocation is swallowed, leaving the list without
        // coordinates.
        if(PermissionGenUtils.isLocationPermission(context)){
            try{
                startLocation()
            }catch (e:Exception){}
        }else{
            this.onShowDialog()
        }
    }
    private fun onShowDialog() {
        affirmDialog = object : AffirmDialogWithContent(context, "请求授权当前位置",
            "需要获取您的地理位置，请确认授权") {
            override fun onAffirm() {
                // Confirming moves on to the privacy settings and the runtime permission request;
                // cancelling does nothing, so no fix is taken.
                this@StoreListActivity.loadLocation()
            }

            override fun onCancel() {

            }

        }
        affirmDialog?.setCancleName(resources.getString(R.string.cancel))
        affirmDialog?.setAffirmName(resources.getString(R.string.confirm))
        affirmDialog?.show()
    }
    internal fun loadLocation() {
        // Sets the map services privacy flags before the location client is created in
        // startLocation.
        ServiceSettings.updatePrivacyShow(context,true,true)
        ServiceSettings.updatePrivacyAgree(context,true)
        PermissionUtils.permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.FOREGROUND_SERVICE) .callback(object :PermissionUtils.FullCallback{
                override fun onGranted(granted: List<String>) {
                    // Permission is checked again after the grant; only then is location started.
                    if(PermissionGenUtils.isLocationPermission(context) ){
                        try{
                            startLocation()
                        }catch (e:Exception){}
                    }
                }

                override fun onDenied(deniedForever: List<String>, denied: List<String>) {
                }
            }) .request()
    }

    override fun onDestroy() {
        // Stops and releases the location client before the activity is torn down so no fix is
        // delivered to a destroyed screen.
        mlocationClient?.stopLocation()
        mlocationClient?.onDestroy()
        mlocationClient = null
        super.onDestroy()
    }

    /**
     * Exposes the client field; a client set here is the one that startLocation destroys and
     * replaces, and that onDestroy releases.
     */
    fun getMlocationClient(): AMapLocationClient? {
        return mlocationClient
    }

    fun setMlocationClient(mlocationClient: AMapLocationClient?) {
        this.mlocationClient = mlocationClient
    }

    fun getMLocationOption(): AMapLocationClientOption? {
        return mLocationOption
    }

    fun setMLocationOption(mLocationOption: AMapLocationClientOption?) {
        this.mLocationOption = mLocationOption
    }

    private fun startLocation() {
        // Releases any earlier client before making a new one, so repeated calls do not leave
        // several clients running.
        mlocationClient?.onDestroy()
        mlocationClient = AMapLocationClient(context)
        mLocationOption = AMapLocationClientOption()
        /**
         * 设置定位场景
         */
        mLocationOption!!.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
        //设置定位监听
        mlocationClient!!.setLocationListener(this)
        //设置为高精度定位模式
        mLocationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        //设置定位间隔,单位毫秒
        mLocationOption!!.setInterval(2000)
        //只定位一次
        mLocationOption!!.isOnceLocation = true
        mLocationOption!!.isNeedAddress= true //是否返回地址信息
        mlocationClient!!.setLocationOption(mLocationOption)
        ToastUtils.showShort("开始定位...")
        // The result arrives asynchronously in onLocationChanged, because this activity is the
        // registered listener.
        mlocationClient!!.startLocation()//启动定位

    }

    override fun onLocationChanged(amapLocation: AMapLocation) {
        Log.e("onLocationChanged", amapLocation.getErrorCode().toString() + "--")
        // Error code 0 means a valid fix; any other code is only logged, and lat and lng keep
        // their earlier values.
        if (amapLocation.getErrorCode() == 0) {
            amapLocation.locationType //获取当前定位结果来源
            lat = amapLocation.getLatitude().toString()
            lng = amapLocation.getLongitude().toString()
            // Coordinates are also saved in the app preferences, which keeps them beyond this
            // screen.
            MyApplication.basePreferences.saveLat(lat)
            MyApplication.basePreferences.saveLng(lng)
            Log.e("定位的经纬度getLatitude", amapLocation.getLatitude().toString() + "")
            Log.e("定位的经纬度getLongitude", amapLocation.getLongitude().toString() + "")
            Log.e("定位的经纬度getLongitude", amapLocation.city + amapLocation.cityCode)
            Log.e("定位的经纬度getLongitude", amapLocation.address+ "")
            location = amapLocation.address
            // Reloads page 1 with the new coordinates and the current keyword, without a progress
            // indicator, replacing the rows from the first load.
            getListData(false,0)
        } else {
            Log.e(
                "AmapError",
                "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo()
            )
        }
    }
}
