package com.lc.whpskjapp.base;

import android.text.TextUtils;

import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * A screen that sends pictures with its form: uploadPicListPost uploads them (UpLoadToOss) and
 * then calls onSuccess(what, params, the stored paths, the addresses to show them), each list
 * joined with commas. Permission results go on to PermissionGen, which calls the screen's
 * {@code @PermissionSuccess} method.
 */
public class UpLoadToOssActivity extends BaseActivity {

    public void uploadPicListPost(final int what, List<String> filePaths, final Object params) {
        UpLoadToOss.upload(filePaths, new UpLoadToOss.Callback() {
            @Override
            public void onUploaded(List<String> urls, List<String> viewUrls) {
                onSuccess(what, params, TextUtils.join(",", urls), TextUtils.join(",", viewUrls));
            }
        });
    }

    public void onSuccess(int what, Object params, String fileUrls, String dataUrls) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
