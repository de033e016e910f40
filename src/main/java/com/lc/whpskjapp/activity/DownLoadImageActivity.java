/*
 * Saves a remote image into the device's public Pictures folder and reports the outcome as a
 * toast. getPermissionAndSaveImage handles the storage permission request (code 100), either
 * directly or after an explanation dialog, and PermissionGen receives the result through
 * onRequestPermissionsResult. onDownLoad starts a DownLoadImageService on a new thread. That
 * service blocks on Glide for the full-size bitmap, writes it as a JPEG, and asks the media
 * scanner to index it. It then reports through ImageDownLoadCallBack, whose methods post message 1
 * or 2 to the handler, which shows the matching toast.
 */
package com.lc.whpskjapp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.base.BaseActivity;
import com.lc.whpskjapp.dialog.PermissionAffirmDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kr.co.namee.permissiongen.PermissionGen;

public class DownLoadImageActivity extends BaseActivity {
    public String url = "";

    /**
     * The handler switches on the literal values 1 and 2, so these two codes must keep those
     * values for the toasts to appear.
     */
    int MSG_VISIBLE = 1;
    private int MSG_ERROR = 2;

    /**
     * If both storage permissions are already granted, the PermissionGen request with code 100 is
     * issued straight away. Otherwise a dialog explains why they are needed first; confirming it
     * issues the same request and cancelling it closes this activity.
     */
    public void getPermissionAndSaveImage() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest
                .permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            // Request code 100 is what PermissionGen uses to match the answer to an annotated
            // success or failure method.
            PermissionGen.with(context)
                    .addRequestCode(100)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();
        } else {
            //没有权限提示弹窗
            PermissionAffirmDialog permissionAffirmDialog = new
                    PermissionAffirmDialog(context, getString(R.string.save_image_permission_title),
                    getString(R.string.save_image_permission_detail)) {
                @Override
                public void onAffirm() {
                    PermissionGen.with(DownLoadImageActivity.this.context)
                            .addRequestCode(100)
                            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                                    .WRITE_EXTERNAL_STORAGE)
                            .request();
                }

                @Override
                public void onCancel() {
                    DownLoadImageActivity.this.finish();
                }
            };
            permissionAffirmDialog.show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without this forwarding, PermissionGen never learns the user's answer and no
        // request-code handler runs.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The callback runs on the worker thread that executes the service, so it only posts a message
     * and leaves the toast to the handler's thread.
     */
    public void onDownLoad(String imageUrl) {
        DownLoadImageService downLoadImageService =
                new DownLoadImageService(getApplicationContext(),
                        imageUrl,
                        new ImageDownLoadCallBack() {

                            @Override
                            public void onDownLoadSuccess(Bitmap bitmap) {
                                // A fresh Message is built each time with what set to the success
                                // code; a zero delay means it is handled as soon as the handler's
                                // looper reaches it.
                                final Message message = new Message();
                                message.what = MSG_VISIBLE;
                                if (null != handler) {
                                    handler.sendMessageDelayed(message, 0);
                                }
                            }

                            @Override
                            public void onDownLoadFailed() {
                                // 下载失败
                                final Message message = new Message();
                                message.what = MSG_ERROR;
                                if (null != handler) {
                                    handler.sendMessageDelayed(message, 0);
                                }
                            }

                        });
        // Glide's get() blocks until the image loads, so the service must run off the main thread.
        new Thread(downLoadImageService).start();

    }

    public interface ImageDownLoadCallBack {

        /**
         * 下载成功
         */
        void onDownLoadSuccess(Bitmap bp);

        /**
         * 下载失败
         */
        void onDownLoadFailed();
    }

    /**
     * Created with the no-argument constructor, it binds to the looper of the thread that
     * constructs the activity, which is where the toasts are shown.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ToastUtils.showShort("成功保存到相册");
                    break;
                case 2:
                    ToastUtils.showShort("保存失败");
                    break;
            }
        }
    };


    /**
     * Each instance handles one download. currentFile links the save step to the result check in
     * run.
     */
    class DownLoadImageService implements Runnable {
        /**
         * Set only inside saveImageToGallery; it stays null if the bitmap never arrived.
         */
        private File currentFile;

        private String url;

        private ImageDownLoadCallBack callBack;

        private Context context;

        public DownLoadImageService(Context context, String url,
                                    ImageDownLoadCallBack callBack) {
            this.url = url;
            this.callBack = callBack;
            this.context = context;
        }

        @Override
        public void run() {
            Bitmap bitmap = null;
            // into(SIZE_ORIGINAL, SIZE_ORIGINAL).get() asks Glide for the unscaled bitmap and
            // waits for it, throwing if the load fails.
            try {
                /** 通过Glide获取Bitmap文件 */
                bitmap = Glide.with(context).asBitmap().load(url).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
                if (null != bitmap) {
                    saveImageToGallery(context, bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Success needs both a bitmap and a file still on disk. If Glide threw, bitmap is
                // null and the check stops before it reads the null currentFile. If saving failed,
                // the file was deleted, so exists() is false and the failure callback fires.
                if (bitmap != null && currentFile.exists()) {
                    // 下载完成
                    callBack.onDownLoadSuccess(bitmap);
                } else {
                    // 下载失败
                    callBack.onDownLoadFailed();
                }
            }

        }

        //保存图像到图库
        public void saveImageToGallery(Context context, Bitmap bmp) {
            // 首先保存图片
            File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();    // 外部存储的目录
            // Images go into an "ishop" subfolder of the public Pictures directory, which is
            // created on first use.
            File storage = new File(appDir, "ishop");
            if (!storage.exists())
                storage.mkdirs();
            // The current time in milliseconds serves as the name, so two saves in the same
            // millisecond would produce the same path.
            String fileName = System.currentTimeMillis() + ".jpg";
            currentFile = new File(storage, fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(currentFile);
                // Quality 100 keeps the most JPEG detail. A false return is turned into an
                // exception so it follows the same cleanup path as an I/O error.
                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    throw new IOException("compress failed");
                }
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // Removing the partial file makes currentFile.exists() false, and returning early
                // skips the media-scan broadcast, so run reports failure.
                currentFile.delete();
                return;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


            // 最后通知
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(currentFile.getPath()))));


        }


    }


}
