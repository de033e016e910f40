package com.lc.whpskjapp.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.whpskjapp.api.UploadSinglePicPost;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.UploadImgResult;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What UpLoadToOssActivity and UpLoadToOssFragment share: local pictures go up one after another
 * through the app's upload request (Member/upload) under the loading dialog. When all are up,
 * the callback gets each one's stored path (url) and the address to show it (view_url, else the
 * path), in the order given; whoever sends the form with them dismisses the dialog. A failed
 * upload dismisses it, shows the message and stops.
 */
class UpLoadToOss {

    interface Callback {
        void onUploaded(List<String> urls, List<String> viewUrls);
    }

    static void upload(List<String> paths, Callback callback) {
        Http.getInstance().show();
        next(new ArrayList<>(paths), new ArrayList<String>(), new ArrayList<String>(), callback);
    }

    private static void next(final List<String> paths, final List<String> urls, final List<String> viewUrls, final Callback callback) {
        if (urls.size() == paths.size()) {
            callback.onUploaded(urls, viewUrls);
            return;
        }
        UploadSinglePicPost post = new UploadSinglePicPost(new AsyCallBack<UploadImgResult>() {
            @Override
            public void onSuccess(String toast, int type, UploadImgResult result) throws Exception {
                if (result.code != HttpCodes.SUCCESS) {
                    onFail(toast, type);
                    return;
                }
                String url = result.url == null ? "" : result.url;
                urls.add(url);
                viewUrls.add(TextUtils.isEmpty(result.view_url) ? url : result.view_url);
                next(paths, urls, viewUrls, callback);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                Http.getInstance().dismiss();
                ToastUtils.showShort(toast);
            }
        });
        post.file = new File(paths.get(urls.size()));
        post.execute(false);
    }
}
