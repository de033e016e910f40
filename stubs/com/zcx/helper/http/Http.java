// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppInit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The shared HTTP layer: one OkHttpClient, the network calls on a background executor, the answers
 * posted to the main Looper, the loading dialog through OnStartEndCreateDialog.
 *
 * <p>The system property "whpskj.server" (e.g. "http://127.0.0.1:12345"), when set, replaces scheme,
 * host and port of every request URL; the path is kept.
 *
 * <p>Tests: {@link #awaitIdle(long)} waits until every started call has been answered and its result
 * posted to the main Looper; then idling the main Looper runs parserHeaders, parser and the callbacks.
 */
public class Http {

    static final String TAG = "Http";
    public static final String SERVER_PROPERTY = "whpskj.server";

    private static Http instance;

    /** Creates, shows and dismisses the loading dialog of a request. */
    public interface OnStartEndCreateDialog<T> {
        void show(T dialog);

        void dismiss(T dialog);

        T create(Context context) throws Exception;
    }

    private OkHttpClient client = timeouts(new OkHttpClient.Builder(), 30).build();
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "zcx-http");
            t.setDaemon(true);
            return t;
        }
    });
    private OnStartEndCreateDialog<Object> dialogFactory;
    private Object manualDialog;
    private int inFlight;

    public static synchronized Http getInstance() {
        if (instance == null) {
            instance = new Http();
        }
        return instance;
    }

    /** Connect, read and write timeouts of every request, in seconds. */
    public void allTimeout(int seconds) {
        client = timeouts(client.newBuilder(), seconds).build();
    }

    @SuppressWarnings("unchecked")
    public <T> void setOnStartEndCreateDialog(OnStartEndCreateDialog<T> factory) {
        dialogFactory = (OnStartEndCreateDialog<Object>) factory;
    }

    /** Shows a loading dialog on the top screen until dismiss(). */
    public void show() {
        show(null);
    }

    /** Shows a loading dialog on context (an Activity) until dismiss(). */
    public void show(final Context context) {
        onMain(new Runnable() {
            @Override
            public void run() {
                dismissDialog(manualDialog);
                manualDialog = createDialog(context != null ? context : ActivityStack.top());
            }
        });
    }

    /** Dismisses the dialog of show(); nothing if none is shown. */
    public void dismiss() {
        onMain(new Runnable() {
            @Override
            public void run() {
                dismissDialog(manualDialog);
                manualDialog = null;
            }
        });
    }

    /**
     * Waits until no call is in flight (each answered and its result posted to the main Looper).
     * Returns false on timeout. Call it, then idle the main Looper; repeat if a callback started
     * another request.
     */
    public synchronized boolean awaitIdle(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (inFlight > 0) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** url with scheme, host and port taken from the "whpskj.server" property when it is set. */
    public static HttpUrl redirect(String url) {
        HttpUrl u = HttpUrl.get(url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return u;
        }
        HttpUrl s = HttpUrl.get(server);
        return u.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build();
    }

    void send(final AsyPost<?> post, final Request request, final Exception buildError,
              final Context context, final boolean showLoad, final int type, final Object tag) {
        synchronized (this) {
            inFlight++;
        }
        final Object[] dialog = new Object[1];
        onMain(new Runnable() {
            @Override
            public void run() {
                post.start(type);
                if (showLoad) {
                    dialog[0] = createDialog(context);
                }
            }
        });
        if (log()) {
            Log.d(TAG, request == null ? post.getClass().getName() + " not built" : request.method() + " " + request.url());
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Headers headers = null;
                String body = null;
                Exception error = buildError;
                if (error == null) {
                    try (Response response = client.newCall(request).execute()) {
                        headers = response.headers();
                        ResponseBody b = response.body();
                        body = b == null ? "" : b.string();
                        if (log()) {
                            Log.d(TAG, response.code() + " " + request.url() + " " + body);
                        }
                    } catch (Exception e) {
                        error = e;
                    }
                }
                final Headers h = headers;
                final String s = body;
                final Exception err = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        post.deliver(h, s, err, type, tag, dialog[0]);
                    }
                });
                synchronized (Http.this) {
                    inFlight--;
                    Http.this.notifyAll();
                }
            }
        });
    }

    /** A shown dialog from the factory, or null (no factory, no live Activity, or it failed). */
    private Object createDialog(Context context) {
        if (dialogFactory == null || !(context instanceof Activity)) {
            return null;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        try {
            Object d = dialogFactory.create(activity);
            if (d != null) {
                dialogFactory.show(d);
            }
            return d;
        } catch (Exception e) {
            Log.e(TAG, "loading dialog not shown", e);
            return null;
        }
    }

    void dismissDialog(Object dialog) {
        if (dialog == null || dialogFactory == null) {
            return;
        }
        try {
            dialogFactory.dismiss(dialog);
        } catch (Exception e) {
            Log.e(TAG, "loading dialog not dismissed", e);
        }
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    private static boolean log() {
        AppInit init = AppApplication.INSTANCE == null ? null : AppApplication.INSTANCE.getClass().getAnnotation(AppInit.class);
        return init != null && init.log();
    }

    private static OkHttpClient.Builder timeouts(OkHttpClient.Builder builder, int seconds) {
        return builder.connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS);
    }
}
