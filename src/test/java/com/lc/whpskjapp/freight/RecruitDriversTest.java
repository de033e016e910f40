/*
 * Tests the driver-recruitment ad screens: the public list and its detail, publishing an ad, and
 * editing and deleting ads from the user's own list. ADS is a two-ad page with ids 1 and 2, so row
 * positions 0 and 1 map to those ids. row is static and is also used by the other freight tests to
 * reach a list entry. Each test logs in first, then checks the parameters the stub server last
 * received for an endpoint.
 */
package com.lc.whpskjapp.freight;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity_chapter02.RecruitDriversDetailActivity;
import com.lc.whpskjapp.activity_chapter02.RecruitDriversListActivity;
import com.lc.whpskjapp.activity_chapter02.RecruitDriversReleaseActivity;
import com.lc.whpskjapp.activity_chapter02.RecruitDriversReleaseListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RecruitDriversTest extends ScreenTestBase {

    /**
     * total is 2 with ids 1 and 2, and only the first ad has a description.
     */
    static final String ADS = "{\"code\":200,\"data\":{\"current_page\":1,\"per_page\":10,\"total\":2,\"data\":["
            + "{\"id\":\"1\",\"company\":\"顺达物流\",\"ganwei_miaoshu\":\"跑长途\"},{\"id\":\"2\",\"company\":\"安捷运输\"}]}}";

    /** The row's view (the tappable card) of a laid-out list. */
    static View row(RecyclerView list, int position) {
        // RecyclerView creates view holders only during layout, so without measure and layout
        // findViewHolderForAdapterPosition would return null and the next call would throw.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_address_layout);
    }

    @Before
    public void login() {
        loggedIn();
    }

    @Test
    public void listOpensAnAdsDetail() {
        server.answer("person/zhao_list", ADS)
                .answer("person/zhao_show", "{\"code\":200,\"data\":{\"show\":{\"company\":\"顺达物流\",\"mobile\":\"13900000001\"}}}");
        RecruitDriversListActivity list = Robolectric.buildActivity(RecruitDriversListActivity.class).setup().get();
        settle();
        RecyclerView rows = list.findViewById(R.id.base_recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 0 is the ad with id 1, sent as id to zhao_show; the company shown on the detail
        // comes from that answer.
        row(rows, 0).performClick();
        RecruitDriversDetailActivity detail = next(RecruitDriversDetailActivity.class);
        assertEquals("1", server.last("person/zhao_show").params.get("id"));
        assertEquals("顺达物流", ((TextView) detail.findViewById(R.id.company_tv)).getText().toString());
    }

    @Test
    public void publishAnAd() {
        RecruitDriversListActivity list = Robolectric.buildActivity(RecruitDriversListActivity.class).setup().get();
        settle();
        list.findViewById(R.id.release_tv).performClick();
        RecruitDriversReleaseActivity release = next(RecruitDriversReleaseActivity.class);
        // Parallel arrays: value i goes into field i. params_tv01 takes the company and content_et
        // the description, both checked below.
        int[] fields = {R.id.params_tv01, R.id.params_tv02, R.id.params_tv03, R.id.params_tv04, R.id.params_tv05,
                R.id.params_tv06, R.id.params_tv07, R.id.params_tv08, R.id.params_tv09, R.id.content_et};
        String[] values = {"顺达物流", "13900000001", "重卡", "8000", "30", "5年", "A2", "沈阳", "辽宁", "跑长途"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) release.findViewById(fields[i])).setText(values[i]);
        }
        release.findViewById(R.id.release_confirm_btn).performClick();
        settle();
        StubServer.Received sent = server.last("person/zhao_caozuo");
        assertEquals("1", sent.params.get("type"));
        assertEquals("顺达物流", sent.params.get("company"));
        assertEquals("跑长途", sent.params.get("ganwei_miaoshu"));
        assertTrue(release.isFinishing());
    }

    @Test
    public void editOneOfMyAdsAndDeleteTwo() {
        // The edit answer pairs empty option lists with the saved ad, whose fields prefill the
        // form.
        server.answer("person/my_zhao_list", ADS)
                .answer("person/zhao_show", "{\"code\":200,\"data\":{\"xinzi\":[],\"age\":[],\"congye\":[],\"dlisence_type\":[],"
                        + "\"show\":{\"company\":\"顺达物流\",\"mobile\":\"13900000001\","
                        + "\"car_type\":\"重卡\",\"money_fanwei\":\"8000\",\"age\":\"30\",\"congye_nianxian\":\"5年\",\"d_license\":\"A2\","
                        + "\"live_place\":\"沈阳\",\"ji_guan\":\"辽宁\",\"ganwei_miaoshu\":\"跑长途\"}}}");
        RecruitDriversReleaseListActivity mine = Robolectric.buildActivity(RecruitDriversReleaseListActivity.class).setup().get();
        settle();
        RecyclerView rows = mine.findViewById(R.id.base_recyclerView);
        row(rows, 0).performClick();
        // peek leaves the started intent queued, so next() below can still reach the edit screen.
        Intent edit = org.robolectric.Shadows.shadowOf(mine).peekNextStartedActivity();
        assertEquals(true, edit.getBooleanExtra("IS_EDIT", false));
        RecruitDriversReleaseActivity release = next(RecruitDriversReleaseActivity.class);
        ((EditText) release.findViewById(R.id.params_tv04)).setText("9000");
        release.findViewById(R.id.release_confirm_btn).performClick();
        settle();
        StubServer.Received sent = server.last("person/zhao_caozuo");
        // type 2 with zid 1 marks an edit of ad 1, not a new post.
        assertEquals("2", sent.params.get("type"));
        assertEquals("1", sent.params.get("zid"));
        assertEquals("9000", sent.params.get("money_fanwei"));
        assertEquals("沈阳", sent.params.get("live_place"));

        // Selection mode, then rows 0 and 1, then confirming the dialog sends the ids 1,2.
        mine.findViewById(R.id.base_title_right_tv).performClick();
        row(rows, 0).performClick();
        row(rows, 1).performClick();
        mine.findViewById(R.id.del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm_confirm_tv).performClick();
        settle();
        assertEquals("1,2", server.last("person/zhao_del").params.get("ids"));
    }
}
