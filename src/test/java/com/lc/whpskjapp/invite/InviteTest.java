package com.lc.whpskjapp.invite;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity.InviteActivity;
import com.lc.whpskjapp.activity.InviteListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invitation QR picture and its saving; the invited list. */
public class InviteTest extends ScreenTestBase {

    /** Picture host for Glide: every URL answers with a small PNG; the URLs asked for are kept. */
    public static List<String> servePictures(Application app) {
        List<String> asked = new ArrayList<>();
        Glide.get(app).getRegistry().replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
                        return new LoadData<>(url, new DataFetcher<InputStream>() {
                            @Override
                            public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
                                asked.add(url.toStringUrl());
                                callback.onDataReady(app.getResources().openRawResource(R.drawable.default_avatar));
                            }

                            @Override
                            public void cleanup() {
                            }

                            @Override
                            public void cancel() {
                            }

                            @NonNull
                            @Override
                            public Class<InputStream> getDataClass() {
                                return InputStream.class;
                            }

                            @NonNull
                            @Override
                            public DataSource getDataSource() {
                                return DataSource.REMOTE;
                            }
                        });
                    }

                    @Override
                    public boolean handles(@NonNull GlideUrl url) {
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
        return asked;
    }

    @Test
    public void showsDownloadCodeAndSavesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> asked = servePictures(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InviteActivity screen = Robolectric.buildActivity(InviteActivity.class, new Intent().putExtra("type", 1)).setup().get();
        assertEquals("邀请下载", ((android.widget.TextView) screen.findViewById(R.id.base_title_name_tv)).getText().toString());
        assertEquals("https://company.example/interfaces/web/web?id=6",
                shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());

        screen.findViewById(R.id.save_btn).performClick();
        waitFor(() -> "成功保存到相册".equals(toast()));
        assertTrue(asked.contains("https://company.example/static/interfaces/images/yhd.png"));
    }

    @Test
    public void invitedListLoadsMoreUntilAnEmptyPage() {
        server.answer("Member/invitation", "{\"code\":200,\"data\":[{\"truename\":\"李四\",\"mobile\":\"13800138000\",\"examine\":1}]}");
        server.answer("Member/invitation", "{\"code\":200,\"data\":[{\"truename\":\"赵六\",\"examine\":0}]}");
        server.answer("Member/invitation", "{\"code\":200,\"data\":[]}");
        InviteListActivity screen = Robolectric.buildActivity(InviteListActivity.class).setup().get();
        settle();
        SmartRefreshLayout refresh = screen.findViewById(R.id.smartRefreshLayout);
        assertTrue(refresh.isEnableLoadMore());
        refresh.autoLoadMore();
        settle();
        refresh.autoLoadMore();
        settle();
        assertEquals("3", server.last("Member/invitation").params.get("page"));
        assertEquals(1 + 2, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertFalse(refresh.isEnableLoadMore());
    }
}
