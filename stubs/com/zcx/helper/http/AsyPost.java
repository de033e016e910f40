// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.http;

import android.content.Context;
import android.util.Log;

import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.http.note.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request to @HttpServer + @HttpInlet whose parameters are the public non-static fields of the
 * runtime class (null values left out, @HttpFiltration names left out). AsyPost sends them
 * form-url-encoded (multipart if a File is among them); AsyPostForm, AsyGet and AsyPostBody change
 * only how the request is built. Every execute overload ends in execute(Context, boolean, int,
 * Object); the call runs on a background thread and parserHeaders, parser and the callbacks run on
 * the main thread (see Http).
 */
public class AsyPost<T> {

    static final String NETWORK_ERROR = "网络异常";

    /** Message for the callbacks; parsers set it, each execution starts it at "". */
    protected String TOAST = "";

    /** The context of the running execution (given, else the top screen, else the application). */
    protected Context context;

    private final AsyCallBack<T> callBack;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public AsyPost(AsyCallBack<T> callBack) {
        this.callBack = callBack;
    }

    /** Sets a request header for every later execution; a null value removes it. */
    protected void header(String name, String value) {
        synchronized (headers) {
            if (value == null) {
                headers.remove(name);
            } else {
                headers.put(name, value);
            }
        }
    }

    /** Maps the response; null means failure (onFail). */
    protected T parser(JSONObject object) throws Exception {
        return null;
    }

    /** Sees the response headers before parser runs. */
    protected void parserHeaders(Headers headers) {
    }

    /** Part name of a file field (index = position in a list of files); used for file parts only. */
    protected String fieldKey(String key, int index) {
        return key;
    }

    public void execute() {
        execute(null, true, 0, null);
    }

    public void execute(boolean showLoad) {
        execute(null, showLoad, 0, null);
    }

    public void execute(int type) {
        execute(null, true, type, null);
    }

    public void execute(boolean showLoad, int type) {
        execute(null, showLoad, type, null);
    }

    public void execute(Context context) {
        execute(context, true, 0, null);
    }

    public void execute(Context context, boolean showLoad) {
        execute(context, showLoad, 0, null);
    }

    /** Starts the request and returns at once; showLoad shows Http's loading dialog on an Activity. */
    public void execute(Context context, boolean showLoad, int type, Object tag) {
        Context c = context;
        if (c == null) {
            c = ActivityStack.top();
        }
        if (c == null) {
            c = AppApplication.INSTANCE;
        }
        this.context = c;
        TOAST = "";
        Request request = null;
        Exception error = null;
        try {
            request = buildRequest();
        } catch (Exception e) {
            error = e;
        }
        Http.getInstance().send(this, request, error, c, showLoad, type, tag);
    }

    private Request buildRequest() throws Exception {
        HttpServer server = find(HttpServer.class);
        HttpInlet inlet = find(HttpInlet.class);
        String url = (server == null ? "" : server.value()) + (inlet == null ? "" : inlet.value());
        Request.Builder builder = new Request.Builder();
        synchronized (headers) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        build(builder, Http.redirect(url), values());
        return builder.build();
    }

    /** Form-url-encoded POST, multipart when a file is among the fields. */
    void build(Request.Builder builder, HttpUrl url, Map<String, Object> values) {
        List<Part> parts = parts(values);
        boolean file = false;
        for (Part p : parts) {
            file |= p.file != null;
        }
        builder.url(url).post(file ? multipart(parts) : form(parts));
    }

    /** Runs on the main thread with the answer (or the error) of one execution. */
    void deliver(Headers responseHeaders, String body, Exception error, int type, Object tag, Object dialog) {
        T t = null;
        String toast;
        if (error == null) {
            try {
                parserHeaders(responseHeaders);
                t = parser(new JSONObject(body));
            } catch (Exception e) {
                Log.e(Http.TAG, getClass().getName() + ": response not handled", e);
                t = null;
            }
            toast = TOAST == null ? "" : TOAST;
        } else {
            Log.e(Http.TAG, getClass().getName() + ": request failed", error);
            toast = NETWORK_ERROR;
        }
        if (callBack != null) {
            try {
                if (t != null) {
                    callBack.onSuccess(toast, type, tag, t);
                } else {
                    callBack.onFail(toast, type);
                }
            } catch (Exception e) {
                Log.e(Http.TAG, getClass().getName() + ": callback failed", e);
            }
        }
        Http.getInstance().dismissDialog(dialog);
        if (callBack != null) {
            try {
                callBack.onEnd(toast, type);
            } catch (Exception e) {
                Log.e(Http.TAG, getClass().getName() + ": onEnd failed", e);
            }
        }
    }

    void start(int type) {
        if (callBack != null) {
            try {
                callBack.onStart(type);
            } catch (Exception e) {
                Log.e(Http.TAG, getClass().getName() + ": onStart failed", e);
            }
        }
    }

    private <A extends Annotation> A find(Class<A> type) {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            A a = c.getDeclaredAnnotation(type);
            if (a != null) {
                return a;
            }
        }
        return null;
    }

    /** Public non-static fields, superclass fields first, nulls and filtered names left out. */
    Map<String, Object> values() throws IllegalAccessException {
        Set<String> skip = new HashSet<>();
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
            HttpFiltration f = c.getDeclaredAnnotation(HttpFiltration.class);
            if (f != null) {
                skip.addAll(Arrays.asList(f.value()));
            }
        }
        Map<String, Object> values = new LinkedHashMap<>();
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isPublic(m) || Modifier.isStatic(m) || f.isSynthetic() || skip.contains(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                Object v = f.get(this);
                if (v == null) {
                    values.remove(f.getName());
                } else {
                    values.put(f.getName(), v);
                }
            }
        }
        return values;
    }

    /** One part per plain value; files (alone, in a list or array) become file parts via fieldKey. */
    List<Part> parts(Map<String, Object> values) {
        List<Part> parts = new ArrayList<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            String name = e.getKey();
            Object v = e.getValue();
            List<Object> items = null;
            if (v instanceof Collection) {
                items = new ArrayList<Object>((Collection<?>) v);
            } else if (v.getClass().isArray()) {
                items = new ArrayList<>();
                for (int i = 0; i < Array.getLength(v); i++) {
                    items.add(Array.get(v, i));
                }
            }
            if (items == null) {
                add(parts, name, v, 0);
            } else {
                for (int i = 0; i < items.size(); i++) {
                    add(parts, name, items.get(i), i);
                }
            }
        }
        return parts;
    }

    private void add(List<Part> parts, String name, Object v, int index) {
        if (v instanceof File) {
            File file = (File) v;
            if (file.exists()) {
                parts.add(new Part(fieldKey(name, index), null, file));
            }
        } else if (v != null) {
            parts.add(new Part(name, String.valueOf(v), null));
        }
    }

    static RequestBody form(List<Part> parts) {
        FormBody.Builder form = new FormBody.Builder();
        for (Part p : parts) {
            if (p.file == null) {
                form.add(p.name, p.value);
            }
        }
        return form.build();
    }

    static RequestBody multipart(List<Part> parts) {
        if (parts.isEmpty()) {
            return form(parts);
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Part p : parts) {
            if (p.file == null) {
                multipart.addFormDataPart(p.name, p.value);
            } else {
                String type = URLConnection.guessContentTypeFromName(p.file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(p.name, p.file.getName(), RequestBody.create(mediaType, p.file));
            }
        }
        return multipart.build();
    }

    static final class Part {
        final String name;
        final String value;
        final File file;

        Part(String name, String value, File file) {
            this.name = name;
            this.value = value;
            this.file = file;
        }
    }
}
