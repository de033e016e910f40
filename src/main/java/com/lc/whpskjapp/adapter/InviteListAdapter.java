/*
 * Binds each invite record to an item_inivte_view row: the name, a two-line address and phone
 * text, an optional avatar and a coloured review-status label. The label comes from
 * getStringByStatus, which turns the examine code into an HTML-styled span through
 * TextUtil.getHtmlTextview.
 */
package com.lc.whpskjapp.adapter;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bean_entity.InivteItem;
import com.lc.whpskjapp.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class InviteListAdapter extends BaseQuickAdapter<InivteItem, BaseViewHolder> {

    public InviteListAdapter(List<InivteItem> data) {
        super(R.layout.item_inivte_view, data);
    }

    public String current_type = "1";
    public void setType(String current_type) {
        this.current_type = current_type;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, InivteItem item) {
        helper.setText(R.id.title_txt, item.truename);
        // A null or empty mobile shows as "-"; address is joined as is, so a null address prints
        // as "null".
        helper.setText(R.id.type_tv, "地址："+item.address +"\n"+"电话："+  (TextUtils.isEmpty(item.mobile)?"-":item.mobile));

        // No load is made for an empty avatarurl, so the view keeps whatever image it already
        // shows.
        if (!TextUtils.isEmpty(item.avatarurl)) {
            GlideLoader.getInstance().load(getContext(), item.avatarurl, (ImageView) helper.getView(R.id.item_img));
        }
        final TextView status_tv = helper.getView(R.id.status_tv);
        status_tv.setText(getStringByStatus(item.examine));
    }

    // 0审核中1审核成功2审核失败
    public Spanned getStringByStatus(int status) {
        // Example: examine 2 gives "失败" in #fe0000; any code outside 0 to 2 falls through to the
        // grey "-" below.
        switch (status) {
            case 0:
                return TextUtil.getHtmlTextview(getContext(), "#ff8f00", "", "审核中", "");
            case 1:
                return TextUtil.getHtmlTextview(getContext(), "#666666", "", "成功", "");
            case 2:
                return TextUtil.getHtmlTextview(getContext(), "#fe0000", "", "失败", "");

        }
        return TextUtil.getHtmlTextview(getContext(), "#9fa4a9", "", "-", "");
    }


}
