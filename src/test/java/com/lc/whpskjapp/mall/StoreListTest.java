/*
 * Checks the store list opened with a store type id. Using an injected location, it loads
 * index/store with the latitude and cid, shows the distance, and searches by title. Calling needs
 * login and a confirm dialog. The test opens a store's detail and its map screen, and from the map
 * sends a geo intent to a map app registered with the package manager.
 */
package com.lc.whpskjapp.mall;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.ShadowAMapLocationClient;
import com.lc.whpskjapp.activity.LoginActivity;
import com.lc.whpskjapp.activity_chapter01.StoreAMapActivity;
import com.lc.whpskjapp.activity_chapter01.StoreDetailActivity;
import com.lc.whpskjapp.activity_chapter01.StoreListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StoreListTest extends ScreenTestBase {

    /**
     * One page holding a single store. Its juli of 1.5 is shown as 1.5km, and its latitude and
     * longitude go into the geo link.
     */
    static final String STORES = "{\"code\":200,\"data\":{\"current_page\":1,\"per_page\":10,\"total\":1,\"data\":["
            + "{\"id\":\"31\",\"title\":\"道里洗车店\",\"tel\":\"13800000000\",\"address\":\"中央大街1号\",\"juli\":\"1.5\","
            + "\"latitude\":\"45.77\",\"longitude\":\"126.62\"}]}}";

    /**
     * Returns the class name of the next activity the list started, taken off the list's queue.
     */
    private String opened(StoreListActivity list) {
        return shadowOf(list).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listsNearStoresSearchesCallsAndNavigates() {
        // The injected location is what the list reports, so 45.76 goes out as the latitude
        // parameter.
        ShadowAMapLocationClient.setFix(45.76, 126.61, "哈尔滨市道里区");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE);
        server.answer("index/store", STORES);
        StoreListActivity list = Robolectric.buildActivity(StoreListActivity.class,
                new Intent().putExtra("STORE_TYPE_ID", "5")).setup().get();
        settle();
        assertEquals("45.76", server.last("index/store").params.get("latitude"));
        assertEquals("5", server.last("index/store").params.get("cid"));
        RecyclerView stores = list.findViewById(R.id.base_recyclerView);
        assertEquals("1.5km", ((TextView) Views.row(stores, 0).findViewById(R.id.item_distance_tv)).getText().toString());

        EditText search = list.findViewById(R.id.search_et);
        search.setText("洗车");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("洗车", server.last("index/store").params.get("title"));

        // While logged out, the call button only starts login.
        Views.row(stores, 0).findViewById(R.id.call_tv).performClick();
        assertEquals(LoginActivity.class.getName(), opened(list));

        loggedIn();
        Views.row(stores, 0).findViewById(R.id.call_tv).performClick();
        // Once logged in, the call is confirmed in a dialog and reported to person/dial with the
        // tel, and then the dialler starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm_affirm_tv).performClick();
        settle();
        assertEquals("13800000000", server.last("person/dial").params.get("tel"));
        assertEquals("tel:13800000000", shadowOf(list).getNextStartedActivity().getDataString());

        Views.row(stores, 0).findViewById(R.id.item_list_goods_layout).performClick();
        assertEquals(StoreDetailActivity.class.getName(), opened(list));

        Views.row(stores, 0).findViewById(R.id.navigation_tv).performClick();
        StoreAMapActivity map = next(StoreAMapActivity.class);
        // A map app with a default-category geo view filter is registered, so the map screen's geo
        // intent has an activity to resolve to.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName mapApp = new ComponentName("maps.app", "maps.app.Navigate");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addDataScheme("geo");
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addActivityIfNotPresent(mapApp);
        pm.addIntentFilterForActivity(mapApp, geo);
        map.findViewById(R.id.navigation_tv).performClick();
        // The link uses the store's coordinates, 45.77,126.62, rather than the device location,
        // and carries the encoded store name as the q label.
        assertEquals("geo:45.77,126.62?q=45.77,126.62(" + android.net.Uri.encode("道里洗车店") + ")",
                shadowOf(map).getNextStartedActivity().getDataString());
    }
}
