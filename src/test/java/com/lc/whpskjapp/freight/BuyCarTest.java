/*
 * Drives the new-car and used-car post screens reached from the buy-car hub, using canned list and
 * detail answers. POSTS is a one-page list of two posts, ids 5 and 6, shared by every list
 * endpoint, so row position 0 maps to id 5 and position 1 to id 6. The tests open details, publish
 * posts, and delete selected posts from the user's own lists. Each then reads back the parameters
 * the stub server last received for an endpoint. login runs before each test.
 */
package com.lc.whpskjapp.freight;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity_chapter02.BuyNewCarDetailActivity;
import com.lc.whpskjapp.activity_chapter02.BuyNewCarListActivity;
import com.lc.whpskjapp.activity_chapter02.BuyNewCarReleaseActivity;
import com.lc.whpskjapp.activity_chapter02.BuyNewCarReleaseListActivity;
import com.lc.whpskjapp.activity_chapter02.IWantBuyCarActivity;
import com.lc.whpskjapp.activity_chapter02.OldCarDetailActivity;
import com.lc.whpskjapp.activity_chapter02.OldCarListActivity;
import com.lc.whpskjapp.activity_chapter02.OldCarReleaseActivity;
import com.lc.whpskjapp.activity_chapter02.OldCarReleaseListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BuyCarTest extends ScreenTestBase {

    /**
     * total is 2, so each adapter is expected to hold exactly two rows; only the first post
     * carries a deadline.
     */
    static final String POSTS = "{\"code\":200,\"data\":{\"current_page\":1,\"per_page\":10,\"total\":2,\"data\":["
            + "{\"id\":\"5\",\"brand\":\"大众\",\"deadline\":\"2025-01-01\"},{\"id\":\"6\",\"brand\":\"丰田\"}]}}";

    @Before
    public void login() {
        loggedIn();
    }

    @Test
    public void newCarPostsListDetailAndPublishWithTheDatePicker() {
        server.answer("person/newcar_list", POSTS)
                .answer("person/newcar_show", "{\"code\":200,\"data\":{\"show\":{\"brand\":\"大众\",\"deadline\":\"2025-01-01\"}}}");
        IWantBuyCarActivity hub = Robolectric.buildActivity(IWantBuyCarActivity.class).setup().get();
        // The parent tile opens the new-car list directly, while parent02 below shows a terms
        // dialog first.
        hub.findViewById(R.id.parent).performClick();
        BuyNewCarListActivity list = next(BuyNewCarListActivity.class);
        RecyclerView rows = list.findViewById(R.id.base_recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 0 is the post with id 5, which is the id the detail request must send.
        RecruitDriversTest.row(rows, 0).performClick();
        BuyNewCarDetailActivity detail = next(BuyNewCarDetailActivity.class);
        assertEquals("5", server.last("person/newcar_show").params.get("id"));

        // tabe_to_go on the list opens the publish form.
        list.findViewById(R.id.tabe_to_go).performClick();
        BuyNewCarReleaseActivity release = next(BuyNewCarReleaseActivity.class);
        ((EditText) release.findViewById(R.id.params_tv01)).setText("奥迪");
        ((EditText) release.findViewById(R.id.params_tv03)).setText("13900000002");
        release.findViewById(R.id.tv_date_picker).performClick();
        // Completing the date picker without changing it writes a date into params_tv02. The test
        // reads that date back instead of assuming a value.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_datetime_complete_tv).performClick();
        String date = ((TextView) release.findViewById(R.id.params_tv02)).getText().toString();
        release.findViewById(R.id.tv_commit).performClick();
        settle();
        StubServer.Received sent = server.last("person/new_caozuo");
        assertEquals("1", sent.params.get("type"));
        assertEquals("奥迪", sent.params.get("brand"));
        assertEquals(date, sent.params.get("deadline"));
        // The deadline must have the yyyy-MM-dd shape, e.g. 2025-01-01, and the date itself is the
        // failure message.
        assertTrue(date, date.matches("\\d{4}-\\d\\d-\\d\\d"));
        assertTrue(release.isFinishing());
    }

    @Test
    public void termsThenUsedCarsListDetailAndPublish() {
        server.answer("person/oldcar_list", POSTS)
                .answer("person/oldcar_show", "{\"code\":200,\"data\":{\"show\":{\"brand\":\"大众\",\"weixin\":\"wx5\"}}}");
        IWantBuyCarActivity hub = Robolectric.buildActivity(IWantBuyCarActivity.class).setup().get();
        hub.findViewById(R.id.parent02).performClick();
        // The used-car tile first shows a single-button terms dialog, and confirming it starts the
        // list.
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm_single_affirm_tv).performClick();
        OldCarListActivity list = next(OldCarListActivity.class);
        RecyclerView rows = list.findViewById(R.id.base_recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 is the second post, so the detail request carries id 6.
        RecruitDriversTest.row(rows, 1).performClick();
        next(OldCarDetailActivity.class);
        assertEquals("6", server.last("person/oldcar_show").params.get("id"));

        list.findViewById(R.id.release_btn).performClick();
        OldCarReleaseActivity release = next(OldCarReleaseActivity.class);
        // fields and values are parallel arrays: value i goes into field i. For example, 朗逸 goes
        // into params_tv02 and is later expected as series.
        int[] fields = {R.id.params_tv01, R.id.params_tv02, R.id.params_tv03, R.id.params_tv04, R.id.params_tv05,
                R.id.params_tv06, R.id.params_tv07, R.id.params_tv08, R.id.params_tv09, R.id.params_tv10};
        String[] values = {"大众", "朗逸", "白", "1", "3", "8", "沈阳", "5", "13900000003", "wx3"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) release.findViewById(fields[i])).setText(values[i]);
        }
        // Ticking check_box02 is expected to produce the jiance_jiaoyi_place text asserted below.
        release.findViewById(R.id.check_box02).performClick();
        release.findViewById(R.id.submit_btn).performClick();
        settle();
        StubServer.Received sent = server.last("person/old_caozuo");
        // Publishing sends type 1; the edit tests in the neighbouring files send 2 along with zid.
        assertEquals("1", sent.params.get("type"));
        assertEquals("朗逸", sent.params.get("series"));
        assertEquals("不需检测，议价后自提", sent.params.get("jiance_jiaoyi_place"));
        assertTrue(release.isFinishing());
    }

    @Test
    public void myNewCarAndUsedCarPostsDeleteTheSelected() {
        server.answer("person/my_newcar_list", POSTS).answer("person/my_oldcar_list", POSTS);
        BuyNewCarReleaseListActivity mine = Robolectric.buildActivity(BuyNewCarReleaseListActivity.class).setup().get();
        settle();
        // The title's right text enters selection mode, in which row clicks select posts for
        // deletion.
        mine.findViewById(R.id.base_title_right_tv).performClick();
        RecruitDriversTest.row(mine.findViewById(R.id.base_recyclerView), 1).performClick();
        mine.findViewById(R.id.del).performClick();
        // The delete request is read only after the confirmation dialog is accepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm_confirm_tv).performClick();
        settle();
        // Only row 1 was selected, so ids holds just 6.
        assertEquals("6", server.last("person/newcar_del").params.get("ids"));

        OldCarReleaseListActivity old = Robolectric.buildActivity(OldCarReleaseListActivity.class).setup().get();
        settle();
        old.findViewById(R.id.base_title_right_tv).performClick();
        RecruitDriversTest.row(old.findViewById(R.id.base_recyclerView), 0).performClick();
        RecruitDriversTest.row(old.findViewById(R.id.base_recyclerView), 1).performClick();
        old.findViewById(R.id.del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm_confirm_tv).performClick();
        settle();
        // Selecting rows 0 and 1 sends both ids joined by a comma, giving 5,6.
        assertEquals("5,6", server.last("person/oldcar_del").params.get("ids"));
    }
}
