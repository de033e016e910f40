// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.http;

/**
 * Callbacks of one request execution, all on the main thread: onStart, then onSuccess (the parser
 * gave a result) or onFail, then onEnd, always last. toast is never null.
 */
public class AsyCallBack<T> {

    public void onStart(int type) throws Exception {
    }

    public void onSuccess(String toast, int type, T t) throws Exception {
    }

    public void onSuccess(String toast, int type, Object tag, T t) throws Exception {
        onSuccess(toast, type, t);
    }

    public void onFail(String toast, int type) throws Exception {
    }

    public void onEnd(String toast, int type) throws Exception {
    }
}
