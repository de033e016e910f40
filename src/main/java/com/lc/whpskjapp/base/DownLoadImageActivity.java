/*
 * Saves a remote image into the public Pictures/ishop folder and reports the outcome with a toast.
 * getPermissionAndSaveImage asks for storage access through PermissionGen, first showing an
 * explanatory dialog when access is not yet granted. onDownLoad runs DownLoadImageService on a new
 * thread. That service loads the full-size bitmap with Glide, writes it as a JPEG and asks the
 * media scanner to index it. Its callback posts MSG_VISIBLE or MSG_ERROR to handler, which shows
 * the toast on the main thread.
 */
package com.lc.whpskjapp.base;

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
import com.lc.whpskjapp.dialog.PermissionAffirmDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kr.co.namee.permissiongen.PermissionGen;

/***
 * 保存图片到手机
 */
public class DownLoadImageActivity extends BaseActivity {

    public String url = "";

    /**
     * The codes 0x01 and 0x02 match the literal cases 1 and 2 in handler, so changing one requires
     * changing the other.
     */
    int MSG_VISIBLE = 0x01;
    private int MSG_ERROR = 0x02;

    public void getPermissionAndSaveImage() {
        //检查读写文件权限
        boolean sdPermissions = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        // Both permissions are requested in either branch; the dialog only adds an explanation,
        // and cancelling it closes the activity.
        if (!sdPermissions) {
            new PermissionAffirmDialog(context, getString(R.string.save_image_permission_title),
                    getString(R.string.save_image_permission_detail)) {
                @Override
                public void onAffirm() {
                    // Request code 100 identifies this request when PermissionGen routes the
                    // result.
                    PermissionGen.with(DownLoadImageActivity.this.context).addRequestCode(100)
                            .permissions(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            }.show();
        } else {
            PermissionGen.with(context).addRequestCode(100)
                    .permissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the results so PermissionGen can invoke the annotated success or failure
        // methods for the request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    }
    public void onDownLoad(String url){
        Thread t = new Thread(new DownLoadImageService(getApplicationContext(), url, new ImageDownLoadCallBack() {

            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {
                // Called on the download thread; posting a Message moves the toast onto the
                // handler's thread.
                Message msg = new Message();
                msg.what = MSG_VISIBLE;
                if (handler != null) {
                    handler.sendMessageDelayed(msg, 0);
                }

            }

            @Override
            public void onDownLoadFailed() {
                {
                    Message msg = new Message();
                    msg.what = MSG_ERROR;
                    if (handler != null) {
                        handler.sendMessageDelayed(msg, 0);
                    }
                }

            }
        }));
        t.start();

    }

    /**
     * Built with the no-argument constructor, it uses the looper of the thread that constructs the
     * activity, which is the main thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ToastUtils.showShort("成功保存到相册");
                    break;
                case 2:
                    ToastUtils.showShort("保存失败");
            }
        }

    };

    /**
     * 下载图片工具类
     * <p/>
     * 下载之后保存图片到本地给用户可见目录, 在相册可以看到
     *
     */
    class DownLoadImageService implements Runnable {

        private Context context;
        private String url;
        /**
         * 下载图片回调监听
         */
        private ImageDownLoadCallBack callBack;

        /**
         * Set by saveImageToGallery and read in the finally block of run to confirm the file was
         * written.
         */
        private File currentFile;

        public DownLoadImageService(Context ctx, String url, ImageDownLoadCallBack callBack) {
            this.url = url;
            this.callBack = callBack;
            this.context = ctx;
        }

        @Override
        public void run() {

            Bitmap bitmap = null;
            try {
                // get() blocks until Glide has loaded the image at its original size, which is why
                // this runs off the main thread.
                bitmap = Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();

                if (bitmap != null) {
                    saveImageToGallery(context, bitmap);
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Success needs both a bitmap and an existing file; saveImageToGallery deletes the
                // file when compression or writing fails.
                if (bitmap != null && currentFile.exists()) {
                    callBack.onDownLoadSuccess(bitmap);
                } else {
                    callBack.onDownLoadFailed();
                }
            }
        }

        /**
         * 保存图片
         */
        public void saveImageToGallery(Context context, Bitmap bitmap) {
            // 首先保存图片
            File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "ishop");
            // Creates the ishop folder under the public Pictures directory when it is missing.
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            // The current time in milliseconds names the file; for example, a value of 1234 gives
            // 1234.jpg.
            String fileName = System.currentTimeMillis() + ".jpg";

            currentFile = new File(appDir, fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(currentFile);
                // A false return from compress is turned into an IOException so the catch block
                // deletes the partial file.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    throw new IOException("compress failed");
                }
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // Returning early skips the media scan for a file that no longer exists.
                currentFile.delete();
                return;
            } finally {
                // The stream is closed on every path, and close errors are only logged.
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(currentFile.getPath()))));
        }
    }

    /**
     * 下载图片回调接口
     */
    public interface ImageDownLoadCallBack {

        /**
         * 图片下载失败回调
         */
        public void onDownLoadFailed();

        /**
         * 当图片下载成功之后回调
         */
        public void onDownLoadSuccess(Bitmap bitmap);
    }
}
