/*
 * Top level of a three-level nested catalogue. Each DataData row shows its title and hosts a
 * RecyclerView fed with item.child1 through BookCatalogueListAdapter3, which nests
 * BookCatalogueListAdapter4 in the same way. Tapping a title at any level opens ConfigTextActivity
 * with that entry's read_id as "normal_params" and a fixed string resource as "web_title".
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.activity_chapter02.ConfigTextActivity;
import com.lc.whpskjapp.httpresult.PersonBookListResult;
import com.lc.whpskjapp.utils.Y;

import java.util.List;

public class BookCatalogueListAdapter2 extends BaseQuickAdapter<PersonBookListResult.DataData, BaseViewHolder> {

    private Context context;
    private String name = "";

    BookCatalogueListAdapter3 mListAdapter;

    public BookCatalogueListAdapter2(Context context, List<PersonBookListResult.DataData> data) {
        super(R.layout.item_book_catalogue_view, data);
        this.context = context;
        // Registers the view id for the base adapter's child-click dispatch.
        addChildClickViewIds(R.id.item_hot_search_tv);
    }

    /**
     * Stores the name and redraws every row.
     */
    public void setName(String name) {
        this.name = name;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final PersonBookListResult.DataData item) {
        helper.setText(R.id.tv_title, item.title);

        // A new child adapter is built on every bind, so the nested list always shows the bound
        // item's child1; the field keeps only the most recent one.
        mListAdapter = new BookCatalogueListAdapter3(context, item.child1);
        RecyclerView mRecyclerView = helper.getView(R.id.rv_list);
        mRecyclerView.setAdapter(mListAdapter);

        TextView  itemTv = helper.getView(R.id.tv_title);
        // The listener is set again on each bind, so a recycled title opens the read_id of the
        // item it shows now.
        itemTv.setOnClickListener((View v) ->  {
            Y.e(item.read_id);
            getContext().startActivity(new Intent(getContext(), ConfigTextActivity.class).putExtra("normal_params",item.read_id).putExtra("web_title", context.getString(R.string.safe_driving_for_novices)));
        });
    }
}
