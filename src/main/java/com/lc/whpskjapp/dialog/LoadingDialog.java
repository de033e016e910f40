/*
 * Transparent loading dialog that plays an animated GIF in its image view. Back can cancel it, but
 * outside touches cannot.
 */
package com.lc.whpskjapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.lc.whpskjapp.R;
import com.zcx.helper.glide.GlideLoader;

/**
 * Describe: 加载框
 */
public class LoadingDialog extends Dialog {

    private Context context;
    private ImageView imageView;

    public LoadingDialog(Context context) {
        super(context, R.style.Transparent_Dialog);
        setContentView(R.layout.dialog_loading);
        this.context = context;
        imageView = findViewById(R.id.load_image);
        setCancelable(true);
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The GIF is loaded through GlideLoader in onStart, so it is loaded again each time the
        // dialog is shown.
        GlideLoader.getInstance().loadImgGifId(context,R.mipmap.loading,imageView);
    }
}
