/*
 * Shows a city list fetched by CityChooseGet, grouped under letter headers, with a side index bar
 * that jumps to a letter. The fetch runs on create and on pull-to-refresh. On success it replaces
 * list, clears the DelegateAdapter and adds a LetterView for each LetterItem and a CityCityView
 * for each CityItem. When the request ends, both refresh indicators stop. The index bar listener
 * searches that same list for the header whose pinyin initial matches the touched letter, scrolls
 * to it and flashes the letter in an overlay. StartActivity stores the caller's AddressCallBack in
 * a static field, and onDestroy clears it.
 */
package com.lc.whpskjapp.activity_chapter01;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.adapter.vlayout.CityCityView;
import com.lc.whpskjapp.adapter.vlayout.LetterView;
import com.lc.whpskjapp.api.CityChooseGet;
import com.lc.whpskjapp.base.BaseActivity;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.recycler.item.CityItem;
import com.lc.whpskjapp.recycler.item.LetterItem;
import com.lc.whpskjapp.utils.Pinyin4jUtil;
import com.lc.whpskjapp.view.QuickIndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class CityChooseActivity extends BaseActivity {


    /**
     * Static, so it carries the callback from StartActivity into the new screen; it holds one
     * callback at a time, and each StartActivity call replaces the previous one.
     */
    public static CityChooseActivity.AddressCallBack AddressCallBack;

    private double latitude ;
    private double longitude;
    public DelegateAdapter adapter;
    @BindView(R.id.city_choose_rec)
    RecyclerView recyclerView;
    @BindView(R.id.city_choose_quickIndexBar)
    QuickIndexBar quickIndexBar;
    @BindView(R.id.brand_tv_letter)
    TextView mBrandTvLetter;

    private Handler handler = new Handler();
    private VirtualLayoutManager virtualLayoutManager;
    private RecyclerView.RecycledViewPool viewPool;

    @BindView(R.id.city_choose_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Shared by the fetch callback and the index bar; the index bar uses indexes in this list as
     * scroll positions.
     */
    private List<Item> list = new ArrayList<>();

    private CityChooseGet cityChooseGet = new CityChooseGet(new AsyCallBack<CityChooseGet.Info>() {
        @Override
        public void onSuccess(String toast, int type, CityChooseGet.Info info) throws Exception {
            Log.i("i", "CityChooseGet" + info.code);
            // A non-success code leaves the previous list and adapters in place.
            if (info.code == HttpCodes.SUCCESS) {
                Log.i("i", "CityChooseGet" + info.list);
                list = info.list;
                clearAdapter();
                // Entries that are neither LetterItem nor CityItem get no adapter.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof LetterItem){
                        addList(new LetterView(context, (LetterItem) list.get(i)));
                    }else if (list.get(i) instanceof CityItem){
                        addList(new CityCityView(context, (CityItem) list.get(i)));
                    }
                }
                // addList already notifies after each add; this final notify still refreshes the
                // view when the response has no entries after clearAdapter.
                notifyDate();
            }
        }

        @Override
        public void onEnd(String str, int code) throws Exception {
            // Stops both indicators once the request ends, whether it was started on create or by
            // pulling to refresh.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_choose);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.city_choose));
        initRecyclerview(recyclerView);
        // Load-more is disabled, and the onLoadMore handler below only stops the indicators.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                cityChooseGet.execute();
            }
        });
        // The initial fetch; later fetches come from pull-to-refresh.
        cityChooseGet.execute();
        quickIndexBar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // "#" jumps to the top and "z" or "Z" jumps to the last entry; any other letter is
                // searched for among the headers.
                if (letter.equals("#")) {
                    recyclerView.scrollToPosition(0);
                    showLetter(letter);
                } else if (letter.equals("z") || letter.equals("Z")) {
                    recyclerView.scrollToPosition(list.size() - 1);
                    showLetter(letter);
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        try {
                            // The cast throws for CityItem entries, and the empty catch skips
                            // them, so only letter headers are compared, using the first character
                            // of their converted name, case-insensitively.
                            if (!TextUtils.isEmpty(((LetterItem) list.get(i)).name)) {
                                String firstLetter = "" + Pinyin4jUtil.converterToSpell(((LetterItem) list.get(i)).name).charAt(0);
                                if (firstLetter.equalsIgnoreCase(letter)) {
                                    moveToPosition(i);
                                    break;
                                } else {
                                    // If no header matches, the overlay still shows the touched
                                    // letter and no scroll happens.
                                    showLetter(letter);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
    }

    private void showLetter(String letter) {
        // Dropping pending callbacks restarts the timer on each call, so the overlay hides 500 ms
        // after the last letter change.
        handler.removeCallbacksAndMessages(null);
        mBrandTvLetter.setVisibility(View.VISIBLE);
        mBrandTvLetter.setText(letter);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBrandTvLetter.setVisibility(View.GONE);
            }
        }, 500);
    }

    private boolean move;
    private void moveToPosition(final int position) {
        int firstItem = getVirtualLayoutManager().findFirstVisibleItemPosition();
        int lastItem = getVirtualLayoutManager().findLastVisibleItemPosition();
        // A target at or above the first visible row is scrolled to directly. A visible target is
        // moved up by its child's top: with rows 5 to 12 showing, position 8 is child 3. A target
        // below the screen only scrolls into view at first, so move tells the listener to finish
        // the alignment.
        if (position <= firstItem) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            int top = recyclerView.getChildAt(position - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(position);
            move = true;
        }
        // Each call replaces the previous listener with one that captures this call's position.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (move) {
                    move = false;
                    int n = position - getVirtualLayoutManager().findFirstVisibleItemPosition();
                    // The range check skips the adjustment if the target row is not among the
                    // attached children after the scroll.
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        recyclerView.scrollBy(0, recyclerView.getChildAt(n).getTop());
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void initRecyclerview(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(virtualLayoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps at most 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView.RecycledViewPool getViewPool() {
        return viewPool;
    }

    public void clearAdapter() {
        adapter.clear();
    }

    /**
     * Replaces every sub-adapter with the given one and returns to the top.
     */
    public void setList(DelegateAdapter.Adapter adapter) {
        this.adapter.clear();
        this.adapter.addAdapter(adapter);
        getVirtualLayoutManager().scrollToPositionWithOffset(0, 0);
    }

    public void notifyDate() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Notifies after each add, so a response with n entries triggers n full refreshes before the
     * one in notifyDate.
     */
    public void addList(DelegateAdapter.Adapter adapter) {
        this.adapter.addAdapter(adapter);
        this.adapter.notifyDataSetChanged();
    }

    public VirtualLayoutManager getVirtualLayoutManager() {
        return virtualLayoutManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static callback so it does not keep the caller reachable after this screen
        // closes.
        if (AddressCallBack != null)
            AddressCallBack = null;
    }

    /**
     * The callback is stored before the activity starts, so the new instance can already see it.
     */
    public static void StartActivity(Context mContext, CityChooseActivity.AddressCallBack addressCallBack) {
        CityChooseActivity.AddressCallBack = addressCallBack;
        mContext.startActivity(new Intent(mContext, CityChooseActivity.class));
    }

    public interface AddressCallBack {
        void onAddress(String address);
    }

}
