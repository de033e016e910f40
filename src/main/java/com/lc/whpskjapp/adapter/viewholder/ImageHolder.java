/*
 * Holds a banner page whose root view is itself the ImageView; the constructor casts it, so the
 * item layout must be a bare ImageView.
 */
package com.lc.whpskjapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The one picture of a banner page.
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        imageView = (ImageView) view;
    }
}
