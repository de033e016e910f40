/*
 * Search page sections. Each SearchListData row shows its title and a flow-wrapped set of keywords
 * through SearchHotAdapter. It also shows a divider on every row but the first, and a delete icon
 * only on history sections. The delete icon is registered for child clicks so the host can handle
 * it through the adapter's listener.
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bean_entity.SearchListData;
import com.lc.whpskjapp.view.FlowRecyclerView;
import com.library.flowlayout.FlowLayoutManager;

import java.util.List;

/**
 * 功能：搜索列表
 */
public class SearchListAdapter extends BaseQuickAdapter<SearchListData, BaseViewHolder> {

    private Activity activity;
    private int type;

    /**
     * The activity is handed to each nested SearchHotAdapter, which starts activities from it.
     */
    public SearchListAdapter(Activity activity,List<SearchListData> data) {
        super(R.layout.item_search_item_view, data);
        this.activity=activity;
        addChildClickViewIds(R.id.item_search_delete_img);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchListData item) {
        // setGone true hides the view, so the divider is hidden only on the first row.
        helper.setGone(R.id.line,getItemPosition(item)==0?true:false);
        // The delete icon is visible only when isHistory is true.
        helper.setGone(R.id.item_search_delete_img,item.isHistory==true?false:true);
        // A new chip adapter is built for each bind from this row's list.
        SearchHotAdapter hotAdapter=new SearchHotAdapter(activity,item.list);
        FlowRecyclerView recyclerView=helper.getView(R.id.item_recyclerView);
        // FlowLayoutManager wraps chips onto as many lines as they need.
        recyclerView.setLayoutManager(new FlowLayoutManager());
        recyclerView.setAdapter(hotAdapter);

        helper.setText(R.id.item_search_title_tv,item.title);
        // Chip taps are started by SearchHotAdapter's own click listener on each chip.
        hotAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }
}
