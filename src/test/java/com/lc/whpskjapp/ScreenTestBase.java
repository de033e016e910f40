package com.lc.whpskjapp;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.whpskjapp.utils.Utils;
import com.luck.picture.lib.tools.DoubleUtils;
import com.zcx.helper.http.Http;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the stand-in server, waiting for the app's requests, and
 * following the activity that a screen starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start();
        passClickGuard();
        // A fresh event bus, so screens of earlier tests hear nothing.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Lets the next tap through the app's fast-click guard (Utils.notFastClick) and PictureSelector's
     * (DoubleUtils): their last tap times are statics that outlive a test, while each test's clock
     * starts again.
     */
    protected static void passClickGuard() {
        try {
            Field lastClick = Utils.class.getDeclaredField("lastClick");
            lastClick.setAccessible(true);
            lastClick.setLong(null, Long.MIN_VALUE / 2);
            Field pictureClick = DoubleUtils.class.getDeclaredField("lastClickTime");
            pictureClick.setAccessible(true);
            pictureClick.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Grants what the screen asked for last, as a user does at the system's prompt. */
    protected static void grantAsked(Activity screen) {
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }

    /** Lets every request be answered and its callbacks run on the main thread. */
    protected void settle() {
        for (int i = 0; i < 4; i++) {
            assertTrue("requests unanswered", Http.getInstance().awaitIdle(10000));
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs the main looper until the condition holds (for work outside the app's Http). */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("condition never held", condition.getAsBoolean());
    }

    /** The text of the latest toast, also of one drawn in its own view (blankj's ToastUtils). */
    protected String toast() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    protected void loggedIn() {
        MyApplication.basePreferences.saveToken("token-1");
    }

    /** The activity that was started last, created and resumed as Android would. */
    protected <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }
}
