/*
 * Shows each VideoBannerItem in one shared layout as either a video player or a zoomable photo,
 * chosen by whether video_url is set. For video items, the player is set up with the URL and a
 * poster loaded from video_snapshot. For other items, img_url is resolved through
 * ImageUtils.getOssImageUrl and loaded into the PhotoView.
 */
package com.lc.whpskjapp.adapter.basequick;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bean_entity.VideoBannerItem;
import com.lc.whpskjapp.utils.ImageUtils;
import com.lc.whpskjapp.utils.TextUtil;
import com.lc.whpskjapp.view.MyJzvdStd;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class VideoPhotoAdapter extends BaseQuickAdapter<VideoBannerItem,BaseViewHolder> {


    private  Context context;

    public VideoPhotoAdapter(Context context, List<VideoBannerItem> data) {
        super(R.layout.item_video_photo_view, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBannerItem item) {

        PhotoView photoView = helper.getView(R.id.item_photoView);


        MyJzvdStd myJzvdStd = helper.getView(R.id.item_jzvdStd_video);

        if (!TextUtil.isNull(item.video_url)){

            photoView.setVisibility(View.GONE);
            myJzvdStd.setVisibility(View.VISIBLE);
            // TOOL_BAR_EXIST is static, so this assignment affects every MyJzvdStd and not only
            // this row.
            MyJzvdStd.TOOL_BAR_EXIST = false;
            myJzvdStd.setUp(item.video_url,"",0);
            GlideLoader.getInstance().load(this.context,item.video_snapshot,myJzvdStd.posterImageView);

        }else {
            // Each branch sets the visibility of both views because a recycled holder may last
            // have shown the other kind of item.
            photoView.setVisibility(View.VISIBLE);
            myJzvdStd.setVisibility(View.GONE);

            GlideLoader.getInstance().load(context ,ImageUtils.getOssImageUrl(item.img_url), photoView);
        }

    }




}
