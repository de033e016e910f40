/*
 * Robolectric tests of the main screen's home tab against a stub server: the saved city label, the
 * banner, the six shortcut tiles and paged goods, picking a city from the label, the location
 * notice with granted and denied permission, and the update dialog. Each test opens
 * MainNavigationActivity through open, which keeps it in main, and checks views, saved preferences
 * and started intents.
 */
package com.lc.whpskjapp.home;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.whpskjapp.MainNavigationActivity;
import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.ShadowAMapLocationClient;
import com.lc.whpskjapp.activity_chapter01.CityChooseActivity;
import com.lc.whpskjapp.activity_chapter02.AutomobileMaintenanceActivity;
import com.lc.whpskjapp.activity_chapter02.GoodsDetailActivity;
import com.lc.whpskjapp.activity_chapter02.IWantBuyCarActivity;
import com.lc.whpskjapp.activity_chapter02.ParkCrpoolingActivity2;
import com.lc.whpskjapp.activity_chapter02.PullingGoodsListActivity;
import com.lc.whpskjapp.activity_chapter02.RecruitDriversListActivity;
import com.lc.whpskjapp.activity_chapter02.SafeDrivingForNovicesActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends ScreenTestBase {

    /**
     * Builds an index/home answer with one banner and a goods page of total 3 and per_page 2, so
     * page 1 with two goods and page 2 with one make the full list.
     */
    static String page(int page, String goods) {
        return "{\"code\":200,\"data\":{\"banner\":[{\"picurl\":\"b1.png\"}],"
                + "\"product\":{\"total\":3,\"per_page\":2,\"current_page\":" + page + ",\"data\":[" + goods + "]}}}";
    }

    /**
     * Set by open; the helpers and asserts read views from it, and a second open replaces it.
     */
    private MainNavigationActivity main;

    private MainNavigationActivity open() {
        main = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        settle();
        return main;
    }

    private TextView city() {
        return main.findViewById(R.id.left_title_tv);
    }

    @Test
    public void savedCityTilesAndGoodsWithLoadMore() {
        // The saved city is set before open so the label shows it at start.
        loggedIn();
        MyApplication.basePreferences.saveCity("沈阳市");
        server.answer("index/home", page(1, "{\"id\":\"11\",\"title\":\"座垫A\"},{\"id\":\"12\",\"title\":\"座垫B\"}"))
                .answer("index/home", page(2, "{\"id\":\"13\",\"title\":\"座垫C\"}"));
        open();
        assertEquals("沈阳市", city().getText().toString());
        assertEquals(1, ((Banner<?, ?>) main.findViewById(R.id.item_home_banner)).getRealCount());

        RecyclerView tiles = main.findViewById(R.id.help_recyclerView);
        // Tile positions 0 to 5 in order, each expected to start its screen class.
        Class<?>[] screens = {AutomobileMaintenanceActivity.class, ParkCrpoolingActivity2.class,
                SafeDrivingForNovicesActivity.class, RecruitDriversListActivity.class,
                IWantBuyCarActivity.class, PullingGoodsListActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Layout is redone before each tap so position i has a bound holder.
            tiles.measure(0, 0);
            tiles.layout(0, 0, 1080, 1000);
            tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        RecyclerView goods = main.findViewById(R.id.base_recyclerView);
        ((SmartRefreshLayout) main.findViewById(R.id.base_smartRefreshLayout)).autoLoadMore();
        settle();
        // Load more asks for page 2, whose one good is added to the first two; the third row, id
        // 13, goes out as GOODS_ID.
        assertEquals("2", server.last("index/home").params.get("page"));
        assertEquals(3, goods.getAdapter().getItemCount());
        goods.measure(0, 0);
        goods.layout(0, 0, 1080, 2000);
        goods.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("13", detail.getStringExtra("GOODS_ID"));
    }

    @Test
    public void cityPickedFromTheLabelIsShownAndSaved() {
        server.answer("index/country", "{\"code\":200,\"data\":[{\"initials\":\"D\",\"list\":[{\"id\":\"21\",\"area_name\":\"大连市\"}]}]}");
        open();
        // With no city saved, the label shows the select_city text.
        assertEquals(main.getString(R.string.select_city), city().getText().toString());
        city().performClick();
        CityChooseActivity choose = next(CityChooseActivity.class);
        RecyclerView list = choose.findViewById(R.id.city_choose_rec);
        // Position 0 is the D letter row, so 1 is the only city; its name shows on the label and
        // its id 21 is saved as the city code.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("大连市", city().getText().toString());
        assertEquals("21", MyApplication.basePreferences.readCityCode());
    }

    @Test
    public void locationNoticeTakesAFixOrCloses() {
        ShadowAMapLocationClient.setFix(41.8, 123.4, "沈阳市和平区");
        ShadowAMapLocationClient.setCity("沈阳市", "024");
        open();
        View notice = main.findViewById(R.id.permission_notice_dialog);
        assertEquals(View.VISIBLE, notice.getVisibility());
        main.findViewById(R.id.get_permission).performClick();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Delivers code 120 with result 0, which is PackageManager.PERMISSION_GRANTED; the fix set
        // on the shadow client then fills the label, saves latitude 41.8 and hides the notice.
        main.onRequestPermissionsResult(120, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        ShadowLooper.idleMainLooper();
        assertEquals("沈阳市", city().getText().toString());
        assertEquals("41.8", MyApplication.basePreferences.readLat());
        assertEquals(View.GONE, notice.getVisibility());

        // With fine location denied, the notice on a fresh main screen is closed with its close
        // button instead.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        open();
        main.findViewById(R.id.close_permission_dialog).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.permission_notice_dialog).getVisibility());
    }

    @Test
    public void newerVersionOffersTheDownload() {
        // With version 99999 in the answer the test expects the update dialog; confirming it
        // starts a VIEW intent for the given url.
        server.answer("index/banben", "{\"code\":200,\"data\":{\"banben\":99999,\"url\":\"https://example.com/app.apk\"}}");
        open();
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm_confirm_tv).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://example.com/app.apk", download.getDataString());
    }
}
