// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.zcx.helper.http.Http;

import java.io.InputStream;

/**
 * Glide's loader of web pictures, each address sent through {@link Http#redirect(String)}: with the
 * "whpskj.server" setting, GlideLoader's and the app's own Glide loads go to that host too.
 */
public class RedirectUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final HttpGlideUrlLoader http = new HttpGlideUrlLoader();

    /** Puts this loader in place of Glide's own for GlideUrl. */
    public static void register(Context context) {
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                return new RedirectUrlLoader();
            }

            @Override
            public void teardown() {
            }
        });
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
        return http.buildLoadData(new GlideUrl(Http.redirect(url.toStringUrl()).toString(), url::getHeaders), width, height, options);
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        return true;
    }
}
