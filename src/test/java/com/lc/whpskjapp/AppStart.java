/*
 * Boots the app under Robolectric with native graphics and the stub server running, then follows
 * the screens it starts for about eight seconds and saves a picture of where it ended. The package
 * manager's launch intent picks the first activity. Each pass of the loop sleeps one real second,
 * advances the main looper one second, and builds any newly started activity from its intent. The
 * last screen's decor view, with any showing dialog drawn centred on top, is written to
 * target/start.png and its class is printed.
 */
package com.lc.whpskjapp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with Robolectric as its host and the stand-in server running:
 * MyApplication from the manifest, then the launcher activity, following each activity that the
 * app starts. Prints the screen it reached and saves it as target/start.png.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started before the app, so the requests made while the first screens open get answers.
        StubServer server = new StubServer().start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume as the system would; the
        // class comes from the launch intent's component.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        for (int second = 0; second < 8; second++) {
            // Real time passes so work on other threads, such as requests to the stub server, can
            // finish; the looper call then runs what they posted.
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            // Each pass takes at most one started intent.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
        }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View decor = activity.getWindow().getDecorView();
        // Both sides are kept at least 1 because createBitmap rejects a zero size, which a decor
        // view with no layout would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            // Centres the dialog by half the size difference: a 1080-wide bitmap and an 800-wide
            // dialog shift it 140 to the right.
            canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + activity.getClass().getName() + (dialog != null && dialog.isShowing()
                ? " showing " + dialog.getClass().getName() : "") + "; screen saved to " + png.getAbsolutePath());
        server.stop();
    }
}
