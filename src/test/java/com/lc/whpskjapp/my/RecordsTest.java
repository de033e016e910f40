/*
 * Checks three record screens reached from the personal centre: the service evaluation form with
 * its photo upload, the feedback list with replies, and the call-record list with redial and
 * delete. Each test queues JSON answers on server, builds the activity directly, drives it with
 * tap, and then checks the request parameters and the RecyclerView rows. The list helper forces a
 * layout pass so rows exist as child views before they are looked up.
 */
package com.lc.whpskjapp.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity.FeedBackListActivity;
import com.lc.whpskjapp.activity_chapter01.ServiceEvaluateActivity;
import com.lc.whpskjapp.activity_chapter01.TelRecordActivity;
import com.lc.whpskjapp.adapter.basequick.TelRecordAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.lc.whpskjapp.my.PersonalCentreTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RecordsTest extends ScreenTestBase {

    /**
     * A RecyclerView creates child views only during layout, so without measure and a 1000 by 4000
     * layout, getChildAt and findViewById on it return nothing. It must be called again after the
     * data changes.
     */
    private RecyclerView list(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void evaluationShowsThePickedPhotosAndSendsThem() throws Exception {
        loggedIn();
        server.answer("Member/upload", "{\"code\":200,\"url\":\"uploads/a.png\"}");
        server.answer("person/satisfied", "{\"code\":200,\"message\":\"评价成功\"}");
        ServiceEvaluateActivity screen = Robolectric.buildActivity(ServiceEvaluateActivity.class).setup().get();
        // Choosing the second status option is sent as is_satisfied "1", as the final assertion
        // shows.
        tap(screen.findViewById(R.id.is_satisfied_status02));
        ((EditText) screen.findViewById(R.id.shop_et)).setText("道里洗车店");
        tap(screen.findViewById(R.id.submit_bt));
        // Submitting with a shop but no content stops at this toast, and nothing is sent to
        // person/satisfied.
        assertEquals("请输入您的评价内容", toast());
        PersonalCentreScreensTest.pickPhotos(screen, 2);
        // Two picked photos give three cells in the grid, one more than the photos.
        assertEquals(3, list(screen, R.id.recycler_view).getChildCount());

        ((EditText) screen.findViewById(R.id.feedback_et)).setText("等太久了");
        tap(screen.findViewById(R.id.submit_bt));
        settle();
        // The single Member/upload answer serves both photo uploads, so picture carries the same
        // url twice, joined by a comma.
        assertEquals("1 道里洗车店 等太久了 uploads/a.png,uploads/a.png", String.join(" ",
                server.last("person/satisfied").params.get("is_satisfied"), server.last("person/satisfied").params.get("shop"),
                server.last("person/satisfied").params.get("content"), server.last("person/satisfied").params.get("picture")));
    }

    @Test
    public void feedbackListShowsTheReply() {
        loggedIn();
        server.answer("Member/messagelist", "{\"code\":200,\"data\":{\"current_page\":1,\"per_page\":10,\"total\":1,\"data\":"
                + "[{\"id\":\"1\",\"content\":\"闪退\",\"picarr\":\"\",\"state\":\"1\",\"reply\":\"已修复\",\"reply_time\":\"2024-01-02\"}]}}");
        FeedBackListActivity screen = Robolectric.buildActivity(FeedBackListActivity.class).setup().get();
        settle();
        RecyclerView rows = list(screen, R.id.recyclerView);
        // Searching the laid-out list finds reply_tv in the only row. isShown also requires every
        // parent to be visible, so the reply must really be on screen.
        TextView reply = rows.findViewById(R.id.reply_tv);
        assertEquals("已修复", reply.getText().toString());
        assertEquals(true, reply.isShown());
    }

    @Test
    public void callingAgainRecordsTheDialAndDeletesByRecordId() {
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // person/phone is answered twice. The first load shows one record, and the load that
        // follows the dial shows two, ids 9 and 10.
        server.answer("person/phone", "{\"code\":200,\"data\":{\"current_page\":1,\"per_page\":10,\"total\":1,\"data\":"
                + "[{\"id\":\"9\",\"tel\":\"13800000000\",\"title\":\"道里洗车店\",\"store_id\":\"5\"}]}}");
        server.answer("person/phone", "{\"code\":200,\"data\":{\"current_page\":1,\"per_page\":10,\"total\":2,\"data\":"
                + "[{\"id\":\"9\",\"tel\":\"13800000000\",\"title\":\"道里洗车店\",\"store_id\":\"5\"},"
                + "{\"id\":\"10\",\"tel\":\"13800000000\",\"title\":\"道里洗车店\",\"store_id\":\"5\"}]}}");
        server.answer("person/dial", "{\"code\":200,\"message\":\"ok\"}");
        server.answer("person/phone_d", "{\"code\":200,\"message\":\"ok\"}");
        TelRecordActivity screen = Robolectric.buildActivity(TelRecordActivity.class).setup().get();
        settle();
        RecyclerView rows = list(screen, R.id.base_recyclerView);
        tap(rows.getChildAt(0).findViewById(R.id.phone));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_affirm_tv));
        settle();
        // The dial report carries the record's store_id "5", not its own id "9".
        assertEquals("5", server.last("person/dial").params.get("id"));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:13800000000", dial.getDataString());
        TelRecordAdapter adapter = (TelRecordAdapter) rows.getAdapter();
        // The adapter now holds the second answer, so index 1 is the record with id 10.
        assertEquals("10", adapter.getData().get(1).id);

        // The rows changed after the reload, so the list is laid out again before child 1 is used.
        rows = list(screen, R.id.base_recyclerView);
        tap(rows.getChildAt(1).findViewById(R.id.del));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_confirm_tv));
        settle();
        // Deleting sends the record id "10", unlike the dial report, and the adapter drops that
        // row and keeps one.
        assertEquals("10", server.last("person/phone_d").params.get("id"));
        assertEquals(1, adapter.getData().size());
    }
}
