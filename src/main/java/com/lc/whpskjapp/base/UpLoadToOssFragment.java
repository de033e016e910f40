/*
 * Gives a page the same upload calls through UpLoadToOss, with empty onSuccess hooks that
 * subclasses override to use the results.
 */
package com.lc.whpskjapp.base;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * UpLoadToOssActivity for a page: uploadPicListPost ends in onSuccess(what, params, paths,
 * addresses), and beginupload, for one picture, in onSuccess(path, address).
 */
public class UpLoadToOssFragment extends BaseFragment {

    public void uploadPicListPost(final int what, List<String> filePaths, final Object params) {
        UpLoadToOss.upload(filePaths, new UpLoadToOss.Callback() {
            @Override
            public void onUploaded(List<String> urls, List<String> viewUrls) {
                onSuccess(what, params, TextUtils.join(",", urls), TextUtils.join(",", viewUrls));
            }
        });
    }

    /**
     * Wraps the path in a one-element list, so the callback gets exactly one entry at index 0 of
     * each list.
     */
    public void beginupload(String localPath) {
        UpLoadToOss.upload(Collections.singletonList(localPath), new UpLoadToOss.Callback() {
            @Override
            public void onUploaded(List<String> urls, List<String> viewUrls) {
                onSuccess(urls.get(0), viewUrls.get(0));
            }
        });
    }

    /**
     * Override to send the form; path and realPath are joined with commas, e.g. "a.jpg,b.jpg".
     */
    public void onSuccess(int what, Object params, String path, String realPath) {
    }

    /**
     * objectKey is the stored path (url), and url is the address to show it (view_url, else the
     * path).
     */
    public void onSuccess(String objectKey, String url) {
    }
}
