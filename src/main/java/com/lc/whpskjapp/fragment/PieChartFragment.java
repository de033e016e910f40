/*
 * Shows yearly statistics as pie charts inside blocks found through the host activity's view tree.
 * The arguments pick the mode: when area_types is 1, four charts are set up and filled by myPost,
 * otherwise two charts with detail links are filled by pigPost. initViews must run before
 * initData, because initData reads isArea and the callbacks draw into the chart fields initViews
 * sets. Requests go out on start, on pull-to-refresh, after a year pick, and on a
 * DataStatisticsEvent, either at once or at the next onResume.
 */
package com.lc.whpskjapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.activity.DataStatisticsDetailActivity;
import com.lc.whpskjapp.api.PigStatisticsDuibiIndexIndexDownPost;
import com.lc.whpskjapp.api.StatisticsDuibiIndexIndexDownPost;
import com.lc.whpskjapp.configs.AreaTypes;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.eventbus.DataStatisticsEvent;
import com.lc.whpskjapp.httpresult.StatisticsDuibiIndexIndexDownResult;
import com.lc.whpskjapp.interfaces.OnItemViewClickCallBack;
import com.lc.whpskjapp.utils.DataList;
import com.lc.whpskjapp.utils.DateTimeUtils;
import com.lc.whpskjapp.utils.PercentUtils;
import com.lc.whpskjapp.utils.PickerViewTool;
import com.lc.whpskjapp.utils.PieChartTool;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 圆饼图显示
 * 按地区时显示四个图表并隐藏明细入口，否则显示两个图表和明细入口
 */
public class PieChartFragment extends AppV4Fragment {

    /**
     * 圆饼图表
     */
    private PieChart mChart, mChart2, mChart3, mChart4;
    /**
     * Per-chart label showing the formatted value of the selected slice, hidden when nothing is
     * selected; the third and fourth stay null outside area mode.
     */
    private TextView high_light_value_tv, high_light_value_tv2, high_light_value_tv3, high_light_value_tv4;
    /**
     * Detail links, hidden in area mode; only the first two get click handlers, which open
     * DataStatisticsDetailActivity with their chart position.
     */
    private TextView view_detail, view_detail2, view_detail3, view_detail4;
    /**
     * Chart captions, filled from AreaTypes.getStringByPosition2 with the chart position 1 to 4.
     */
    private TextView title_tv, title_tv2, title_tv3, title_tv4;
    /**
     * Year buttons; tapping one opens the year picker for its chart, and its text then shows the
     * picked year.
     */
    private TextView year_tv, year_tv2, year_tv3, year_tv4;

    @BindView(R.id.my_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read from the arguments in initViews; 1 selects area mode, any other value the two-chart
     * mode.
     */
    private int area_types = 0;
    private boolean isArea;
    /**
     * Set when a DataStatisticsEvent arrives for a tab other than 1; onResume then reloads, and
     * initData clears it.
     */
    private boolean isNeedRefresh;
    /**
     * 各图表选择的年份
     */
    private String current_params01 = "", current_params02 = "", current_params03 = "", current_params04 = "";
    /**
     * Area-mode request: series bingsizhu, fenwu, zhaoqi and fadian in the response go to mChart,
     * mChart2, mChart3 and mChart4 in that order.
     */
    private StatisticsDuibiIndexIndexDownPost myPost = new StatisticsDuibiIndexIndexDownPost(new AsyCallBack<StatisticsDuibiIndexIndexDownResult>() {
        /**
         * 请求成功后回调
         */

        @Override
        public void onSuccess(String toast, int type, final StatisticsDuibiIndexIndexDownResult info) throws Exception {
            // Any other code leaves every chart as it was.
            if (info.code == HttpCodes.SUCCESS) {
                // A null or empty series skips its chart, which keeps whatever it showed before;
                // the same check guards each series below.
                if (info.data.bingsizhu != null && info.data.bingsizhu.size() > 0) {
                    PieChartTool.pieChart(mChart, info.data.bingsizhu, new OnChartValueSelectedListener() {
                        @Override
                        public void onValueSelected(Entry e, Highlight h) {
                            Log.d("i", "onValueSelected: " + h.getX() + "&&" + (int) h.getX());
                            // The highlight's x value, truncated to int, indexes the list
                            // PercentUtils.getRealXValues builds from the same series, so slice
                            // order must match that list; for example x = 2.0 picks the third
                            // string, which is formatted and shown.
                            String str = (String) PercentUtils.getRealXValues(info.data.bingsizhu).get((int) h.getX());
                            String s = PercentUtils.format(str);
                            high_light_value_tv.setVisibility(View.VISIBLE);
                            high_light_value_tv.setText(s);
                        }

                        @Override
                        public void onNothingSelected() {
                            // Deselecting empties and hides the label; INVISIBLE keeps its space
                            // in the layout.
                            high_light_value_tv.setText("");
                            high_light_value_tv.setVisibility(View.INVISIBLE);
                        }
                    });
                }

                if (info.data.fenwu != null && info.data.fenwu.size() > 0) {
                    PieChartTool.pieChart(mChart2, info.data.fenwu, new OnChartValueSelectedListener() {
                        @Override
                        public void onValueSelected(Entry e, Highlight h) {
                            String str = (String) PercentUtils.getRealXValues(info.data.fenwu).get((int) h.getX());
                            String s = PercentUtils.format(str);
                            high_light_value_tv2.setVisibility(View.VISIBLE);
                            high_light_value_tv2.setText(s);
                        }

                        @Override
                        public void onNothingSelected() {
                            high_light_value_tv2.setText("");
                            high_light_value_tv2.setVisibility(View.INVISIBLE);
                        }
                    });
                }

                // mChart3 and mChart4 are set only in area mode, which is also the only mode that
                // sends myPost, so these calls have a chart to draw into.
                if (info.data.zhaoqi != null && info.data.zhaoqi.size() > 0) {
                    PieChartTool.pieChart(mChart3, info.data.zhaoqi, new OnChartValueSelectedListener() {
                        @Override
                        public void onValueSelected(Entry e, Highlight h) {
                            String str = (String) PercentUtils.getRealXValues(info.data.zhaoqi).get((int) h.getX());
                            String s = PercentUtils.format(str);
                            high_light_value_tv3.setVisibility(View.VISIBLE);
                            high_light_value_tv3.setText(s);
                        }

                        @Override
                        public void onNothingSelected() {
                            high_light_value_tv3.setText("");
                            high_light_value_tv3.setVisibility(View.INVISIBLE);
                        }
                    });
                }

                if (info.data.fadian != null && info.data.fadian.size() > 0) {
                    PieChartTool.pieChart(mChart4, info.data.fadian, new OnChartValueSelectedListener() {
                        @Override
                        public void onValueSelected(Entry e, Highlight h) {
                            String str = (String) PercentUtils.getRealXValues(info.data.fadian).get((int) h.getX());
                            String s = PercentUtils.format(str);
                            high_light_value_tv4.setVisibility(View.VISIBLE);
                            high_light_value_tv4.setText(s);
                        }

                        @Override
                        public void onNothingSelected() {
                            high_light_value_tv4.setText("");
                            high_light_value_tv4.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }
        }

        /**
         * 请求结束后回调
         */

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // Runs when the request ends: stops the pull-to-refresh spinner and clears every slice
            // label.
            swipeRefreshLayout.setRefreshing(false);
            resetAllValues();
        }
    });

    /**
     * Two-chart request: only bingsizhu and fenwu are read, into mChart and mChart2; charts three
     * and four do not exist in this mode.
     */
    private PigStatisticsDuibiIndexIndexDownPost pigPost = new PigStatisticsDuibiIndexIndexDownPost(new AsyCallBack<StatisticsDuibiIndexIndexDownResult>() {
        /**
         * 请求成功后回调
         */

        @Override
        public void onSuccess(String toast, int type, final StatisticsDuibiIndexIndexDownResult info) throws Exception {
            // Same handling as myPost for the first two series, without the log line.
            if (info.code == HttpCodes.SUCCESS) {
                if (info.data.bingsizhu != null && info.data.bingsizhu.size() > 0) {
                    PieChartTool.pieChart(mChart, info.data.bingsizhu, new OnChartValueSelectedListener() {
                        @Override
                        public void onValueSelected(Entry e, Highlight h) {
                            String str = (String) PercentUtils.getRealXValues(info.data.bingsizhu).get((int) h.getX());
                            String s = PercentUtils.format(str);
                            high_light_value_tv.setVisibility(View.VISIBLE);
                            high_light_value_tv.setText(s);
                        }

                        @Override
                        public void onNothingSelected() {
                            high_light_value_tv.setText("");
                            high_light_value_tv.setVisibility(View.INVISIBLE);
                        }
                    });
                }

                if (info.data.fenwu != null && info.data.fenwu.size() > 0) {
                    PieChartTool.pieChart(mChart2, info.data.fenwu, new OnChartValueSelectedListener() {
                        @Override
                        public void onValueSelected(Entry e, Highlight h) {
                            String str = (String) PercentUtils.getRealXValues(info.data.fenwu).get((int) h.getX());
                            String s = PercentUtils.format(str);
                            high_light_value_tv2.setVisibility(View.VISIBLE);
                            high_light_value_tv2.setText(s);
                        }

                        @Override
                        public void onNothingSelected() {
                            high_light_value_tv2.setText("");
                            high_light_value_tv2.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }
        }

        /**
         * 请求结束后回调
         */

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            swipeRefreshLayout.setRefreshing(false);
            resetAllValues();
        }
    });

    /**
     * 重设所有的占比提示
     */
    private void resetAllValues() {
        // The first two labels exist in both modes, so they are cleared without a null check.
        high_light_value_tv.setText("");
        high_light_value_tv.setVisibility(View.INVISIBLE);

        high_light_value_tv2.setText("");
        high_light_value_tv2.setVisibility(View.INVISIBLE);

        // 第三、四个图表只在按地区时创建
        if (high_light_value_tv3 != null) {
            high_light_value_tv3.setText("");
            high_light_value_tv3.setVisibility(View.INVISIBLE);
        }

        if (high_light_value_tv4 != null) {
            high_light_value_tv4.setText("");
            high_light_value_tv4.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int layoutId() {
        // The chart blocks are not bound from this layout's fields; initViews finds them with
        // getActivity().findViewById.
        return R.layout.fragment_pie_chart;
    }

    /**
     * Opens a date picker bounded by startDateTime and today; child_position01, 1 to 4, says which
     * chart's year to replace. After any pick all charts are requested again, not only the chosen
     * one.
     */
    private void showSelectYearPicker(String startDateTime, final int child_position01) {
        PickerViewTool.onShowDatePickerView(getActivity(), startDateTime, DateTimeUtils.getTodayStr(), "date", true, false, false, new OnItemViewClickCallBack() {
            @Override
            public void onItemViewClickCallBack(int type, String str, Object extral) {

                // The picker hands back the selected Date in extral; DateTimeUtils.getYY turns it
                // into the year string stored for the chart and sent with the next request.
                Date date = (Date) extral;
                Log.e("ClickCallBack date=====", DateTimeUtils.getYY(date));

                // A position outside 1 to 4 stores nothing but still triggers the reload below.
                switch (child_position01) {
                    case 1:
                        current_params01 = DateTimeUtils.getYY(date);
                        year_tv.setText(current_params01);
                        break;
                    case 2:
                        current_params02 = DateTimeUtils.getYY(date);
                        year_tv2.setText(current_params02);
                        break;
                    case 3:
                        current_params03 = DateTimeUtils.getYY(date);
                        year_tv3.setText(current_params03);
                        break;
                    case 4:
                        current_params04 = DateTimeUtils.getYY(date);
                        year_tv4.setText(current_params04);
                        break;
                }

                initData();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views and data are set up here, once the activity exists, because initViews looks up the
        // chart blocks through getActivity().
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is checked first
        // in case this runs again for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //视图初始化
        initViews();
        //数据初始化
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onActivityCreated so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Id from the last DataStatisticsEvent; sent as organization_base_id in area mode and as
     * fram_id otherwise.
     */
    private String current_params = "";

    /**
     * Always stores the new params; tab 1 reloads now, any other tab only marks the data stale for
     * the next onResume.
     */
    @Subscribe
    public void onEvent(DataStatisticsEvent event) {
        current_params = event.params;
        Log.i("i", "current_paramsp" + current_params + "&&" + event.tab);
        if (event.tab == 1) {
            initData();
        } else {
            isNeedRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up an event that arrived for another tab; initData resets the flag, so each such
        // event causes one reload.
        if (isNeedRefresh) {
            initData();
        }
    }

    /**
     * Reads the mode, wires pull-to-refresh and sets up each chart block: two always, the third
     * and fourth only in area mode, where their included layouts are made visible.
     */
    private void initViews() {
        Bundle bundle = getArguments();
        // Needs arguments as set by newInstance; a missing key falls back to 1, so the default is
        // area mode.
        area_types = bundle.getInt("area_types", 1);
        isArea = area_types == 1;
        swipeRefreshLayout.setColorSchemeResources(R.color.main_color, R.color.blue, R.color.text_green, R.color.purple);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        // Every included block uses the same inner ids, so its root is found first and its
        // children are searched inside it.
        View view01 = getActivity().findViewById(R.id.iclude1);
        mChart = view01.findViewById(R.id.pieChart1);
        PieChartTool.setNoDataSetting(mChart);
        high_light_value_tv = view01.findViewById(R.id.high_light_value_tv);
        view_detail = view01.findViewById(R.id.view_detail);
        year_tv = view01.findViewById(R.id.year_tv);
        year_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectYearPicker(DataList.START_DATE, 1);
            }
        });
        view_detail.setVisibility(isArea ? View.GONE : View.VISIBLE);
        view_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child_position extra tells the detail screen which chart was tapped.
                startVerifyActivity(DataStatisticsDetailActivity.class, new Intent().putExtra("child_position", 1));
            }
        });
        title_tv = view01.findViewById(R.id.title_tv);
        title_tv.setText(AreaTypes.getStringByPosition2(1));

        View view02 = getActivity().findViewById(R.id.iclude2);
        mChart2 = view02.findViewById(R.id.pieChart1);
        PieChartTool.setNoDataSetting(mChart2);
        high_light_value_tv2 = view02.findViewById(R.id.high_light_value_tv);
        view_detail2 = view02.findViewById(R.id.view_detail);
        year_tv2 = view02.findViewById(R.id.year_tv);
        year_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectYearPicker(DataList.START_DATE, 2);
            }
        });
        view_detail2.setVisibility(isArea ? View.GONE : View.VISIBLE);
        view_detail2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVerifyActivity(DataStatisticsDetailActivity.class, new Intent().putExtra("child_position", 2));
            }
        });
        title_tv2 = view02.findViewById(R.id.title_tv);
        title_tv2.setText(AreaTypes.getStringByPosition2(2));
        if (isArea) {
            View view07 = getActivity().findViewById(R.id.iclude7);
            view07.setVisibility(View.VISIBLE);
            mChart3 = view07.findViewById(R.id.pieChart1);
            PieChartTool.setNoDataSetting(mChart3);
            view_detail3 = view07.findViewById(R.id.view_detail);
            year_tv3 = view07.findViewById(R.id.year_tv);
            year_tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectYearPicker(DataList.START_DATE, 3);
                }
            });
            high_light_value_tv3 = view07.findViewById(R.id.high_light_value_tv);
            // Inside the isArea branch this always hides the link; charts three and four get no
            // detail click handler.
            view_detail3.setVisibility(isArea ? View.GONE : View.VISIBLE);
            title_tv3 = view07.findViewById(R.id.title_tv);
            title_tv3.setText(AreaTypes.getStringByPosition2(3));
        }

        if (isArea) {
            View view08 = getActivity().findViewById(R.id.iclude8);
            view08.setVisibility(View.VISIBLE);
            mChart4 = view08.findViewById(R.id.pieChart1);
            PieChartTool.setNoDataSetting(mChart4);
            high_light_value_tv4 = view08.findViewById(R.id.high_light_value_tv);
            view_detail4 = view08.findViewById(R.id.view_detail);
            year_tv4 = view08.findViewById(R.id.year_tv);
            year_tv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectYearPicker(DataList.START_DATE, 4);
                }
            });
            view_detail4.setVisibility(isArea ? View.GONE : View.VISIBLE);
            title_tv4 = view08.findViewById(R.id.title_tv);
            title_tv4.setText(AreaTypes.getStringByPosition2(4));
        }
    }

    /**
     * Sends one request carrying the stored year of every chart in the current mode, along with
     * the id from the last event.
     */
    private void initData() {
        isNeedRefresh = false;
        if (isArea) {
            myPost.pig_date = current_params01;
            myPost.fenwu_date = current_params02;
            // fadian_date takes chart four's year and zhaoqi_date chart three's, matching where
            // onSuccess draws those series.
            myPost.fadian_date = current_params04;
            myPost.zhaoqi_date = current_params03;
            myPost.organization_base_id = current_params;
            myPost.execute();
        } else {
            // The two-chart request carries only the first two years.
            pigPost.fram_id = current_params;
            pigPost.pig_date = current_params01;
            pigPost.fenwu_date = current_params02;
            pigPost.execute();
        }
    }

    /**
     * Builds the fragment with its mode in the arguments; pass 1 for the four-chart area view.
     */
    public static PieChartFragment newInstance(int area_type) {
        PieChartFragment fragment = new PieChartFragment();
        Bundle args = new Bundle();
        args.putInt("area_types", area_type);
        fragment.setArguments(args);
        return fragment;
    }
}
