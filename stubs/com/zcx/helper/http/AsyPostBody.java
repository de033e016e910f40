// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.http;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request sent as a JSON POST: the body is the Gson form of the single public field's value
 * (of an object of all the fields when there are several).
 */
public class AsyPostBody<T> extends AsyPost<T> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public AsyPostBody(AsyCallBack<T> callBack) {
        super(callBack);
    }

    @Override
    void build(Request.Builder builder, HttpUrl url, Map<String, Object> values) {
        Object payload = values.size() == 1 ? values.values().iterator().next() : values;
        builder.url(url).post(RequestBody.create(JSON, new Gson().toJson(payload)));
    }
}
