/*
 * Banner adapter that shows one remote image per BannerItem. Each holder wraps a RoundedImageView
 * inflated from the banner item layout, and binding turns the item's picurl into a URL with
 * ImageUtils.getImageUrl and loads it with GlideLoader.
 */
package com.lc.whpskjapp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.adapter.viewholder.ImageHolder;
import com.lc.whpskjapp.bean_entity.BannerItem;
import com.lc.whpskjapp.utils.ImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class ImageNetAdapter extends BannerAdapter<BannerItem, ImageHolder> {

    private Context context;

    public ImageNetAdapter(Context context, List<BannerItem> list) {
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
    public void onBindView(ImageHolder holder, BannerItem data, int position, int size) {
        // Only picurl is read; position and size play no part.
        GlideLoader.getInstance().load(context, ImageUtils.getImageUrl(data.picurl), holder.imageView);

    }
}
