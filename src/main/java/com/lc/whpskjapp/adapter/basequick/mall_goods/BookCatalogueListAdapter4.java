/*
 * Leaf level of the catalogue. Each Child1Data2 row shows only its title, and tapping it opens
 * ConfigTextActivity for that entry's read_id. It nests no further list, even though its layout is
 * shared with the middle level.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.activity_chapter02.ConfigTextActivity;
import com.lc.whpskjapp.httpresult.PersonBookListResult;

import java.util.List;

public class BookCatalogueListAdapter4 extends BaseQuickAdapter<PersonBookListResult.DataData.Child1Data.Child1Data2, BaseViewHolder> {

    private Context context;

    /**
     * The context is used to resolve the web_title string when a title is tapped.
     */
    public BookCatalogueListAdapter4(Context context, List<PersonBookListResult.DataData.Child1Data.Child1Data2> data) {
        super(R.layout.item_book_catalogue_view3, data);
        this.context = context;
        addChildClickViewIds(R.id.item_hot_search_tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PersonBookListResult.DataData.Child1Data.Child1Data2 item) {

        int position = getItemPosition(item);
        helper.setText(R.id.tv_title, item.title);
        TextView  itemTv = helper.getView(R.id.tv_title);
        // The listener is reset on each bind so the tap always uses the bound item's read_id.
        itemTv.setOnClickListener((View v) ->  {
            getContext().startActivity(new Intent(getContext(), ConfigTextActivity.class).putExtra("normal_params",item.read_id).putExtra("web_title", context.getString(R.string.safe_driving_for_novices)));
        });
    }
}
