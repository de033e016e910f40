/*
 * Banner adapter whose data are plain image path strings. Each string is turned into a URL by
 * ImageUtils.getImageUrl and loaded with GlideLoader into a RoundedImageView holder inflated from
 * the banner item layout, and each bound page gets a click listener.
 */
package com.lc.whpskjapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.adapter.viewholder.ImageHolder;
import com.lc.whpskjapp.utils.ImageUtils;
import com.lc.whpskjapp.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class ImageNetParamsStringAdapter extends BannerAdapter<String, ImageHolder> {

    private Context context;

    public ImageNetParamsStringAdapter(Context context, List<String> list) {
        super(list);
        this.context = context;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The cast needs the root of item_banner_image_view to be a RoundedImageView, or it throws
        // ClassCastException.
        RoundedImageView view = (RoundedImageView) BannerUtils.getView(parent, R.layout.item_banner_image_view);
        return new ImageHolder(view);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        GlideLoader.getInstance().load(context, ImageUtils.getImageUrl(data), holder.imageView);
        // Binding a recycled holder replaces its earlier listener, so each page keeps exactly one;
        // a click only calls Utils.notFastClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.notFastClick();
            }
        });
    }
}
