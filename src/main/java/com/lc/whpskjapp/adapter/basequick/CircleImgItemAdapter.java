/*
 * Shows a grid of images in which each item is a stored path or key. convert turns the item into a
 * full address with ImageUtils.getOssImageUrl and hands it to GlideLoader for the cell's
 * ImageView.
 */
package com.lc.whpskjapp.adapter.basequick;

import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.utils.ImageUtils;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class CircleImgItemAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public CircleImgItemAdapter(List<String> data) {
        super(R.layout.item_circle_gridimg_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // The address is built once for the log line and again for the load.
        Log.i("i","convert"+ ImageUtils.getOssImageUrl(item));
        GlideLoader.getInstance().load(getContext(), ImageUtils.getOssImageUrl(item), (ImageView) helper.getView(R.id.item_circle_gridimg_view));
    }
}
