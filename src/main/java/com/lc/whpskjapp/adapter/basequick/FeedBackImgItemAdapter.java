/*
 * Loads each string item, used unchanged as the image source, into the cell's ImageView through
 * GlideLoader with the Context passed at construction.
 */
package com.lc.whpskjapp.adapter.basequick;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class FeedBackImgItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Kept from the constructor and used for every load instead of the adapter's own context.
     */
    private Context context;

    public FeedBackImgItemAdapter(Context context, List<String> data) {
        super(R.layout.item_feedback_img_view, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        GlideLoader.getInstance().load(context, item, (ImageView) helper.getView(R.id.item_circle_gridimg_view));

    }
}
