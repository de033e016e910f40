/*
 * Binds wallet transaction rows: type, time and an amount signed and colored by info. An info of
 * "1" gives a plus sign in main_color; any other value gives a minus sign in gray.
 * getStringByStatus separately turns a withdrawal status code into colored HTML text through
 * TextUtil.getHtmlTextview.
 */
package com.lc.whpskjapp.adapter.basequick;

import android.text.Spanned;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.httpresult.WalletDetailsItem;
import com.lc.whpskjapp.utils.TextUtil;

import java.util.List;

public class TransactionDetailsAdapter extends BaseQuickAdapter<WalletDetailsItem, BaseViewHolder> {

    public TransactionDetailsAdapter(List<WalletDetailsItem> data) {
        super(R.layout.item_wallet_details_view, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, WalletDetailsItem item) {
        helper. setText(R.id.type_tv,item.type);
        helper.setText(R.id.create_time_txt,item.create_time);
        // Calls equals on info, so info must be non-null. For example, info "1" with amount 20
        // shows "+20".
        helper.setText(R.id.money_txt,  (item.info.equals("1")?"+":"-")+ item.amount);

        helper.setTextColor(R.id.money_txt,getContext().getResources().getColor(item.info.equals("1")?R.color.main_color:R.color.text_gray_dark));
    }

    /**
     * 0：提现中 1:提现成功 2：提现失败
     */
    public Spanned getStringByStatus(int status) {
        // Codes 0 and 1 share the gray color, and 2 uses a distinct color. Any other code falls
        // through to a gray "-".
        String result = "";
        switch (status) {

            case 0:
                result = "提现中";
                return TextUtil.getHtmlTextview(getContext(), "#a9a9a9", "", result, "");
            case 1:
                result = "成功";
                return TextUtil.getHtmlTextview(getContext(), "#a9a9a9", "", result, "");

            case 2:
                result = "失败";
                return TextUtil.getHtmlTextview(getContext(), "#6F6DE5", "", result, "");

        }


        return TextUtil.getHtmlTextview(getContext(), "#9fa4a9", "", "-", "");

    }
}
