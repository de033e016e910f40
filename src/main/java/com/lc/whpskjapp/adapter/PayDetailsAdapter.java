/*
 * Binds each payment record to an item_pay_details_view row showing name, creation time, store
 * balance and a signed, coloured amount. The direction comes only from info: "1" is a top-up shown
 * with "+", main_color and the label 储值, and any other value is a spend shown with "-", dark grey
 * and 消费. Two helpers map numeric type codes to coloured HTML spans through
 * TextUtil.getHtmlTextview.
 */
package com.lc.whpskjapp.adapter;

import android.text.Spanned;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bean_entity.PayDetailsItem;
import com.lc.whpskjapp.utils.TextUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PayDetailsAdapter extends BaseQuickAdapter<PayDetailsItem, BaseViewHolder> {

    public PayDetailsAdapter(List<PayDetailsItem> data) {
        super(R.layout.item_pay_details_view, data);
    }

    public String current_type = "1";
    public void setType(String current_type) {
        this.current_type = current_type;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PayDetailsItem item) {
        helper.setText(R.id.title_txt, item.truename);
        helper.setText(R.id.create_time_txt, item.mobile);
        helper.setText(R.id.bottom_money_txt, "店铺余额："+ item.balance);
        // Written after the mobile line into the same view, so the row ends up showing
        // create_time.
        helper.setText(R.id.create_time_txt, item.create_time);
        // equals is called on info, so info must not be null; only the exact string "1" counts as
        // a top-up.
        boolean isAdd=item.info.equals("1");
        // Example: amount "50.00" with info "1" shows "+50.00"; with info "2" it shows "-50.00".
        helper.setText(R.id.money_txt, (isAdd?"+":"-") + item.amount);
        helper.setText(R.id.type_tv, isAdd?"储值":"消费" );
        // The colour resource is resolved to an int first, because setTextColor takes a colour
        // value rather than a resource id.
        helper.setTextColor(R.id.money_txt, getContext().getResources().getColor(isAdd?R.color.main_color:R.color.text_gray_dark));

    }

    // 类型 （0充值 1提现 2消费 3退款 4补贴 5扣除 6积分转化 7拒绝）
    public Spanned getStringByStatus(int status) {
        // Codes 0 to 7 each get a label and colour, for example 3 gives 退款 in #f00b0b; any other
        // code gets the grey "-" below.
        switch (status) {
            case 0:
                return TextUtil.getHtmlTextview(getContext(), "#9fa4a9", "", "充值", "");
            case 1:
                return TextUtil.getHtmlTextview(getContext(), "#19b519", "", "提现", "");
            case 2:
                return TextUtil.getHtmlTextview(getContext(), "#19b519", "", "消费", "");
            case 3:
                return TextUtil.getHtmlTextview(getContext(), "#f00b0b", "", "退款", "");
            case 4:
                return TextUtil.getHtmlTextview(getContext(), "#9fa4a9", "", "平台补贴", "");
            case 5:
                return TextUtil.getHtmlTextview(getContext(), "#19b519", "", "平台扣除", "");
            case 6:
                return TextUtil.getHtmlTextview(getContext(), "#19b519", "", "积分转化", "");
            case 7:
                return TextUtil.getHtmlTextview(getContext(), "#f00b0b", "", "平台拒绝", "");
        }
        return TextUtil.getHtmlTextview(getContext(), "#9fa4a9", "", "-", "");
    }

    public Spanned getMoneyStringByStatus(int status, String money) {
        // Colours the given money string for codes 1 to 5; code 0 and any other code drop the
        // money and return a grey "-". Example: (3, "10") gives "10" in #f00b0b.
        switch (status) {
            case 1:
                return TextUtil.getHtmlTextview(getContext(), "#9fa4a9", "", money, "");
            case 2:
                return TextUtil.getHtmlTextview(getContext(), "#19b519", "", money, "");
            case 3:
                return TextUtil.getHtmlTextview(getContext(), "#f00b0b", "", money, "");
            case 4:
                return TextUtil.getHtmlTextview(getContext(), "#9fa4a9", "", money, "");
            case 5:
                return TextUtil.getHtmlTextview(getContext(), "#19b519", "", money, "");
        }
        return TextUtil.getHtmlTextview(getContext(), "#9fa4a9", "", "-", "");
    }
}
