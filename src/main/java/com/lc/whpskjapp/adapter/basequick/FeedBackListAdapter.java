/*
 * Binds each feedback entry: submit time, title, contact, content, an optional picture grid and a
 * reply block. The grid has three columns and is filled by a FeedBackImgItemAdapter with the paths
 * that item.getImageData derives from picarr. The reply block appears only when state is "1".
 */
package com.lc.whpskjapp.adapter.basequick;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bean_entity.FeedBackItem;

import java.util.ArrayList;
import java.util.List;

public class FeedBackListAdapter extends BaseQuickAdapter<FeedBackItem, BaseViewHolder> {


    public FeedBackListAdapter(List<FeedBackItem> data) {
        super(R.layout.item_feedback_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackItem item) {


        helper.setText(R.id.item_circle_user_time_tv, "反馈时间：" + item.create_time);
        helper.setText(R.id.item_circle_username_tv, item.title);
        helper.setText(R.id.item_circle_phone_tv, "联系方式：" +item.mobile);
        helper.setText(R.id.content, item.content);

        // An empty or null picarr hides the grid and skips building an inner adapter.
        boolean isImgShow = !TextUtils.isEmpty(item.picarr);
        RecyclerView recyclerView = helper.getView(R.id.item_circle_recyclerView);

        recyclerView.setVisibility(isImgShow ? View.VISIBLE : View.GONE);


        if (isImgShow) {
            // A fresh layout manager and inner adapter are set on every bind because the holder is
            // reused across rows with different pictures.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setHasFixedSize(false);
            recyclerView.setNestedScrollingEnabled(false);
            FeedBackImgItemAdapter imgAdapter = new FeedBackImgItemAdapter(getContext(), new ArrayList<>());
            recyclerView.setAdapter(imgAdapter);
            imgAdapter.setNewData(item.getImageData(item.picarr));

        }

        // Calls equals on state, so state must be non-null. Any value other than "1" counts as
        // unanswered: the reply texts are blanked and the reply block is hidden.
        boolean replayed = item.state.equals("1");
        helper.setText(R.id.item_circle_collect_tv, replayed ? "已回复" : "未回复");
        helper.setText(R.id.reply_tv, replayed ? item.reply : "");


        helper.setText(R.id.reply_time_tv, replayed ? "回复时间：" + item.reply_time : "");
        helper.setGone(R.id.replay_linear, !replayed);


    }
}
