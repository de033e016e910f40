/*
 * Runs an after-sale request for one order item. initData takes the item id from the
 * "normal_params" extra and fetches the refund options; the reply fills the reason and
 * package-status picker lists and the first product's summary. The two picker rows store the
 * chosen titles in current_params and current_params2. The save button checks those and a typed
 * remark, then sends ReturnGoodsPost with the same id. On success an ApplyRefundEvent is posted on
 * the default EventBus and the screen closes. Both request objects are built at construction,
 * before onCreate runs.
 */
package com.lc.whpskjapp.activity_chapter02

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.contrarywind.interfaces.IPickerViewData
import com.lc.whpskjapp.R
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.bean_entity.NormalDataItem
import com.lc.whpskjapp.bean_entity.picker.PickerType
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.OrderRefundParamsInfoPost
import com.lc.whpskjapp.conn_chapter02.ReturnGoodsPost
import com.lc.whpskjapp.eventbus.ApplyRefundEvent
import com.lc.whpskjapp.httpresult.OrderRefundDetailsResult
import com.lc.whpskjapp.utils.ImageUtils
import com.lc.whpskjapp.utils.MoneyUtils
import com.lc.whpskjapp.utils.PickerViewTool
import com.lc.whpskjapp.utils.TextUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.zcx.helper.glide.GlideLoader
import com.zcx.helper.http.AsyCallBack
import org.greenrobot.eventbus.EventBus

// 申请售后
class ReturnGoodsReleaseActivity : BaseActivity()  {

    /**
     * Title of the picked reason, sent as tuikuan_content; it stays empty until the user picks
     * one, and while empty it blocks saving.
     */
    var current_params = "" //reason退款原因
    var current_params2 = ""// 包裹状态zt
    /**
     * Picker options; empty until the options request succeeds, then replaced whole by each reply.
     */
    private var data_list: MutableList<IPickerViewData> = arrayListOf()
    private var data_list2: MutableList<IPickerViewData> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_after_sale_layout)
        setTitleName(R.string.order_after_sale)
        onNotifibarHightNull(R.color.white)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        initView()
        initData()
    }

    fun initData() {
        val detailId = TextUtil.replaceEmpty(intent.getStringExtra("normal_params"))
        // Kept so the save request uses the same item id as the options request.
        id_2=detailId
        refundParamsPost.id = id_2
        refundParamsPost.execute()
    }

    private var refundParamsPost =
        OrderRefundParamsInfoPost(object : AsyCallBack<OrderRefundDetailsResult>() {
            override fun onSuccess(
                toast: String,
                type: Int,
                result: OrderRefundDetailsResult
            ) {
                if (result.code==HttpCodes.SUCCESS){
                    val entity=result.data
                    entity?.let {
                        // Each entry must be a NormalDataItem, because the picker callbacks cast
                        // the picked item to it.
                        data_list=result.data.reasons.toMutableList()
                        data_list2=result.data.huozt.toMutableList()

                        val goods=entity.products
                        // Only the first product is shown; a null or empty list, or a null first
                        // entry, leaves the product views untouched.
                        if (goods!= null && goods.size>0 && goods[0] != null) {
                            val goodsInfo=goods[0]
                            GlideLoader.getInstance().load(context,ImageUtils.getImageUrl(goodsInfo.logo),findViewById<RoundedImageView>(R.id.order_detail_goods_img))
                            findViewById<TextView>(R.id.order_detail_goods_title_tv).text=TextUtil.replaceEmpty(goodsInfo.title)
                            val theNumValue: String =TextUtil.replaceEmptyNumValue(goodsInfo.num)
                            findViewById<TextView>(R.id.order_detail_goods_num_tv).text="x$theNumValue"
                            findViewById<TextView>(R.id.order_detail_price_tv).text= MoneyUtils.getYMoney2(goodsInfo.price)
                        }



                    }
                }else{
                    ToastUtils.showShort(result.message)
                }
            }

            override fun onEnd(toast: String, type: Int) {
            }
        })

    /**
     * Written in initData and read again when saving.
     */
    private var id_2=""
    private val returnGoodsPost = ReturnGoodsPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            if (result.code==HttpCodes.SUCCESS){
                // On success the event goes out first and then the activity closes; a failure code
                // keeps the form open and shows the server message.
                EventBus.getDefault().post(ApplyRefundEvent(1))//刷新数据
                finish()
            }else{
                ToastUtils.showShort(result.message)
            }
        }

        override fun onEnd(toast: String, type: Int) {
        }
    })

    override fun onRightClick(view: View?) {
        super.onRightClick(view)
    }

    fun onclick(v: View?) {
        when(v?.id){
            R.id.params_rlayout04->{
                // The picked item's title is both shown in params_tv04 and kept as the reason
                // value.
                PickerViewTool.showPickerView2(context, data_list, PickerType.IDENTITY) { options1: Int, option2: String?, options3: Any? ->
                    options3 as NormalDataItem
                    findViewById<TextView>(R.id.params_tv04).setText(options3.title)
                    current_params=options3.title
                }
            }
            R.id.params_rlayout05->{
                PickerViewTool.showPickerView2(context, data_list2, PickerType.IDENTITY) { options1: Int, option2: String?, options3: Any? ->
                    options3 as NormalDataItem
                    findViewById<TextView>(R.id.params_tv05).setText(options3.title)
                    current_params2=options3.title
                }
            }


            // Checks run in the order reason, package status, remark; the first one missing shows
            // that field's hint as a toast and stops before any request.
            R.id.bt_save->{
                if (TextUtil.isNull(current_params)) {//reason	退款原因
                    ToastUtils.showShort(findViewById<TextView>(R.id.params_tv04).getHint().toString().trim())
                    return
                }

                if (TextUtil.isNull(current_params2)) {// 包裹状态
                    ToastUtils.showShort(findViewById<TextView>(R.id.params_tv05).getHint().toString().trim())
                    return
                }

                // The remark is trimmed before the check and before it is sent.
                val content = findViewById<EditText>(R.id.content_et).text.toString()
                    .trim()
                if (TextUtil.isNull(content)) {
                    ToastUtils.showShort(findViewById<EditText>(R.id.content_et).getHint().toString().trim())
                    return
                }

                // All four fields are set on the shared request object right before execute, so
                // each save sends the latest choices.
                returnGoodsPost.id = id_2
                returnGoodsPost.tuikuan_content = current_params
                returnGoodsPost.package_zt = current_params2
                returnGoodsPost.tuikuan_remark = content
                returnGoodsPost.execute()
            }
        }
    }

    private fun initView() {

    }
}
