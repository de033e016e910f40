/*
 * Shows a two-page data screen: a line-chart fragment and a pie-chart fragment in a ViewPager,
 * with two tab views above them. A tab click and a swipe both end in refreshByTab, which
 * highlights one tab and selects the matching page, so tabs and pager stay in step either way.
 */
package com.lc.whpskjapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.adapter.BaseFragmentAdapter;
import com.lc.whpskjapp.base.BaseActivity;
import com.lc.whpskjapp.fragment.LineChartFragment;
import com.lc.whpskjapp.fragment.PieChartFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据分析
 */
public class LineChartActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab01)
    TextView tab01;
    @BindView(R.id.tab02)
    TextView tab02;
    @BindView(R.id.right_selector)
    TextView right_selector;


    /**
     * The order sets the page indices: 0 is the line chart, 1 the pie chart, matching tab01 and
     * tab02.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private BaseFragmentAdapter adapter;
    private String[] titles;
    private int tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_chart);
        // Binding must come before initViews and refreshByTab, which use the bound views.
        ButterKnife.bind(this);
        setLeftTitleName(getString(R.string.data_statistics));
        setLineIsShow(false);

        initViews();
        // Runs after the adapter is set in initViews, so the first page and tab01 start selected.
        refreshByTab(0);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }

    @OnClick({R.id.tab01, R.id.tab02})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab01:
                refreshByTab(0);
                break;
            case R.id.tab02:
                refreshByTab(1);
                break;
        }
    }

    /**
     * Resets both backgrounds, then highlights one, so an index other than 0 or 1 leaves neither
     * highlighted. A call from a click makes onPageSelected call back here once with the same
     * index; that second setCurrentItem targets the page already shown, which ends the chain.
     */
    private void refreshByTab(int tab) {
        tab01.setBackgroundResource(R.drawable.shape_gray_light_corners25);
        tab02.setBackgroundResource(R.drawable.shape_gray_light_corners25);
        switch (tab) {
            case 0:
                tab01.setBackgroundResource(R.drawable.shape_main_stroke);
                break;
            case 1:
                tab02.setBackgroundResource(R.drawable.shape_main_stroke);
                break;
        }
        viewpager.setCurrentItem(tab);
    }

    private void initViews() {
        right_selector.setVisibility(View.VISIBLE);
        titles = context.getResources().getStringArray(R.array.chart_tab);
        fragments.clear();
        fragments.add(LineChartFragment.newInstance(1));
        fragments.add(PieChartFragment.newInstance(1));
        // Keeps up to titles.length pages on each side of the current one, so both chart fragments
        // stay alive when switching.
        viewpager.setOffscreenPageLimit(titles.length);
        adapter = new BaseFragmentAdapter(this, getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        // Swipes reach refreshByTab through here, so the tab highlight follows the page.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshByTab(position);
            }
        });
    }
}
