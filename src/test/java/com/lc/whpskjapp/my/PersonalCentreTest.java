/*
 * Drives the personal-centre tab and the screens reached from it under Robolectric. Each backend
 * path gets canned JSON through server, and the tests check both what the screens show and the
 * parameters the app sent. openTab builds the main navigation activity, switches to the fourth tab
 * and returns its MyFragment, storing the activity in main so that name() can read the header
 * label afterwards. Clicks go through tap, which clears the click debounce and moves the clock
 * first. started pops the next activity intent the application launched, so taps and started calls
 * must alternate in the same order.
 */
package com.lc.whpskjapp.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.whpskjapp.MainNavigationActivity;
import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity.AboutUsActivity;
import com.lc.whpskjapp.activity.CustomerServiceActivity;
import com.lc.whpskjapp.activity.SettingActivity;
import com.lc.whpskjapp.activity_chapter01.BuyRecordActivity;
import com.lc.whpskjapp.activity_chapter02.AllOrderActivity;
import com.lc.whpskjapp.activity_chapter02.VehicleArchivesListActivity;
import com.lc.whpskjapp.fragment.MyFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalCentreTest extends ScreenTestBase {

    /**
     * Set only by openTab; name() and the assertions that look up views on it need openTab to have
     * run first in the same test.
     */
    private MainNavigationActivity main;

    /**
     * The tab layout's first child holds one view per tab, so child index 3 is the fourth tab. The
     * stream's get() throws NoSuchElementException if no MyFragment is attached after the switch.
     */
    private MyFragment openTab() {
        main = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(0)).getChildAt(3).performClick();
        // The fragment lookup and the header text depend on the tab switch and the profile request
        // having been handled, so settle() comes before them.
        settle();
        return (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();
    }

    /**
     * my_phone_tv shows the nickname from person/index when a session exists and 登录 otherwise,
     * which is why the tests read it for both cases.
     */
    private String name() {
        return ((TextView) main.findViewById(R.id.my_phone_tv)).getText().toString();
    }

    /** A tap as a user makes it, after the earlier one: ButterKnife's and the app's fast-click guards let it through. */
    static void tap(View view) {
        // The enabled flag is static, so it is set with a null target. Setting it true lets a
        // second tap through even when no frame has run since the last click.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test at once rather than leaving later taps silently
            // swallowed by the debounce.
            throw new AssertionError(e);
        }
        // Each call moves the clock five seconds on, so two taps in a row are always at least that
        // far apart for a time-based click guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        view.performClick();
    }

    /**
     * Reads from the application shadow, not from an activity, so it sees starts from the fragment
     * and from pushed screens alike. Each call removes the intent it returns, and returns null
     * once none are left.
     */
    private Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheProfileAndChangesAvatarAndNickname() throws Exception {
        loggedIn();
        // An empty header with nickname 小王 gives a known header text to compare against without
        // loading an avatar.
        server.answer("person/index", "{\"code\":200,\"data\":{\"header\":\"\",\"nick_name\":\"小王\"}}");
        server.answer("Member/upload", "{\"code\":200,\"url\":\"uploads/me.png\"}");
        server.answer("person/change", "{\"code\":200,\"message\":\"ok\"}");
        server.answer("person/nickname", "{\"code\":200,\"message\":\"ok\"}");
        MyFragment page = openTab();
        assertEquals("小王", name());

        tap(main.findViewById(R.id.my_phone_tv));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_number_et)).setText("老王");
        // The dialog's own confirm button is clicked directly, since it is not behind the debounce
        // that tap clears.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_editcar_confirm_tv).performClick();
        settle();
        // The nickname goes out as the name parameter, and the header then shows the new value
        // without reloading the profile.
        assertEquals("老王", server.last("person/nickname").params.get("name"));
        assertEquals("老王", name());

        // Storage and camera are granted beforehand, so tapping the avatar opens the picker
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(main.findViewById(R.id.avatar_top_layout));
        // A picker started for a result is recorded on the activity's shadow, so this uses
        // shadowOf(main) rather than started().
        assertTrue(shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName().contains("PictureSelector"));
        // A real three-byte file is written so that the upload step has something to read from the
        // compressed path.
        File photo = File.createTempFile("avatar", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        // The picker screen is skipped: its result is built with PictureSelector.putIntentResult
        // and handed straight to the fragment with request code 188.
        page.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        settle();
        // Only the suffix is compared, so the flow passes whatever the app puts before the url it
        // got back from Member/upload.
        assertTrue(server.last("person/change").params.get("file").endsWith("uploads/me.png"));
    }

    @Test
    public void withoutATokenTheHeaderAsksToLogIn() {
        // No loggedIn() call here, so even with a profile answer queued the header must show 登录
        // and not the nickname 小王.
        server.answer("person/index", "{\"code\":200,\"data\":{\"header\":\"\",\"nick_name\":\"小王\"}}");
        openTab();
        assertEquals("登录", name());
    }

    @Test
    public void shortcutsAndRowsOpenTheirScreens() {
        loggedIn();
        server.answer("person/index", "{\"code\":200,\"data\":{\"header\":\"\",\"nick_name\":\"小王\"}}");
        openTab();
        // The third order shortcut starts AllOrderActivity with normal_params 3. The default of -1
        // makes a missing extra fail the check instead of reading as 0.
        tap(main.findViewById(R.id.my_order_layout3));
        Intent orders = started();
        assertEquals(AllOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(3, orders.getIntExtra("normal_params", -1));
        tap(main.findViewById(R.id.my_vertical_helper_layout3));
        assertEquals(VehicleArchivesListActivity.class.getName(), started().getComponent().getClassName());
        tap(main.findViewById(R.id.person_center_buy_record_layout));
        assertEquals(BuyRecordActivity.class.getName(), started().getComponent().getClassName());
        tap(main.findViewById(R.id.setting));
        assertEquals(SettingActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void logOutClearsTheSessionAndGoesHome() {
        loggedIn();
        server.answer("person/index", "{\"code\":200,\"data\":{\"header\":\"\",\"nick_name\":\"小王\"}}");
        openTab();
        tap(main.findViewById(R.id.setting));
        // The settings screen is reached from the tab's setting row, so the later quit can be
        // checked against main's state.
        SettingActivity setting = next(SettingActivity.class);

        tap(setting.findViewById(R.id.clear_cache));
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm_confirm_tv).performClick();
        // After the cache is cleared and confirmed, the size label reads 0K.
        assertEquals("0K", ((TextView) setting.findViewById(R.id.clear_cache_tv)).getText().toString());
        tap(setting.findViewById(R.id.about_us));
        assertEquals("V1.0.0", ((TextView) next(AboutUsActivity.class).findViewById(R.id.version_tv)).getText().toString());

        // Quitting needs the confirm dialog too. Afterwards the token must be empty, the settings
        // screen finishing, main back on tab 0 and the header showing 登录 again.
        tap(setting.findViewById(R.id.quit_btn));
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm_confirm_tv).performClick();
        settle();
        assertEquals("", MyApplication.basePreferences.getToken());
        assertTrue(setting.isFinishing());
        assertEquals(0, ((CommonTabLayout) main.findViewById(R.id.main_tab_layout)).getCurrentTab());
        assertEquals("登录", name());
    }

    @Test
    public void cancellingTheAccountAsksTheServerFirst() {
        loggedIn();
        server.answer("person/loginzx", "{\"code\":200,\"message\":\"已注销\"}");
        // The settings screen is built on its own here, since only the server call and the token
        // are checked.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.findViewById(R.id.cancel_account_layout));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_logout_tv).performClick();
        settle();
        // Exactly one person/loginzx request must have been sent before the token is found empty.
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("person/loginzx")).count());
        assertEquals("", MyApplication.basePreferences.getToken());
    }

    @Test
    public void customerServiceShowsAndDialsTheHotline() {
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        server.answer("Info/customer", "{\"code\":200,\"data\":\"4001234567\"}");
        // The hotline comes from Info/customer when the screen is created, so settle() runs before
        // service_tv is read.
        CustomerServiceActivity screen = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        settle();
        assertEquals("4001234567", ((TextView) screen.findViewById(R.id.service_tv)).getText().toString());
        tap(screen.findViewById(R.id.khfu_rl_phone));
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm_affirm_tv).performClick();
        // The dial is started only after the dialog's confirm is handled, so the main looper is
        // idled before the intent is read.
        ShadowLooper.idleMainLooper();
        Intent dial = started();
        // ACTION_DIAL opens the dialer with the number filled in. Granting CALL_PHONE does not
        // turn it into a direct call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }
}
