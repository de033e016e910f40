/*
 * Right category column. Each ClassifyItem row shows its title and a three-column grid of its
 * child_product entries through a new ClassifyRightChildAdapter. Tapping a product opens
 * GoodsDetailActivity with that product's id as "GOODS_ID".
 */
package com.lc.whpskjapp.adapter.basequick.mall_goods;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.activity_chapter02.GoodsDetailActivity;
import com.lc.whpskjapp.bean_entity.ClassifyItem;
import com.lc.whpskjapp.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：右边列表
 */
public class ClassifyRightAdapter extends BaseQuickAdapter<ClassifyItem, BaseViewHolder> {

    private boolean isGoods=false;

    public ClassifyRightAdapter(List<ClassifyItem> data) {
        super(R.layout.item_classify_right_view, data);
    }

    /**
     * Stores the flag and redraws every row.
     */
    public void setIsGoods(boolean isGoods){
        this.isGoods=isGoods;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyItem item) {

        helper.setText(R.id.item_two_title_tv, TextUtil.replaceEmpty(item.title));

        RecyclerView recyclerView=helper.getView(R.id.item_recyclerView);
        // The layout manager and adapter are recreated on every bind, because the recycled grid
        // must belong to whichever item is now bound.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerView.setHasFixedSize(false);
        // Nested scrolling is off so the grid moves with the outer list instead of scrolling on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);
        ClassifyRightChildAdapter productAdapter=new ClassifyRightChildAdapter(new ArrayList<>());
        recyclerView.setAdapter(productAdapter);
        // The click reads productAdapter's current data, so the id matches the list last passed to
        // setNewInstance.
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                getContext().startActivity(new Intent(getContext(), GoodsDetailActivity.class).putExtra("GOODS_ID",productAdapter.getData().get(position).id));
            }
        });
        // Replaces the empty list given to the constructor with this item's products.
        productAdapter.setNewInstance(item.child_product);
        // INVISIBLE rather than GONE keeps the grid's space when child_product is null or empty.
        recyclerView.setVisibility(item.child_product!=null&&item.child_product.size()>0?View.VISIBLE:View.INVISIBLE);
    }
}
