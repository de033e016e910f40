/*
 * Middle level of the nested catalogue. Each Child1Data row shows its title and nests a
 * BookCatalogueListAdapter4 over item.child2 in rv_list. Tapping the title opens
 * ConfigTextActivity for that row's read_id.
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

import java.util.List;

public class BookCatalogueListAdapter3 extends BaseQuickAdapter<PersonBookListResult.DataData.Child1Data, BaseViewHolder> {

    private Context context;
    private String name = "";

    BookCatalogueListAdapter4 mListAdapter;

    public BookCatalogueListAdapter3(Context context, List<PersonBookListResult.DataData.Child1Data> data) {
        // This layout must contain rv_list, because convert looks it up; BookCatalogueListAdapter4
        // inflates the same layout.
        super(R.layout.item_book_catalogue_view3, data);
        this.context = context;
        addChildClickViewIds(R.id.item_hot_search_tv);
    }

    public void setName(String name) {
        this.name = name;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final PersonBookListResult.DataData.Child1Data item) {
        helper.setText(R.id.tv_title, item.title);

        // Rebuilt on every bind so a recycled row never shows the child2 list of an earlier item.
        mListAdapter = new BookCatalogueListAdapter4(context, item.child2);
        RecyclerView mRecyclerView = helper.getView(R.id.rv_list);
        mRecyclerView.setAdapter(mListAdapter);

        TextView  itemTv = helper.getView(R.id.tv_title);
        // Uses the same extras as the other levels: "normal_params" carries read_id and
        // "web_title" carries a string resource.
        itemTv.setOnClickListener((View v) ->  {
            getContext().startActivity(new Intent(getContext(), ConfigTextActivity.class).putExtra("normal_params",item.read_id).putExtra("web_title", context.getString(R.string.safe_driving_for_novices)));
        });
    }
}
