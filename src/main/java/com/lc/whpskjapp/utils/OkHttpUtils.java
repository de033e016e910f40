/*
 * get sends the request on OkHttp's own threads and posts exactly one callback to the main looper.
 * That callback is onSuccess with the body text, or onFailure with the network or read error. The
 * client and the handler are shared by every call.
 */
package com.lc.whpskjapp.utils;

import android.os.Handler;
import android.os.Looper;

import com.zcx.helper.http.Http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET requests outside the app's own server (the WeChat sign-in endpoints); the answer comes
 * back on the main thread.
 */
public class OkHttpUtils {
    /**
     * A single client serves every call, so OkHttp can reuse its connections and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T response);

        public abstract void onFailure(Exception e);
    }

    public static void get(String url, final ResultCallback<String> callback) {
        // The url goes through Http.redirect before the request is built.
        client.newCall(new Request.Builder().url(Http.redirect(url)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is read on OkHttp's thread, because reading it is blocking I/O, and
                // only the text is posted. Any HTTP status, including an error code, reaches
                // onSuccess with its body as it is.
                try {
                    final String body = response.body().string();
                    main.post(() -> callback.onSuccess(body));
                } catch (final IOException e) {
                    main.post(() -> callback.onFailure(e));
                }
            }
        });
    }
}
