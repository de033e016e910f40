/*
 * Drives the statistics screens against canned server answers, registered by endpoint path with
 * server.answer, and reads the parameters of each request back with server.last. The first test
 * covers the trend and comparison charts with the area filter dialog, the second the detail screen
 * filtered by farm, month and tab with paging, and the third the two tabs of LineChartActivity.
 * The shared JSON constants feed every chart, and filter() wraps a filter tap so the click guard
 * does not swallow it.
 */
package com.lc.whpskjapp.statistics;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity.DataStatisticsActivity;
import com.lc.whpskjapp.activity.DataStatisticsDetailActivity;
import com.lc.whpskjapp.activity.LineChartActivity;
import com.lc.whpskjapp.utils.DateTimeUtils;
import com.lc.whpskjapp.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Statistics charts with their filters, the detail screen, the older two-tab chart screen. */
public class StatisticsTest extends ScreenTestBase {

    /**
     * One series with two points, x_value 3 then 5, so entry 1 of a chart built from it has y 5.
     */
    private static final String LINE = "{\"x\":[{\"x_title\":\"1月\",\"x_value\":3},{\"x_title\":\"2月\",\"x_value\":5}]}";
    /**
     * The same series sits under four keys, so each of the four trend charts gets data.
     */
    private static final String LINES = "{\"code\":200,\"data\":{\"bingsizhu\":" + LINE + ",\"fenwu\":" + LINE
            + ",\"zhaoqi\":" + LINE + ",\"fadian\":" + LINE + "}}";
    /** A zero share first: the pie leaves it out, so slice 0 is B. */
    private static final String SLICES = "[{\"x_title\":\"A\",\"bi\":\"0\"},{\"x_title\":\"B\",\"bi\":\"40.456\"},{\"x_title\":\"C\",\"bi\":\"59.544\"}]";

    /**
     * A tap on the filter, which ignores taps within 800 ms of the last one (Utils.notFastClick).
     */
    private void filter(View screenView) throws Exception {
        // The guard is passed before the tap so the tap is not dropped as too close to an earlier
        // one, and after it so the next tap in the test is not dropped either.
        passClickGuard();
        screenView.findViewById(R.id.right_selector).performClick();
        passClickGuard();
        settle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void chartsFollowTheAreaFilterAndShowASlicesShare() throws Exception {
        // Answers are registered before the screen is built, because it requests data while
        // starting.
        server.answer("statistics/qushi_index", LINES);
        server.answer("statistics/duibi_index", "{\"code\":200,\"data\":{\"bingsizhu\":" + SLICES + "}}");
        server.answer("index/get_organization", "{\"code\":200,\"data\":[{\"id\":\"3\",\"title\":\"一厂\"},{\"id\":\"7\",\"title\":\"二厂\"}]}");
        DataStatisticsActivity screen = Robolectric.buildActivity(DataStatisticsActivity.class).setup().get();
        settle();
        LineChart pigLine = screen.findViewById(R.id.iclude3).findViewById(R.id.line_chart);
        // Entry 1 is the second point of LINE, whose x_value of 5 becomes the y value.
        assertEquals(5f, pigLine.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        assertEquals("沼气统计", text(screen.findViewById(R.id.iclude5), R.id.title_tv));

        filter(screen.getWindow().getDecorView());
        Dialog areas = ShadowDialog.getLatestDialog();
        RecyclerView rows = areas.findViewById(R.id.select_params_recyclerView);
        // The RecyclerView is given an exact size of 480 by 600 and laid out; without a layout
        // pass it creates no view holders, and findViewHolderForAdapterPosition gives null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 600);
        // Row 1 is the second organization, id 7; after confirming, the selector shows its title
        // and the next trend request sends organization_base_id 7.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        areas.findViewById(R.id.select_params_confirm_tv).performClick();
        settle();
        assertEquals("二厂", text(screen.getWindow().getDecorView(), R.id.right_selector));
        assertEquals("7", server.last("statistics/qushi_index").params.get("organization_base_id"));

        // The second tab moves the pager to page 1 and asks for comparison data with the same
        // organization, so the filter carries across tabs.
        screen.findViewById(R.id.tab02).performClick();
        settle();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("7", server.last("statistics/duibi_index").params.get("organization_base_id"));
        PieChart pie = screen.findViewById(R.id.iclude1).findViewById(R.id.pieChart1);
        assertEquals("B", ((PieEntry) pie.getData().getDataSet().getEntryForIndex(0)).getLabel());
        pie.highlightValue(0, 0);
        // The share 40.456 is shown with two decimals and a percent sign, as 40.46%.
        assertEquals("40.46%", text(screen.findViewById(R.id.iclude1), R.id.high_light_value_tv));
    }

    @Test
    public void detailFiltersByFarmAndTabAndPages() throws Exception {
        // With per_page 1 and total 2, this answer leaves a second page to load.
        String page1 = "{\"code\":200,\"data\":{\"current_page\":1,\"per_page\":1,\"total\":2,\"data\":[{\"factory_name\":\"甲场\",\"pig_number\":\"4\",\"fang_type\":\"2\"}]}}";
        server.answer("huishou/zhu_top", "{\"code\":200,\"data\":" + SLICES + "}");
        server.answer("huishou/zhu_down", page1);
        server.answer("index/project", "{\"code\":200,\"data\":[{\"id\":\"5\",\"title\":\"一场\"}]}");
        // Two answers for one path, page 1 then page 2, so the initial load and the load-more
        // request each get one.
        server.answer("shengchan/zhu_down", "{\"code\":200,\"data\":{\"current_page\":1,\"per_page\":1,\"total\":2,\"data\":[{\"title\":\"骨粉\",\"num\":\"12\"}]}}");
        server.answer("shengchan/zhu_down", "{\"code\":200,\"data\":{\"current_page\":2,\"per_page\":1,\"total\":2,\"data\":[{\"title\":\"油脂\",\"num\":\"3\"}]}}");
        DataStatisticsDetailActivity screen = Robolectric.buildActivity(DataStatisticsDetailActivity.class,
                new Intent().putExtra("child_position", 1)).setup().get();
        settle();
        // Before any month is picked, the detail request uses the current month in the form given
        // by DateTimeUtils.getTodayYYYYMM.
        assertEquals(DateTimeUtils.getTodayYYYYMM(), server.last("huishou/zhu_down").params.get("year_month"));
        PieChart pie = screen.findViewById(R.id.pie_chart);
        // With A left out of the pie, index 1 is C, whose 59.544 is shown as 59.54%.
        pie.highlightValue(1, 0);
        assertEquals("59.54%", text(screen.getWindow().getDecorView(), R.id.high_light_value_tv));

        filter(screen.getWindow().getDecorView());
        // Confirming the farm dialog without moving it picks the only farm that index/project
        // returned, id 5, and both the top and bottom requests then send fram_id 5.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_time_complete_tv).performClick();
        settle();
        assertEquals("5", server.last("huishou/zhu_top").params.get("fram_id"));
        assertEquals("5", server.last("huishou/zhu_down").params.get("fram_id"));

        screen.findViewById(R.id.select_month).performClick();
        Dialog months = ShadowDialog.getLatestDialog();
        // The wheels are collected from the focusable views of the dialog's root, and the hour
        // wheel is removed, leaving the year wheel first and the month wheel second.
        List<View> wheels = months.getWindow().getDecorView().findViewById(R.id.dialog_datetime_complete_tv).getRootView()
                .getFocusables(View.FOCUS_FORWARD);
        wheels.removeIf(v -> !(v instanceof WheelView) || v.getId() == R.id.my_hour_wheelview);
        ((WheelView) wheels.get(0)).setCurrentItem(0); // 2021
        ((WheelView) wheels.get(1)).setCurrentItem(0); // January
        months.findViewById(R.id.dialog_datetime_complete_tv).performClick();
        settle();
        // Item 0 on both wheels gives 2021 and January, shown as 2021年01月 and sent as year_month
        // 2021-01.
        assertEquals("2021年01月", text(screen.getWindow().getDecorView(), R.id.select_month));
        assertEquals("2021-01", server.last("huishou/zhu_down").params.get("year_month"));

        // The second tab switches to the shengchan endpoints and keeps the chosen month.
        screen.findViewById(R.id.tab02).performClick();
        settle();
        assertEquals("2021-01", server.last("shengchan/zhu_top").params.get("year_month"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        ((SmartRefreshLayout) screen.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        settle();
        assertEquals("2", server.last("shengchan/zhu_down").params.get("page"));
        assertEquals(2, list.getAdapter().getItemCount());
        // The list is given a size and laid out so that row 1 has a view holder to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("产品", text(row, R.id.key_tv));
        // Row 1 comes from the second page, with num 3 shown as 3kg under the key 产品.
        assertEquals("3kg", text(row, R.id.value_tv2));
    }

    @Test
    public void olderChartScreenTurnsBetweenItsTwoTabs() {
        server.answer("statistics/qushi_index", LINES);
        // The older screen loads the trend data as it starts and the comparison data when its
        // second tab is opened.
        LineChartActivity screen = Robolectric.buildActivity(LineChartActivity.class).setup().get();
        settle();
        assertNotNull(server.last("statistics/qushi_index"));
        screen.findViewById(R.id.tab02).performClick();
        settle();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        assertNotNull(server.last("statistics/duibi_index"));
    }
}
