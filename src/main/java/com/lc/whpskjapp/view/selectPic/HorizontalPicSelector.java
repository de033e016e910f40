/*
 * Lays out a horizontal row of picture tiles ending in an add tile. Tapping the add tile only
 * calls the listener. Pictures enter the row through addPic, either directly or from openCamera's
 * result. Each one is stored in picList and shown as a tile placed before the add tile, so picList
 * order matches the tile order and the add tile stays last.
 */
package com.lc.whpskjapp.view.selectPic;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zcx.helper.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of picked pictures followed by an "add" tile. The add tile hands over to the listener;
 * pictures taken through openCamera are kept in picList and shown in front of the tile.
 */
public class HorizontalPicSelector extends LinearLayout {

    public interface OnClick {
        void onAddClick();
    }

    private final List<LocalMedia> picList = new ArrayList<>();
    private final ImageView addView;
    private OnClick listener;

    public HorizontalPicSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        addView = newTile();
        addView.setImageResource(R.drawable.add_image);
        addView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddClick();
            }
        });
        addView(addView);
    }

    public void setListener(OnClick listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list rather than a copy; changing it does not change the tiles.
     */
    public List<LocalMedia> getPicList() {
        return picList;
    }

    /**
     * Takes a photo and appends it to the row.
     */
    public void openCamera() {
        // The cast throws ClassCastException when the view's context is not an Activity. The photo
        // is compressed and loaded through the Glide engine.
        PictureSelector.create((Activity) getContext()).openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine()).compress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // Each returned photo is appended in order; a cancel leaves the row
                            // unchanged.
                            addPic(media);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public void addPic(LocalMedia media) {
        picList.add(media);
        ImageView pic = newTile();
        // Prefers the real file path and falls back to getPath when it is null.
        String path = media.getRealPath() != null ? media.getRealPath() : media.getPath();
        GlideLoader.getInstance().load(getContext(), path, pic);
        // Inserting at childCount - 1 puts the tile just before the add tile: with two pictures
        // shown the child count is 3, so the new tile goes to index 2.
        addView(pic, getChildCount() - 1);
    }

    private ImageView newTile() {
        ImageView view = new ImageView(getContext());
        // Tiles are 80 dp squares, e.g. 240 px at density 3, with 10 px margins that are not
        // scaled.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(10, 10, 10, 10);
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }
}
