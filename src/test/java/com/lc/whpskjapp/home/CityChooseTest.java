/*
 * Robolectric tests of the city picker: the letter bar scrolls the list to a letter's header, a
 * tapped city goes back to the caller's callback and the screen finishes, and a pull-to-refresh
 * does not add the cities a second time.
 */
package com.lc.whpskjapp.home;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity_chapter01.CityChooseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CityChooseTest extends ScreenTestBase {

    /**
     * Collects the names the picker hands back; JUnit makes a new test instance per test, so it
     * starts empty each time.
     */
    private final List<String> chosen = new ArrayList<>();

    /** Groups A and B of 25 cities each, C of 2: rows 0 (A), 26 (B) and 52 (C) are the letters. */
    @Before
    public void cities() {
        StringBuilder data = new StringBuilder();
        for (String letter : new String[]{"A", "B", "C"}) {
            data.append(data.length() == 0 ? "" : ",").append("{\"initials\":\"").append(letter).append("\",\"list\":[");
            // A and B get 25 cities, C gets 2: 52 cities plus 3 letter rows make the 55 items the
            // tests expect.
            for (int i = 1; i <= (letter.equals("C") ? 2 : 25); i++) {
                data.append(i == 1 ? "" : ",").append("{\"id\":\"").append(letter).append(i)
                        .append("\",\"area_name\":\"").append(letter).append("城").append(i).append("\"}");
            }
            data.append("]}");
        }
        server.answer("index/country", "{\"code\":200,\"data\":[" + data + "]}");
    }

    private CityChooseActivity open() {
        // the opener is the home tab's activity (part 2); any activity stands for it here
        CityChooseActivity.StartActivity(Robolectric.buildActivity(Activity.class).setup().get(), chosen::add);
        return next(CityChooseActivity.class);
    }

    @Test
    public void letterBarJumpsAndTappedCityGoesBackToTheCaller() {
        CityChooseActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.city_choose_rec);
        assertEquals(55, list.getAdapter().getItemCount());

        android.view.View bar = activity.findViewById(R.id.city_choose_quickIndexBar);
        // The bar is split into 27 equal slots; B is slot 2, so 2.5 slots down is its middle.
        float yOfB = bar.getHeight() * 2.5f / 27; // "#", "A", then "B"
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, yOfB, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(26, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // Position 27 is the first city under B's header, so the callback gets B城1.
        list.findViewHolderForAdapterPosition(27).itemView.performClick();
        assertEquals("[B城1]", chosen.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pullToRefreshShowsTheListOnce() {
        CityChooseActivity activity = open();
        ((SmartRefreshLayout) activity.findViewById(R.id.city_choose_refreshLayout)).autoRefresh();
        settle();
        // After refreshing, the list must still hold 55 items, not 110.
        assertEquals(55, ((RecyclerView) activity.findViewById(R.id.city_choose_rec)).getAdapter().getItemCount());
    }
}
