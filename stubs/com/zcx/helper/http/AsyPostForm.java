// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.http;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** A request sent as a multipart/form-data POST: plain fields as form parts, files as file parts. */
public class AsyPostForm<T> extends AsyPost<T> {

    public AsyPostForm(AsyCallBack<T> callBack) {
        super(callBack);
    }

    @Override
    void build(Request.Builder builder, HttpUrl url, Map<String, Object> values) {
        builder.url(url).post(multipart(parts(values)));
    }
}
