/*
 * Checks that the QR scan screen passes the scanned text to the caller's callback exactly once and
 * then finishes. Also checks that the video screen loads the given URL and title into its player,
 * and starts preparing once the network prompt is confirmed.
 */
package com.lc.whpskjapp.tools;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity.ScanQRCodeActivity;
import com.lc.whpskjapp.activity.VideoActivity;
import com.lc.whpskjapp.view.MyJzvdStd;
import com.lc.whpskjapp.view.ScanQRCodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jzvd.Jzvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning a QR code for a caller; playing a video. */
public class ScanAndVideoTest extends ScreenTestBase {

    @Test
    public void scannedCodeGoesBackToTheCaller() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The camera permission is granted first, so the scan screen does not stop to ask for it.
        shadowOf(caller.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        List<String> scanned = new ArrayList<>();
        // The code set here is the one the callback is expected to receive.
        ScanQRCodeView.showCode("SHOP-42");
        ScanQRCodeActivity.StartActivity(caller, scanned::add);
        ScanQRCodeActivity scan = next(ScanQRCodeActivity.class);
        // The callback gets the code exactly once, and the scan screen finishes after delivering
        // it.
        assertEquals(Collections.singletonList("SHOP-42"), scanned);
        assertTrue(scan.isFinishing());
    }

    @Test
    public void playsTheVideoItWasGiven() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VideoActivity.launchActivity(caller, "一号仓库", "https://files.example/poster.png", "https://files.example/cam1.mp4");
        VideoActivity screen = next(VideoActivity.class);
        MyJzvdStd player = screen.findViewById(R.id.jz_video);
        assertEquals("https://files.example/cam1.mp4", player.jzDataSource.getCurrentUrl().toString());
        assertEquals("一号仓库", player.titleTextView.getText().toString());
        player.startButton.performClick();
        // not on Wi-Fi: the player asks first
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so that the work queued by confirming the prompt runs before
        // the player state is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        // Once preparing, the player hides its top bar.
        assertEquals(View.INVISIBLE, player.topContainer.getVisibility());
    }
}
