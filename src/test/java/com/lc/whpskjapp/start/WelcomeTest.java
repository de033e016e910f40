/*
 * Checks the welcome screen's consent flow: the agreement dialog on a first launch, its link to
 * the user agreement page, the reminder dialog that follows a decline, and the move to the login
 * or main screen once the splash delay has passed. Before each test, RxJava's computation
 * scheduler is replaced by the one TestScheduler held in the splash field, and it is reset after
 * each test. The splash timer therefore moves only when a test advances that clock by five
 * seconds. The tests read the stored consent flag through MyApplication.basePreferences.
 */
package com.lc.whpskjapp.start;

import android.app.Dialog;

import com.lc.whpskjapp.MainNavigationActivity;
import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.WelcomeActivity;
import com.lc.whpskjapp.activity.LoginActivity;
import com.lc.whpskjapp.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WelcomeTest extends ScreenTestBase {
    private final TestScheduler splash = new TestScheduler();

    @Before
    public void splashClock() {
        // Every request for the computation scheduler returns the same TestScheduler, so a timer
        // the screen starts on it waits for advanceTimeBy instead of running on real threads.
        RxJavaPlugins.setComputationSchedulerHandler(s -> splash);
    }

    @After
    public void resetClock() {
        // Clears the handler, so later tests get the real computation scheduler again.
        RxJavaPlugins.reset();
    }

    private WelcomeActivity launch() {
        // setup() takes the activity through create, start and resume, so any dialog it shows
        // while starting is already up when the test reads the latest dialog.
        ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup();
        return c.get();
    }

    @Test
    public void firstLaunchAsksConsentThenOpensLogin() {
        WelcomeActivity welcome = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        // The first link opens WebActivity with the user agreement title, and the dialog stays up
        // for the next tap.
        agreement.findViewById(R.id.agreement_tv1).performClick();
        WebActivity web = next(WebActivity.class);
        assertEquals(welcome.getString(R.string.user_agreement), web.getIntent().getStringExtra("web_title"));

        agreement.findViewById(R.id.agreement_agreement).performClick();
        assertTrue(MyApplication.basePreferences.readIsAgreement());
        // Five seconds on the test clock covers the splash wait; with consent stored but no login,
        // the screen goes on to LoginActivity.
        splash.advanceTimeBy(5, TimeUnit.SECONDS);
        next(LoginActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void declineShowsReminderWhoseDeclineCloses() {
        WelcomeActivity welcome = launch();
        // Cancelling the first dialog does not close the screen; it shows a second, reminder
        // dialog, which becomes the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.agreement_cancel).performClick();
        Dialog remind = ShadowDialog.getLatestDialog();
        assertTrue(remind.isShowing());
        remind.findViewById(R.id.agreement_remind_cancel).performClick();
        assertTrue(welcome.isFinishing());
        // Declining both dialogs finishes the screen without storing consent.
        assertFalse(MyApplication.basePreferences.readIsAgreement());
    }

    @Test
    public void reminderAgreeGoesOn() {
        WelcomeActivity welcome = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.agreement_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.agreement_remind_agreement).performClick();
        assertTrue(MyApplication.basePreferences.readIsAgreement());
        splash.advanceTimeBy(5, TimeUnit.SECONDS);
        next(LoginActivity.class);
    }

    @Test
    public void storedConsentAndTokenOpenTheMainScreen() {
        MyApplication.basePreferences.saveIsAgreement(true);
        loggedIn();
        launch();
        // With consent already stored, no agreement dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        splash.advanceTimeBy(5, TimeUnit.SECONDS);
        next(MainNavigationActivity.class);
    }
}
