/*
 * Robolectric tests of the carpool screens against a stub server: the seats-offered list with its
 * call and map buttons, publishing a trip with picked places and a time, and editing and deleting
 * the user's own trips. Each test clicks views, gets the following screen from next, and checks
 * the parameters the stub server recorded and the intents started. The place search is fed two
 * fixed places before each test and emptied after.
 */
package com.lc.whpskjapp.home;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity_chapter02.CarPeopleActivity;
import com.lc.whpskjapp.activity_chapter02.CarPeopleListActivity;
import com.lc.whpskjapp.activity_chapter02.CarPeoplePublishActivity;
import com.lc.whpskjapp.activity_chapter02.ParkCrpoolingActivity2;
import com.lc.whpskjapp.poisearch.baidu.PoiSugSearchDemo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CarpoolTest extends ScreenTestBase {

    /**
     * Three trips in one page; only row 0 (id 11) has jingdu and weidu, which the map assertion
     * needs.
     */
    private static final String TRIPS = "{\"code\":200,\"data\":{\"current_page\":1,\"per_page\":10,\"total\":3,\"data\":["
            + "{\"id\":\"11\",\"mobile\":\"13900000011\",\"start_place\":\"沈阳站\",\"end_place\":\"桃仙机场\",\"jingdu\":\"123.39\",\"weidu\":\"41.79\"},"
            + "{\"id\":\"12\",\"mobile\":\"13900000012\",\"start_place\":\"北站\",\"end_place\":\"浑南\"},"
            + "{\"id\":\"13\",\"mobile\":\"13900000013\",\"start_place\":\"南站\",\"end_place\":\"铁西\"}]}}";

    @Before
    public void places() {
        // Both permissions are granted first, so the dial and location paths run in the granted
        // case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        SuggestionSearch.addPlace("沈阳站", "沈阳市", "和平区", 41.79, 123.39);
        SuggestionSearch.addPlace("沈阳桃仙机场", "沈阳市", "浑南区", 41.64, 123.49);
    }

    @After
    public void forgetPlaces() {
        // addPlace is static, so the places are cleared after every test rather than kept for the
        // next one.
        SuggestionSearch.clearPlaces();
    }

    /**
     * Lays the list out in a 480 by 2000 box first, since findViewHolderForAdapterPosition gives
     * null for a row with no laid-out holder, then returns the view with the given id inside that
     * row.
     */
    private View row(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void seatsOfferedListCallsAndNavigates() {
        server.answer("person/pin_list", TRIPS);
        ParkCrpoolingActivity2 hub = Robolectric.buildActivity(ParkCrpoolingActivity2.class).setup().get();
        hub.findViewById(R.id.parent02).performClick();
        CarPeopleActivity list = next(CarPeopleActivity.class);
        // The list opened from parent02 is expected to ask pin_list with ftype 2.
        assertEquals("2", server.last("person/pin_list").params.get("ftype"));
        RecyclerView rows = list.findViewById(R.id.base_recyclerView);
        assertEquals(3, rows.getAdapter().getItemCount());

        row(rows, 0, R.id.iv_phone).performClick();
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000011", dial.getDataString());

        // A made-up map activity with a geo VIEW filter, so the navigation intent has an activity
        // to resolve to.
        ComponentName map = new ComponentName("com.example.map", "com.example.map.Route");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(map);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(map, geo);
        row(rows, 0, R.id.navigation_to_go01).performClick();
        // Row 0 has weidu 41.79 and jingdu 123.39, so the URI starts with latitude first; only the
        // prefix is checked.
        assertTrue(shadowOf(list).getNextStartedActivity().getDataString().startsWith("geo:41.79,123.39"));
    }

    /**
     * Picks on the search screen that is next: types the keyword, idles the main looper so
     * suggestions reach the list, taps the first row and expects the screen to finish.
     */
    private void pick(String keyword) {
        PoiSugSearchDemo search = next(PoiSugSearchDemo.class);
        ((EditText) search.findViewById(R.id.sug_keyword_et)).setText(keyword);
        ShadowLooper.idleMainLooper();
        ListView places = search.findViewById(R.id.sug_list);
        places.performItemClick(null, 0, 0);
        assertTrue(search.isFinishing());
    }

    @Test
    public void publishTripWithPickedPlacesAndTime() {
        CarPeopleActivity list = Robolectric.buildActivity(CarPeopleActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        settle();
        list.findViewById(R.id.tabe_to_go).performClick();
        CarPeoplePublishActivity publish = next(CarPeoplePublishActivity.class);

        publish.findViewById(R.id.ll_carLocation).performClick();
        pick("沈阳站");
        publish.findViewById(R.id.ll_mudidi).performClick();
        // The keyword is only part of the second place's name; the field must then show the full
        // name.
        pick("机场");
        assertEquals("沈阳桃仙机场", ((TextView) publish.findViewById(R.id.params_tv06)).getText().toString());
        ((EditText) publish.findViewById(R.id.params_tv07)).setText("3");
        publish.findViewById(R.id.ll_time).performClick();
        // Confirms the date-time dialog as it opens; the field then holds an HH:MM time that the
        // request must echo in start_time1.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_datetime_complete_tv).performClick();
        String time = ((TextView) publish.findViewById(R.id.params_tv02)).getText().toString();
        assertTrue(time, time.matches("\\d\\d:\\d\\d"));

        publish.findViewById(R.id.tv_update).performClick();
        settle();
        StubServer.Received sent = server.last("person/pin_caozuo");
        assertEquals("1", sent.params.get("type"));
        assertEquals("1", sent.params.get("ftype"));
        assertEquals("沈阳站", sent.params.get("start_place"));
        assertEquals("沈阳桃仙机场", sent.params.get("end_place"));
        assertEquals(time, sent.params.get("start_time1"));
        assertEquals("1", sent.params.get("time_type"));
        assertEquals("3", sent.params.get("car_number"));
        // The start place's coordinates from the places added before the test, sent as strings.
        assertEquals("123.39", sent.params.get("jingdu"));
        assertEquals("41.79", sent.params.get("weidu"));
        // utilcode's ToastUtils shows its text in its own view
        assertEquals("发布成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertTrue(publish.isFinishing());
    }

    @Test
    public void myTripsEditAndDeleteSelected() {
        server.answer("person/my_pin_list", TRIPS);
        CarPeopleActivity all = Robolectric.buildActivity(CarPeopleActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        settle();
        all.onRightClick(null);
        CarPeopleListActivity mine = next(CarPeopleListActivity.class);
        RecyclerView rows = mine.findViewById(R.id.base_recyclerView);

        // Row 1 is trip 12; its detail answer is queued after the tap but before next builds the
        // edit screen, which asks pin_show for id 12.
        row(rows, 1, R.id.item_address_layout).performClick();
        server.answer("person/pin_show", "{\"code\":200,\"data\":{\"id\":\"12\",\"type\":\"1\",\"start_place\":\"北站\","
                + "\"end_place\":\"浑南\",\"car_number\":\"2\",\"shijian\":\"08:30\",\"riqi_time\":\"明天\"}}");
        CarPeoplePublishActivity edit = next(CarPeoplePublishActivity.class);
        assertEquals("12", server.last("person/pin_show").params.get("id"));
        assertEquals("北站", ((TextView) edit.findViewById(R.id.params_tv04)).getText().toString());
        edit.findViewById(R.id.tv_update).performClick();
        settle();
        StubServer.Received saved = server.last("person/pin_caozuo");
        // Saving an edit sends type 2, zid 12 and time_type 2 with the loaded 08:30, where the new
        // trip sent type 1 and time_type 1.
        assertEquals("2", saved.params.get("type"));
        assertEquals("12", saved.params.get("zid"));
        assertEquals("08:30", saved.params.get("start_time1"));
        assertEquals("2", saved.params.get("time_type"));

        mine.onRightClick(null);
        // With the right button tapped again, rows 0 and 2 are tapped before delete and the
        // confirm dialog; the chosen ids go out joined by a comma, 11 and 13 giving 11,13.
        row(rows, 0, R.id.item_address_layout).performClick();
        row(rows, 2, R.id.item_address_layout).performClick();
        mine.findViewById(R.id.del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm_confirm_tv).performClick();
        settle();
        assertEquals("11,13", server.last("person/pin_del").params.get("ids"));
    }
}
