/*
 * Shows statistics line charts for one organization: four charts when the area_types argument is
 * 1, otherwise two. The organization id arrives as a DataStatisticsEvent on EventBus and is sent
 * with one of two long-lived request objects: myPost for the four-chart layout, pigPost for the
 * two-chart one. Their success callbacks draw every visible chart from a single response. Each
 * chart card has year, month and day pickers; the choices are kept in per-card string fields,
 * turned into a date on the request, and the request is executed again. initViews must run before
 * initData, because the pickers, the pull-to-refresh listener and the request callbacks all write
 * to the views it looks up.
 */
package com.lc.whpskjapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.activity.DataStatisticsDetailActivity;
import com.lc.whpskjapp.api.StatisticsPigQushiIndexIndexDownPost;
import com.lc.whpskjapp.api.StatisticsQushiIndexIndexDownPost;
import com.lc.whpskjapp.configs.AreaTypes;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.eventbus.DataStatisticsEvent;
import com.lc.whpskjapp.httpresult.StatisticsQushiIndexIndexDownResult;
import com.lc.whpskjapp.interfaces.OnItemViewClickCallBack;
import com.lc.whpskjapp.utils.DataList;
import com.lc.whpskjapp.utils.DateTimeUtils;
import com.lc.whpskjapp.utils.PickerViewTool;
import com.lc.whpskjapp.utils.TwoLineChartTool;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LineChartFragment extends AppV4Fragment {
    /**
     * 控件
     **/
    @BindView(R.id.my_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Card widgets, one numbered group per chart, where the group without a suffix belongs to the
     * first chart. Groups 3 and 4 are looked up only when isArea is true, so otherwise they stay
     * null.
     */
    private TextView
            title_tv, title_tv2, title_tv3, title_tv4,
            chart_title_tv, chart_title_tv2, chart_title_tv3, chart_title_tv4,
            year_tv, year_tv2, year_tv3, year_tv4,
            month_tv, month_tv2, month_tv3, month_tv4,
            day_tv, day_tv2, day_tv3, day_tv4, view_detail, view_detail2, view_detail3, view_detail4;
    //猪肉
    private LineChart mLineChart;
    //粉物
    LineChart mLineChart2;
    //招奇--仅在 isArea 时显示
    private LineChart mLineChart3;
    //发电--仅在 isArea 时显示
    private LineChart mLineChart4;
    /**
     * 变量
     **/
    //1：显示四个图并使用 myPost，其他：显示两个图并使用 pigPost
    private int area_types = 0;
    /**
     * Set in initViews from area_types. True selects the four-chart layout and myPost; false
     * selects the two-chart layout and pigPost.
     */
    private boolean isArea;
    /**
     * Passed to initData for a plain reload. It matches no case in initData's switch, so no chart
     * date changes and the request reuses the date fields it already holds.
     */
    private final int NORMAL_PARAMS = -1;
    //是否需要onResume刷新
    private boolean isNeedRefresh;

    /**
     * Stores area_types in the arguments bundle, where initViews reads it back. When the key is
     * absent, initViews defaults to 1, the four-chart layout.
     */
    public static LineChartFragment newInstance(int area_types) {
        LineChartFragment fragment = new LineChartFragment();
        Bundle args = new Bundle();
        args.putInt("area_types", area_types);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated. Without it, EventBus keeps a reference
        // to the fragment and keeps delivering events to it after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the organization selection. The value goes into current_params before anything
     * else, so an immediate reload and a deferred one both send it.
     */
    @Subscribe
    public void onEvent(DataStatisticsEvent event) {
        this.current_params = event.params;
        Log.i("i", "current_paramsl" + current_params + "&&" + event.tab);
        // Tab 0 reloads at once. Any other tab only sets isNeedRefresh, and onResume does the
        // reload later.
        if (event.tab == 0) {
            initData(NORMAL_PARAMS);
        } else {
            isNeedRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the reload deferred by onEvent. initData clears the flag, so one event causes at
        // most one reload on resume.
        if (isNeedRefresh) {
            initData(NORMAL_PARAMS);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_line_chart;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered check stops a second onActivityCreated call from registering twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Views come first, because the request started by initData draws into the charts and
        // stops the refresh spinner set up here.
        initViews();
        initData(NORMAL_PARAMS);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // With the default of 1, a fragment built without this key shows four charts. The field's
        // initial 0 is always overwritten here.
        area_types = getArguments().getInt("area_types", 1);
        isArea = area_types == 1;

        swipeRefreshLayout.setColorSchemeResources(R.color.main_color, R.color.blue, R.color.text_green, R.color.purple);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with the dates already chosen; the request's onEnd
                // clears the spinner.
                initData(NORMAL_PARAMS);
            }
        });

        //猪肉
        View iclude1 = getActivity().findViewById(R.id.iclude3);
        // Every included card reuses the same inner ids, so each widget is looked up inside its
        // card's root rather than on the activity.
        mLineChart = iclude1.findViewById(R.id.line_chart);
        TwoLineChartTool.setNoDataSetting(mLineChart);
        title_tv = iclude1.findViewById(R.id.title_tv);
        title_tv.setText(AreaTypes.getStringByPosition(1));
        chart_title_tv = iclude1.findViewById(R.id.chart_title_tv);
        chart_title_tv.setText(AreaTypes.getChartTitleStringByPosition(1));
        year_tv = iclude1.findViewById(R.id.year);
        month_tv = iclude1.findViewById(R.id.month);
        day_tv = iclude1.findViewById(R.id.day);
        view_detail = iclude1.findViewById(R.id.view_detail);
        // The detail link appears only in the two-chart layout. It opens the detail screen with
        // child_position naming the chart, 1 for this card.
        view_detail.setVisibility(isArea ? View.GONE : View.VISIBLE);
        view_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startVerifyActivity(DataStatisticsDetailActivity.class, new Intent().putExtra("child_position", 1));
            }
        });
        // The year picker starts at DataList.START_DATE and gets an empty end bound. Picking a
        // year clears this card's month and day.
        year_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectYearPicker(DataList.START_DATE, "", true, false, false, 1);
            }
        });
        month_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Month picking needs a chosen year. The picker range is that year's start and end
                // from DateTimeUtils.getDateByYear and getEndDateByYear.
                if (!TextUtils.isEmpty(acurrent_params01)) {
                    showSelectYearPicker(DateTimeUtils.getDateByYear(acurrent_params01),
                            DateTimeUtils.getEndDateByYear(acurrent_params01), false, true, false, 1);
                }
            }
        });
        day_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Day picking needs a chosen month, and checking only the month is enough. A month
                // is set only after a year is chosen, and a new year clears the month, so a
                // non-empty month always has its year.
                if (!TextUtils.isEmpty(acurrent_params02)) {
                    showSelectYearPicker(DateTimeUtils.getDateByMonth(acurrent_params01, acurrent_params02),
                            DateTimeUtils.getEndDateByMonth(acurrent_params01, acurrent_params02), false, false, true, 1);
                }
            }
        });

        //粉物
        View iclude2 = getActivity().findViewById(R.id.iclude4);
        mLineChart2 = iclude2.findViewById(R.id.line_chart);
        TwoLineChartTool.setNoDataSetting(mLineChart2);
        title_tv2 = iclude2.findViewById(R.id.title_tv);
        title_tv2.setText(AreaTypes.getStringByPosition(2));
        chart_title_tv2 = iclude2.findViewById(R.id.chart_title_tv);
        chart_title_tv2.setText(AreaTypes.getChartTitleStringByPosition(2));
        year_tv2 = iclude2.findViewById(R.id.year);
        month_tv2 = iclude2.findViewById(R.id.month);
        day_tv2 = iclude2.findViewById(R.id.day);
        year_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectYearPicker(DataList.START_DATE, "", true, false, false, 2);
            }
        });
        month_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(bcurrent_params01)) {
                    showSelectYearPicker(DateTimeUtils.getDateByYear(bcurrent_params01),
                            DateTimeUtils.getEndDateByYear(bcurrent_params01), false, true, false, 2);
                }
            }
        });
        day_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(bcurrent_params02)) {
                    showSelectYearPicker(DateTimeUtils.getDateByMonth(bcurrent_params01, bcurrent_params02),
                            DateTimeUtils.getEndDateByMonth(bcurrent_params01, bcurrent_params02), false, false, true, 2);
                }
            }
        });
        view_detail2 = iclude2.findViewById(R.id.view_detail);
        view_detail2.setVisibility(isArea ? View.GONE : View.VISIBLE);
        view_detail2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startVerifyActivity(DataStatisticsDetailActivity.class, new Intent().putExtra("child_position", 2));
            }
        });

        // Cards 3 and 4 are made visible and wired only in the four-chart layout. In the two-chart
        // layout their fields stay null, which holds because only myPost draws into them and it
        // runs only when isArea is true.
        if (isArea) {
            //招奇
            View iclude3 = getActivity().findViewById(R.id.iclude5);
            iclude3.setVisibility(View.VISIBLE);
            mLineChart3 = iclude3.findViewById(R.id.line_chart);
            TwoLineChartTool.setNoDataSetting(mLineChart3);
            title_tv3 = iclude3.findViewById(R.id.title_tv);
            title_tv3.setText(AreaTypes.getStringByPosition(3));
            chart_title_tv3 = iclude3.findViewById(R.id.chart_title_tv);
            chart_title_tv3.setText(AreaTypes.getChartTitleStringByPosition(3));
            year_tv3 = iclude3.findViewById(R.id.year);
            month_tv3 = iclude3.findViewById(R.id.month);
            day_tv3 = iclude3.findViewById(R.id.day);
            view_detail3 = iclude3.findViewById(R.id.view_detail);
            // isArea is always true inside this block, so card 3's detail link is always hidden.
            view_detail3.setVisibility(isArea ? View.GONE : View.VISIBLE);
            year_tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSelectYearPicker(DataList.START_DATE, "", true, false, false, 3);
                }
            });
            month_tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(ccurrent_params01)) {
                        showSelectYearPicker(DateTimeUtils.getDateByYear(ccurrent_params01),
                                DateTimeUtils.getEndDateByYear(ccurrent_params01), false, true, false, 3);
                    }
                }
            });
            day_tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(ccurrent_params02)) {
                        showSelectYearPicker(DateTimeUtils.getDateByMonth(ccurrent_params01, ccurrent_params02),
                                DateTimeUtils.getEndDateByMonth(ccurrent_params01, ccurrent_params02), false, false, true, 3);
                    }
                }
            });
        }

        if (isArea) {
            //发电
            View iclude4 = getActivity().findViewById(R.id.iclude6);
            iclude4.setVisibility(View.VISIBLE);
            mLineChart4 = iclude4.findViewById(R.id.line_chart);
            TwoLineChartTool.setNoDataSetting(mLineChart4);
            title_tv4 = iclude4.findViewById(R.id.title_tv);
            title_tv4.setText(AreaTypes.getStringByPosition(4));
            chart_title_tv4 = iclude4.findViewById(R.id.chart_title_tv);
            chart_title_tv4.setText(AreaTypes.getChartTitleStringByPosition(4));
            year_tv4 = iclude4.findViewById(R.id.year);
            month_tv4 = iclude4.findViewById(R.id.month);
            day_tv4 = iclude4.findViewById(R.id.day);
            view_detail4 = iclude4.findViewById(R.id.view_detail);
            // As with card 3, isArea is true here, so card 4's detail link is always hidden.
            view_detail4.setVisibility(isArea ? View.GONE : View.VISIBLE);
            year_tv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSelectYearPicker(DataList.START_DATE, "", true, false, false, 4);
                }
            });
            month_tv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(dcurrent_params01)) {
                        showSelectYearPicker(DateTimeUtils.getDateByYear(dcurrent_params01),
                                DateTimeUtils.getEndDateByYear(dcurrent_params01), false, true, false, 4);
                    }
                }
            });
            day_tv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(dcurrent_params02)) {
                        showSelectYearPicker(DateTimeUtils.getDateByMonth(dcurrent_params01, dcurrent_params02),
                                DateTimeUtils.getEndDateByMonth(dcurrent_params01, dcurrent_params02), false, false, true, 4);
                    }
                }
            });
        }
    }

    private int[] colors1 = new int[1];
    /**
     * Per-card picker state. Prefixes a to d are cards 1 to 4; suffix 01 is the year, 02 the month
     * and 03 the day, taken from DateTimeUtils.getYY, getMM and getDD. An empty string means not
     * chosen. Setting a level clears the levels below it.
     */
    private String acurrent_params01 = "", acurrent_params02 = "", acurrent_params03 = "";
    private String bcurrent_params01 = "", bcurrent_params02 = "", bcurrent_params03 = "";
    private String ccurrent_params01 = "", ccurrent_params02 = "", ccurrent_params03 = "";
    private String dcurrent_params01 = "", dcurrent_params02 = "", dcurrent_params03 = "";

    /**
     * 接口数据
     */
    private void initData(int flag) {

        //是否需要onResume刷新
        isNeedRefresh = false;

        // flag names the card whose picker just changed, and that card's three strings are
        // combined by DateTimeUtils.getDateByMonthDay into its date field. Cards 1 and 2 write
        // both request objects, whichever one this layout executes. Cards 3 and 4 write only
        // myPost, the only request that carries them.
        switch (flag) {
            //1.猪肉统计
            case 1:
                myPost.pig_date = DateTimeUtils.getDateByMonthDay(acurrent_params01, acurrent_params02, acurrent_params03);
                pigPost.pig_date = DateTimeUtils.getDateByMonthDay(acurrent_params01, acurrent_params02, acurrent_params03);
                break;
            //2.粉物统计
            case 2:
                myPost.fenwu_date = DateTimeUtils.getDateByMonthDay(bcurrent_params01, bcurrent_params02, bcurrent_params03);
                pigPost.fenwu_date = DateTimeUtils.getDateByMonthDay(bcurrent_params01, bcurrent_params02, bcurrent_params03);
                break;
            //3.招奇统计
            case 3:
                myPost.zhaoqi_date = DateTimeUtils.getDateByMonthDay(ccurrent_params01, ccurrent_params02, ccurrent_params03);
                break;
            //4.发电统计
            case 4:
                myPost.fadian_date = DateTimeUtils.getDateByMonthDay(dcurrent_params01, dcurrent_params02, dcurrent_params03);
                break;
            default:
                break;
        }

        // One request fetches every chart, so changing one card's date reloads all cards. The
        // other cards keep their earlier dates because the request objects are fields and their
        // date fields persist between calls. Example: after card 3 picks a day, initData(3) sets
        // only zhaoqi_date, and the request still sends the pig, fenwu and fadian dates set
        // earlier.
        if (isArea) {
            myPost.organization_base_id = current_params;
            myPost.execute();
        } else {
            // The organization goes into fram_id here but into organization_base_id on myPost.
            // Both take the value from the last DataStatisticsEvent and are empty until one
            // arrives.
            pigPost.fram_id = current_params;
            pigPost.execute();
        }

    }

    //事件传入的机构参数
    private String current_params = "";

    //flag:1.猪肉统计;2.粉物统计;3.招奇统计;4.发电统计;
    private void showSelectYearPicker(String start_time, String endDate, boolean isYY, boolean isMm, boolean isDd, int flag) {
        // The three booleans choose which level the picker edits, and exactly one is true at each
        // call site in this class. start_time and endDate bound the range; year pickers pass an
        // empty end.
        PickerViewTool.onShowDatePickerView(getActivity(), start_time, endDate, "date", isYY, isMm, isDd, new OnItemViewClickCallBack() {
            @Override
            public void onItemViewClickCallBack(int position, String params, Object obj) {

                // The callback's object is cast to Date. Only the level being edited is read from
                // it.
                Date date = (Date) obj;

                switch (flag) {
                    //1.猪肉统计
                    case 1:
                        // A new year clears month and day in both the fields and the TextViews, so
                        // a stale month never pairs with a new year. Example: with year, month and
                        // day set, picking a new year leaves only the year, and initData(1) passes
                        // that year with two empty strings to getDateByMonthDay.
                        if (isYY) {
                            Log.e("ClickCallBack date=====", DateTimeUtils.getYY(date));
                            acurrent_params01 = DateTimeUtils.getYY(date);
                            acurrent_params02 = "";
                            acurrent_params03 = "";

                            year_tv.setText(acurrent_params01);
                            month_tv.setText(acurrent_params02);
                            day_tv.setText(acurrent_params03);
                        }
                        // A new month keeps the year and clears the day, for the same reason.
                        if (isMm) {
                            Log.e("ClickCallBack date=====", DateTimeUtils.getMM(date));
                            acurrent_params02 = DateTimeUtils.getMM(date);
                            acurrent_params03 = "";

                            month_tv.setText(acurrent_params02);
                            day_tv.setText(acurrent_params03);
                        }
                        // A new day changes only the day; the year and month were already set, or
                        // this picker could not have opened.
                        if (isDd) {
                            Log.e("ClickCallBack date=====", DateTimeUtils.getDD(date));
                            acurrent_params03 = DateTimeUtils.getDD(date);

                            day_tv.setText(acurrent_params03);
                        }
                        break;

                    //2.粉物统计
                    case 2:
                        if (isYY) {
                            Log.e("ClickCallBack date=====", DateTimeUtils.getYY(date));
                            bcurrent_params01 = DateTimeUtils.getYY(date);
                            bcurrent_params02 = "";
                            bcurrent_params03 = "";

                            year_tv2.setText(bcurrent_params01);
                            month_tv2.setText(bcurrent_params02);
                            day_tv2.setText(bcurrent_params03);
                        }
                        if (isMm) {
                            Log.e("ClickCallBack date=====", DateTimeUtils.getMM(date));
                            bcurrent_params02 = DateTimeUtils.getMM(date);
                            bcurrent_params03 = "";

                            month_tv2.setText(bcurrent_params02);
                            day_tv2.setText(bcurrent_params03);
                        }
                        if (isDd) {
                            Log.e("ClickCallBack date=====", DateTimeUtils.getDD(date));
                            bcurrent_params03 = DateTimeUtils.getDD(date);

                            day_tv2.setText(bcurrent_params03);
                        }
                        break;

                    //3.招奇统计
                    case 3:
                        if (isYY) {
                            Log.e("ClickCallBack date=====", DateTimeUtils.getYY(date));
                            ccurrent_params01 = DateTimeUtils.getYY(date);
                            ccurrent_params02 = "";
                            ccurrent_params03 = "";

                            year_tv3.setText(ccurrent_params01);
                            month_tv3.setText(ccurrent_params02);
                            day_tv3.setText(ccurrent_params03);
                        }
                        if (isMm) {
                            Log.e("ClickCallBack date=====", DateTimeUtils.getMM(date));
                            ccurrent_params02 = DateTimeUtils.getMM(date);
                            ccurrent_params03 = "";

                            month_tv3.setText(ccurrent_params02);
                            day_tv3.setText(ccurrent_params03);
                        }
                        if (isDd) {
                            Log.e("ClickCallBack date=====", DateTimeUtils.getDD(date));
                            ccurrent_params03 = DateTimeUtils.getDD(date);

                            day_tv3.setText(ccurrent_params03);
                        }
                        break;

                    //4.发电统计
                    case 4:
                        if (isYY) {
                            Log.e("ClickCallBack date=====", DateTimeUtils.getYY(date));
                            dcurrent_params01 = DateTimeUtils.getYY(date);
                            dcurrent_params02 = "";
                            dcurrent_params03 = "";

                            year_tv4.setText(dcurrent_params01);
                            month_tv4.setText(dcurrent_params02);
                            day_tv4.setText(dcurrent_params03);
                        }
                        if (isMm) {
                            Log.e("ClickCallBack date=====", DateTimeUtils.getMM(date));
                            dcurrent_params02 = DateTimeUtils.getMM(date);
                            dcurrent_params03 = "";

                            month_tv4.setText(dcurrent_params02);
                            day_tv4.setText(dcurrent_params03);
                        }
                        if (isDd) {
                            Log.e("ClickCallBack date=====", DateTimeUtils.getDD(date));
                            dcurrent_params03 = DateTimeUtils.getDD(date);

                            day_tv4.setText(dcurrent_params03);
                        }
                        break;

                    default:
                        break;
                }

                // Every pick reloads with the card's own flag, which copies the new date into the
                // request before it is sent.
                initData(flag);
            }
        });
    }

    /**
     * 接口实例化
     */

    //四个图
    private StatisticsQushiIndexIndexDownPost myPost = new StatisticsQushiIndexIndexDownPost(new AsyCallBack<StatisticsQushiIndexIndexDownResult>() {
        @Override
        public void onSuccess(String toast, int what, StatisticsQushiIndexIndexDownResult result) throws Exception {
            // Only a HttpCodes.SUCCESS response redraws; with any other code the charts keep their
            // last drawing. The four series go to the four charts in card order.
            if (result.code == HttpCodes.SUCCESS) {
                TwoLineChartTool.twoLineChart(getActivity(), mLineChart, result.data.bingsizhu, false);
                TwoLineChartTool.twoLineChart(getActivity(), mLineChart2, result.data.fenwu, false);
                TwoLineChartTool.twoLineChart(getActivity(), mLineChart3, result.data.zhaoqi, false);
                TwoLineChartTool.twoLineChart(getActivity(), mLineChart4, result.data.fadian, false);
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            super.onEnd(toast, what);
            // Clears the spinner started by pull-to-refresh. setRefreshing(false) does nothing
            // visible when no refresh is showing, as on the first load.
            swipeRefreshLayout.setRefreshing(false);
        }
    });

    //两个图
    private StatisticsPigQushiIndexIndexDownPost pigPost = new StatisticsPigQushiIndexIndexDownPost(new AsyCallBack<StatisticsQushiIndexIndexDownResult>() {
        // Two-chart variant with the same result type. It draws only cards 1 and 2, so it never
        // touches mLineChart3 or mLineChart4, which are null in this layout.
        @Override
        public void onSuccess(String toast, int what, StatisticsQushiIndexIndexDownResult result) throws Exception {
            if (result.code == HttpCodes.SUCCESS) {
                TwoLineChartTool.twoLineChart(getActivity(), mLineChart, result.data.bingsizhu, false);
                TwoLineChartTool.twoLineChart(getActivity(), mLineChart2, result.data.fenwu, false);
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            super.onEnd(toast, what);
            // Stops the pull-to-refresh spinner, as in myPost.
            swipeRefreshLayout.setRefreshing(false);
        }
    });
}
