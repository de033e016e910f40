package com.lc.whpskjapp.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lc.whpskjapp.activity.ScanQRCodeActivity;

/**
 * Camera preview that reads QR codes. The camera is a device this build has no driver for, so this
 * is a plain stand-in: its camera "sees" the code handed to {@link #showCode(String)} (by a test)
 * or, failing that, the system property "whpskj.qrcode" (set by the start), and once the preview
 * runs with the camera permission granted, the code read goes to the listener. It draws a dark
 * preview with the scan frame.
 */
public class ScanQRCodeView extends FrameLayout {

    private static String shownCode;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CameraManager cameraManager = new CameraManager();
    private ScanQRCodeActivity.QRCode listener;
    private boolean resumed;

    /** The code held in front of the camera, read once by the next preview; null takes it away. */
    public static void showCode(String code) {
        shownCode = code;
    }

    public ScanQRCodeView(Context context) {
        this(context, null);
    }

    public ScanQRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Who gets a code read by the camera. */
    public void setOnQrListener(ScanQRCodeActivity.QRCode listener) {
        this.listener = listener;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        listener = null;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(30, 30, 30));
        float side = Math.min(getWidth(), getHeight()) * 0.6f;
        float left = (getWidth() - side) / 2f, top = (getHeight() - side) / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + side, top + side, paint);
    }

    /** The camera: a running preview reads one frame, i.e. the code shown, if any. */
    public class CameraManager {

        private boolean previewing;

        public void startPreview() {
            previewing = true;
            post(new Runnable() {
                @Override
                public void run() {
                    readFrame();
                }
            });
        }

        public void closeDriver() {
            previewing = false;
        }

        private void readFrame() {
            if (!previewing || !resumed || listener == null || getContext().checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            String code = shownCode != null ? shownCode : System.getProperty("whpskj.qrcode");
            shownCode = null;
            if (code != null && !code.isEmpty()) {
                listener.onQr(code);
            }
        }
    }
}
