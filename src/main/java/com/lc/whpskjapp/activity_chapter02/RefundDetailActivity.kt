/*
 * Shows one refund's details. It reads an id from the "normal_params" extra and sends
 * OrderRefundDetailsPost. On a successful reply it fills the product image, title, quantity,
 * prices, reason, times, number, remark and status. Pull-to-refresh reruns the same request, and
 * the request's onEnd callback closes the refresh and load-more indicators. orderRefundDetailsPost
 * is built when the activity is constructed, so it exists before onCreate calls initData.
 */
package com.lc.whpskjapp.activity_chapter02

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.OrderRefundDetailsPost
import com.lc.whpskjapp.httpresult.OrderDetailResult
import com.lc.whpskjapp.utils.ImageUtils
import com.lc.whpskjapp.utils.MoneyUtils
import com.lc.whpskjapp.utils.TextUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zcx.helper.glide.GlideLoader
import com.zcx.helper.http.AsyCallBack

class RefundDetailActivity : BaseActivity() {

    private var store_id=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_detail_layout2)
        setTitleName(R.string.refund_detail)
        setTitleBackground(R.color.white)
        setLeftButtonImg(R.mipmap.icon_base_title_back)
        initViews()
        initData()
    }

    fun onclick(v: View) {
        when(v.id){
        }
    }

    fun initViews() {
        // Only pull-to-refresh is used here; load more is switched off before the listeners are
        // attached.
        findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).setEnableLoadMore(false)
        val base_smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout)
        base_smartRefreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            var startTime: Long = System.currentTimeMillis()
            initData()
            // The delay passed is just how long the initData call took; the indicator is also
            // closed in onEnd.
            refreshLayout.finishRefresh((System.currentTimeMillis() - startTime).toInt())
        }
        base_smartRefreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            var startTime: Long = System.currentTimeMillis()
            var time = (System.currentTimeMillis() - startTime).toInt()
            // time is measured right after startTime, so it is about 0 and the delay falls to the
            // 1000 ms floor.
            refreshLayout.finishLoadMore(if (time > 1000) time else 1000)
        }
    }

    fun initData() {
        val detailId = TextUtil.replaceEmpty2(intent.getStringExtra("normal_params"))
        // The id is set on the shared request object before each execute, so a refresh re-sends
        // the same id from the launching intent.
        orderRefundDetailsPost.id=detailId
        orderRefundDetailsPost.execute(true)
    }

    private val orderRefundDetailsPost =OrderRefundDetailsPost(object: AsyCallBack<OrderDetailResult>(){
        override fun onSuccess(toast: String, type: Int, result: OrderDetailResult) {
            // Views change only for a success code with non-null data; any other code shows the
            // server message and leaves the screen as it was.
            if (result.code == HttpCodes.SUCCESS){
                var entity=result.data
                entity?.let {
                    GlideLoader.getInstance().load(context,ImageUtils.getImageUrl(entity.logo),findViewById<RoundedImageView>(R.id.item_orderGoods_details_img))
                    findViewById<TextView>(R.id.item_orderGoods_details_name_tv).text=TextUtil.replaceEmpty(entity.title)
                    val theNumValue: String = TextUtil.replaceEmptyNumValue(entity.num)
                    findViewById<TextView>(R.id.order_detail_goods_num_tv).text="x$theNumValue"
                    findViewById<TextView>(R.id.order_detail_price_tv).text= MoneyUtils.getYMoney2(entity.price)
                    findViewById<TextView>(R.id.return_total_tv).text= MoneyUtils.getYMoney2(entity.actual_amount)
                    findViewById<TextView>(R.id.refund_reason_tv).text=TextUtil.replaceEmpty(entity.tuikuan_content)
                    findViewById<TextView>(R.id.refund_time_tv).text=TextUtil.replaceEmpty(entity.tuikuan_time)
                    findViewById<TextView>(R.id.order_goods_refund_number_tv).text=TextUtil.replaceEmpty(entity.yunhuo_sn)
                    findViewById<TextView>(R.id.content_tv).text="备注："+TextUtil.replaceEmpty(entity.tuikuan_remark)

                    val status = entity.status
                    // Only "12" and "13" map to a label; any other status leaves return_status_tv
                    // unchanged from the layout or an earlier load.
                    if (status == "12") {//退款中
                        findViewById<TextView>(R.id.return_status_tv).text= "退款中"
                    } else if (status == "13") {//已退款
                        findViewById<TextView>(R.id.return_status_tv).text= "已退款"
                    }
                    // return_time_tv shows the same tuikuan_time value as refund_time_tv.
                    findViewById<TextView>(R.id.return_time_tv).text=TextUtil.replaceEmpty(entity.tuikuan_time)

                }
            }else{
                ToastUtils.showLong(result.message)
            }
        }

        override fun onEnd(toast: String, type: Int) {
            // This runs in onEnd rather than onSuccess, so the indicators are closed whether or
            // not the code was a success.
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.base_smartRefreshLayout).finishLoadMore()
        }
    })
}
