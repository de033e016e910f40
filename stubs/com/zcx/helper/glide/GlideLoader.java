// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Image loading over Glide with the placeholder and error images set by init. */
public class GlideLoader {

    private static GlideLoader instance;

    private int placeholder;
    private int error;

    public static synchronized GlideLoader getInstance() {
        if (instance == null) {
            instance = new GlideLoader();
        }
        return instance;
    }

    /** Default placeholder and error images of load(Context, String, ImageView). */
    public void init(int placeholder, int error) {
        this.placeholder = placeholder;
        this.error = error;
    }

    public void load(Context context, String url, ImageView imageView) {
        load(context, url, imageView, placeholder, error);
    }

    public void load(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url, imageView, placeholder, placeholder);
    }

    public void load(Context context, String url, ImageView imageView, int placeholder, int error) {
        if (!usable(context, imageView)) {
            return;
        }
        Glide.with(context).load(url).apply(options(placeholder, error)).into(imageView);
    }

    public void loadImgId(Context context, int resId, ImageView imageView) {
        if (!usable(context, imageView)) {
            return;
        }
        Glide.with(context).load(resId).into(imageView);
    }

    public void loadImgGifId(Context context, int resId, ImageView imageView) {
        if (!usable(context, imageView)) {
            return;
        }
        Glide.with(context).asGif().load(resId).into(imageView);
    }

    private static RequestOptions options(int placeholder, int error) {
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (error != 0) {
            options = options.error(error);
        }
        return options;
    }

    /** Glide refuses destroyed activities; a late callback after the screen closed loads nothing. */
    private static boolean usable(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
