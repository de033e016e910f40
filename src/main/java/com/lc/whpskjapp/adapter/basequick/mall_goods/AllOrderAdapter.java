/*
 * Binds one order summary row per OrderItemData into item_all_order_list_view. Each row shows the
 * order number, the status label, the creation time, the product image and title, the quantity and
 * the paid amount. It then picks which action buttons to show from the same status string that
 * produced the label, so the label and the buttons always agree for a given value.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bean_entity.OrderItemData;
import com.lc.whpskjapp.configs.OrderStatus;
import com.lc.whpskjapp.utils.ImageUtils;
import com.lc.whpskjapp.utils.MoneyUtils;
import com.lc.whpskjapp.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

/**
 * 功能：全部页面
 */
public class AllOrderAdapter extends BaseQuickAdapter<OrderItemData, BaseViewHolder> {

    private Context context;

    /**
     * The context is kept for GlideLoader in convert; the row layout is fixed for every item.
     */
    public AllOrderAdapter(Context context,List<OrderItemData> data) {
        super(R.layout.item_all_order_list_view, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemData item) {
        helper.setText(R.id.item_order_sn_tv,"订单编号："+ TextUtil.replaceEmpty(item.order_sn));
        TextView statusTv = helper.getView(R.id.item_order_status_tv);
        // Normalised once so the label lookup and the switch below both read the same string.
        String statusStr = TextUtil.replaceEmpty2(item.status);
        statusTv.setText(OrderStatus.statusString(statusStr));
        helper.setText(R.id.item_create_time_tv,TextUtil.replaceEmpty(item.create_time));

        //商品信息
        GlideLoader.getInstance().load(context, ImageUtils.getImageUrl(item.logo),(ImageView)helper.getView(R.id.item_img));
        helper.setText(R.id.item_two_title_tv,TextUtil.replaceEmpty(item.title));
        helper.setText(R.id.item_order_num_tv,"x"+ TextUtil.replaceEmptyNumValue(item.num));
        helper.setText(R.id.item_order_price_tv, MoneyUtils.getYMoney2(TextUtil.replaceEmptyNumValue(item.actual_amount)));

        // Every flag starts false on each bind, so a recycled row never keeps a button from the
        // order it showed before.
        boolean isCancel=false;
        boolean isPay=false;
        boolean isEvaluate=false;
        boolean isLogistics=false;
        boolean isTake=false;
        boolean isAfterSale=false;
        // Only statuses "1", "10" and "11" set flags; for example "1" shows cancel and pay, while
        // any other value leaves every flag false.
        switch (statusStr){
            case "1":
                isCancel=true;
                isPay=true;
                break;
            case "10":
                isAfterSale=true;
                break;
            case "11":
                isTake=true;
                isAfterSale=true;
                break;
        }
        // The whole operation bar is hidden only when no flag is set; status "10" keeps the bar
        // with just the after-sale button showing.
        helper.setGone(R.id.item_order_oper_layout,!(isCancel||isPay||isEvaluate||isLogistics||isTake||isAfterSale));
        helper.setGone(R.id.item_order_cancel_tv,!isCancel);
        helper.setGone(R.id.item_order_pay_tv,!isPay);
        helper.setGone(R.id.item_order_evaluate_tv,!isEvaluate);
        helper.setGone(R.id.item_order_logistics_tv,!isLogistics);
        helper.setGone(R.id.item_order_take_tv,!isTake);
        helper.setGone(R.id.item_order_after_sale_tv,!isAfterSale);
    }
}
