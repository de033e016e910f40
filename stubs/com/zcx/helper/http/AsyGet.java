// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.http;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** A request sent as a GET with the fields in the query string (files are not sent). */
public class AsyGet<T> extends AsyPost<T> {

    public AsyGet(AsyCallBack<T> callBack) {
        super(callBack);
    }

    @Override
    void build(Request.Builder builder, HttpUrl url, Map<String, Object> values) {
        HttpUrl.Builder query = url.newBuilder();
        for (Part p : parts(values)) {
            if (p.file == null) {
                query.addQueryParameter(p.name, p.value);
            }
        }
        builder.url(query.build()).get();
    }
}
