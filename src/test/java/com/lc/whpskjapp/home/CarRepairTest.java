/*
 * Checks the car-repair entry page and the negotiated-repair screen it opens. The first test feeds
 * a config answer and follows both buttons to the intents they start. The second builds the
 * negotiation screen with the extras the entry page passes. It checks that tapping call first
 * posts a dial record, and that the dialer starts only after that request is settled.
 */
package com.lc.whpskjapp.home;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity_chapter01.DealerNegotiationActivity;
import com.lc.whpskjapp.activity_chapter01.StoreListActivity;
import com.lc.whpskjapp.activity_chapter02.AutomobileMaintenanceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CarRepairTest extends ScreenTestBase {

    @Test
    public void repairPageOpensNegotiationAndStoreList() {
        // The config supplies the store id and the negotiation phone, and the phone becomes the
        // normal_params extra.
        server.answer("index/config", "{\"code\":200,\"data\":{\"id\":\"7\",\"shopname\":\"店\",\"negotiation_tel\":\"13812345678\"}}");
        AutomobileMaintenanceActivity page = Robolectric.buildActivity(AutomobileMaintenanceActivity.class).setup().get();
        settle();
        page.findViewById(R.id.btn).performClick();
        Intent negotiation = shadowOf(page).getNextStartedActivity();
        assertEquals(DealerNegotiationActivity.class.getName(), negotiation.getComponent().getClassName());
        assertEquals("13812345678", negotiation.getStringExtra("normal_params"));
        page.findViewById(R.id.btn2).performClick();
        Intent stores = shadowOf(page).getNextStartedActivity();
        assertEquals(StoreListActivity.class.getName(), stores.getComponent().getClassName());
        // The store list is opened with STORE_TYPE_ID set to the fixed value 4.
        assertEquals("4", stores.getStringExtra("STORE_TYPE_ID"));
    }

    /** Opened as AutomobileMaintenanceActivity opens it, with the configured store and phone. */
    @Test
    public void negotiatedRepairRecordsTheDialThenOpensTheDialer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), DealerNegotiationActivity.class)
                .putExtra("STORE_ID", "7").putExtra("STORE_NAME", "协商维修店").putExtra("normal_params", "13812345678");
        DealerNegotiationActivity activity = Robolectric.buildActivity(DealerNegotiationActivity.class, opened).setup().get();
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.web_webView)).getLastLoadedUrl().endsWith("index/negotiation"));
        // The phone shown keeps its first three and last four digits, so 13812345678 becomes
        // 138****5678.
        assertEquals("138****5678", ((TextView) activity.findViewById(R.id.phone_tv)).getText().toString());

        activity.findViewById(R.id.call_ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm_affirm_tv).performClick();
        // Right after the confirm, no activity has started yet; the dialer waits for the
        // person/dial request, which settle() lets finish.
        assertNull("the dialer waits for the dial record", shadowOf(activity).getNextStartedActivity());
        settle();
        assertEquals("13812345678", server.last("person/dial").params.get("tel"));
        // id and title come from the STORE_ID and STORE_NAME extras the screen was opened with.
        assertEquals("7", server.last("person/dial").params.get("id"));
        assertEquals("协商维修店", server.last("person/dial").params.get("title"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13812345678", dial.getDataString());
    }
}
