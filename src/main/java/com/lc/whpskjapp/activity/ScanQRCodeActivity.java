/*
 * Manages the camera around the activity lifecycle. onResume resumes the scan view, starts the
 * camera preview and requests camera permission with request code 100. When permission is granted,
 * PermissionGen calls onCamera, which starts the endlessly repeating sweep of the scan line.
 * onPause cancels the sweep and closes the camera driver, so each resume starts the preview again
 * and asks for permission again.
 */
package com.lc.whpskjapp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.base.BaseActivity;
import com.lc.whpskjapp.view.ScanQRCodeView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Camera scan screen. The scan result goes to the static qrCode callback set by StartActivity,
 * and the screen closes.
 */
public class ScanQRCodeActivity extends BaseActivity {
    @BindView(R.id.scan_qr_code_view)
    ScanQRCodeView scanQRCodeView;
    @BindView(R.id.scan_qr_line)
    View line;
    private TranslateAnimation animation;

    /**
     * 扫描回调接口
     */
    public interface QRCode {
        void onQr(String str);
    }

    /**
     * Must be set through StartActivity before a scan completes, because the listener in onCreate
     * calls it without a null check.
     */
    public static QRCode qrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code);
        ButterKnife.bind(this);
        setTitleName("扫描二维码");
        scanQRCodeView.setOnQrListener(new QRCode() {
            @Override
            public void onQr(String str) {
                // The callback runs before finish, so it receives the result while this screen
                // still exists.
                qrCode.onQr(str);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanQRCodeView.onResume();
        scanQRCodeView.getCameraManager().startPreview();
        // Asked on every resume. On a grant PermissionGen invokes the @PermissionSuccess method
        // whose requestCode matches this 100.
        PermissionGen.needPermission(this, 100, Manifest.permission.CAMERA);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // the animation only exists once the camera permission was granted
        if (animation != null) {
            animation.cancel();
        }
        scanQRCodeView.onPause();
        scanQRCodeView.getCameraManager().closeDriver();
    }

    @Override
    protected void onDestroy() {
        // The scan view is destroyed before super.onDestroy.
        scanQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //添加权限管理
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void onCamera() {
        // From-X and to-X use the same scaled value, so the line only moves vertically, from
        // scaled 282 to scaled 760.
        animation = new TranslateAnimation(ScaleScreenHelperFactory.getInstance().getWidthHeight(90),
                ScaleScreenHelperFactory.getInstance().getWidthHeight(90),
                ScaleScreenHelperFactory.getInstance().getWidthHeight(282),
                ScaleScreenHelperFactory.getInstance().getWidthHeight(760));
        animation.setDuration(2000);
        // Each 2000 ms sweep repeats without end until onPause cancels it.
        animation.setRepeatCount(Animation.INFINITE);
        // The line becomes visible only after permission is granted.
        line.setVisibility(View.VISIBLE);
        line.startAnimation(animation);
        animation.start();
    }

    public static void StartActivity(Context context, QRCode qRCode) {
        // Stores the callback statically before launching, because the new activity instance can
        // only reach it through this field.
        qrCode = qRCode;
        context.startActivity(new Intent(context, ScanQRCodeActivity.class));
    }
}
