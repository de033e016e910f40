/*
 * Robolectric test of the car-mall tab: its banner, category row and first goods page, a load more
 * that appends page 2, and a refresh that goes back to page 1 alone. page builds each
 * index/car_shop answer and openMall reaches the tab through the main screen.
 */
package com.lc.whpskjapp.mall;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.whpskjapp.MainNavigationActivity;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.fragment_chapter02.CarMallFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class CarMallTest extends ScreenTestBase {

    /**
     * Two banners, two categories and a goods page of total 3 with per_page 2.
     */
    static String page(int page, String goods) {
        return "{\"code\":200,\"message\":\"ok\",\"data\":{\"banner\":[{\"picurl\":\"b1.png\"},{\"picurl\":\"b2.png\"}],"
                + "\"class_list\":[{\"id\":\"7\",\"title\":\"座垫\"},{\"id\":\"8\",\"title\":\"脚垫\"}],"
                + "\"product\":{\"total\":3,\"per_page\":2,\"current_page\":" + page + ",\"data\":[" + goods + "]}}}";
    }

    static final String PAGE1 = page(1, "{\"id\":\"11\",\"title\":\"座垫A\",\"price\":\"99\"},{\"id\":\"12\",\"title\":\"座垫B\"}");

    /** Opens the car-mall tab of the main screen; gives the tab's view (the home tab's views are there too). */
    static View openMall() {
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        // The tab layout's first child holds the tab views, and child 1 is the mall tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // findFirst().get() throws NoSuchElementException if the tab click added no
        // CarMallFragment.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CarMallFragment).findFirst().get().getView();
    }

    @Test
    public void showsTheMallAndAppendsTheNextPage() {
        // Answers are taken in turn: page 1, page 2, then page 1 again.
        server.answer("index/car_shop", PAGE1)
                .answer("index/car_shop", page(2, "{\"id\":\"13\",\"title\":\"座垫C\"}"))
                .answer("index/car_shop", PAGE1);
        View main = openMall();
        settle();
        Banner<?, ?> banner = main.findViewById(R.id.item_home_banner);
        RecyclerView categories = main.findViewById(R.id.help_recyclerView);
        RecyclerView goods = main.findViewById(R.id.base_recyclerView);
        assertEquals(2, banner.getRealCount());
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals(2, goods.getAdapter().getItemCount());

        SmartRefreshLayout refresh = main.findViewById(R.id.base_smartRefreshLayout);
        refresh.autoLoadMore();
        settle();
        assertEquals("2", server.last("index/car_shop").params.get("page"));
        // Page 2 adds its one good to the first two.
        assertEquals(3, goods.getAdapter().getItemCount());

        // The load more is finished before the refresh; the refresh asks for page 1 and the list
        // is replaced, back to 2 rows rather than 5.
        refresh.finishLoadMore();
        refresh.autoRefresh();
        settle();
        assertEquals("1", server.last("index/car_shop").params.get("page"));
        assertEquals(2, goods.getAdapter().getItemCount());
    }
}
