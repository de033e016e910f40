/*
 * Hot-search chips. Each String is shown in item_hot_search_tv, and tapping it opens
 * SearchGoodsListActivity with that text as "SEARCH". SearchListAdapter uses it as the nested list
 * inside each of its rows.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.activity.SearchGoodsListActivity;

import java.util.List;

/**
 * 功能：热门搜索
 */
public class SearchHotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public SearchHotAdapter(Context context,List<String> data) {
        super(R.layout.item_search_hot_view, data);
        this.context=context;
        // Registers the view for child-click dispatch as well; the search itself starts from the
        // listener set in convert.
        addChildClickViewIds(R.id.item_hot_search_tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.item_hot_search_tv,item);
         TextView  itemTv = helper.getView(R.id.item_hot_search_tv);
        // Replaced on every bind so a recycled chip searches the text it shows now.
        itemTv.setOnClickListener((View v) ->  {
            context.startActivity(new Intent(context, SearchGoodsListActivity.class).putExtra("SEARCH",item));
        });

    }
}
