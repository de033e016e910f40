/*
 * Search entry screen with a two-section list: past searches at index 0 and hot searches at index
 * 1. The "SEARCH_TYPE" extra selects whether history is kept in the goods or the store preference
 * slot. initData loads that slot as a JSON string list, fills the history section, shows the list
 * and requests hot terms. The hot-term callback then replaces section 1. Submitting with the
 * keyboard search action saves non-empty input to history and opens SearchGoodsListActivity with
 * the keyword under "SEARCH". The delete icon clears history both in memory and in preferences.
 */
package com.lc.whpskjapp.activity_chapter02;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.activity.SearchGoodsListActivity;
import com.lc.whpskjapp.adapter.basequick.mall_goods.SearchListAdapter;
import com.lc.whpskjapp.base.BaseActivity;
import com.lc.whpskjapp.bean_entity.SearchListData;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.configs.SearchHistoryType;
import com.lc.whpskjapp.conn_chapter02.SearchIndexPost;
import com.lc.whpskjapp.httpresult.SearchIndexResult;
import com.lc.whpskjapp.utils.TextUtil;
import com.lc.whpskjapp.utils.Utils;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_editView)
    EditText searchEditView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * These indices must match the order of the two dataList.add calls in initViews.
     */
    private final static int HISTORY_POSITION_IN_LIST = 0;
    private final static int HOT_POSITION_IN_LIST = 1;

    private SearchListAdapter listAdapter;

    private List<SearchListData> dataList = new ArrayList<>();

    /**
     * Chooses the preference slot: GOODS uses the history list, SHOP uses the store list, and any
     * other value neither loads nor saves.
     */
    private int type;
    /**
     * Replaced by the parsed list when the chosen slot holds data; otherwise it stays empty.
     */
    private List<String> historyList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_layout);
        ButterKnife.bind(this);
        setTitleName(context.getResources().getString(R.string.search), R.color.text_black);
        initViews();
        initData();
    }

    private void search(String keyword) {
        // The keyword is passed as-is, even when it is empty.
        startActivity(new Intent(context, SearchGoodsListActivity.class).putExtra("SEARCH", keyword));
    }

    private void initViews() {
        listAdapter = new SearchListAdapter(context, new ArrayList<>());
        // The history section is added first and the hot section second, which sets positions 0
        // and 1.
        dataList.add(new SearchListData(context.getString(R.string.history_search), true));
        dataList.add(new SearchListData(context.getString(R.string.hot_search), false));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only taps on the delete icon are handled; other child views are ignored.
                if (view.getId() == R.id.item_search_delete_img) {
                    clearHistory();
                }
            }
        });

        searchEditView.setHint(getString(R.string.search_home_hint));
        searchEditView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String inputMsg = searchEditView.getText().toString();
                // Other editor actions return false and fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Input rejected by TextUtil.isNull is not saved, but search still opens with
                    // it.
                    if (!TextUtil.isNull(inputMsg)) {
                        saveHistory(inputMsg);
                    }
                    search(inputMsg);
                    return true;
                }
                return false;
            }
        });
    }

    private void initData() {
        // If the extra is missing, the screen behaves as a goods search.
        type = getIntent().getIntExtra("SEARCH_TYPE", SearchHistoryType.GOODS);
        if (type == SearchHistoryType.GOODS) {
            if (!TextUtil.isNull(MyApplication.basePreferences.readHistoryList())) {
                // Gson parses the stored JSON array into a List<String>, so the slot must hold a
                // JSON string array.
                historyList = new Gson().fromJson(MyApplication.basePreferences.readHistoryList(),
                        new TypeToken<List<String>>() {
                        }.getType());
            }
        } else if (type == SearchHistoryType.SHOP) {
            if (!TextUtil.isNull(MyApplication.basePreferences.readStoreList())) {
                historyList = new Gson().fromJson(MyApplication.basePreferences.readStoreList(),
                        new TypeToken<List<String>>() {
                        }.getType());
            }
        }
        Log.e("搜索记录：", "" + historyList.size() + "---------");
        // The history section is filled before setNewInstance, so the first display already
        // includes it.
        setHistory(historyList);
        listAdapter.setType(type);
        listAdapter.setNewInstance(dataList);

        // Hot terms load after the list is shown and arrive later through searchIndexPost.
        searchIndexPost.execute();
    }

    private void clearHistory() {
        historyList.clear();
        // Both the backing list and the section's copy are cleared, and only row 0 is redrawn.
        dataList.get(HISTORY_POSITION_IN_LIST).list.clear();
        listAdapter.notifyItemChanged(HISTORY_POSITION_IN_LIST);

        if (type == SearchHistoryType.GOODS) {
            // An empty string replaces the stored JSON for the current type; a type other than
            // GOODS or SHOP leaves preferences untouched.
            MyApplication.basePreferences.saveHistoryList("");
        } else if (type == SearchHistoryType.SHOP) {
            MyApplication.basePreferences.saveStoreList("");
        }
    }

    /**
     * Deduplicates the given list in place through a HashSet and returns that same list. Order is
     * not kept: ["b","a","b"] becomes two entries in an unspecified order.
     */
    public static List<String> removeDuplicationByHashSet(List<String> list) {
        HashSet hashSet = new HashSet(list);
        list.clear();
        list.addAll(hashSet);
        return list;
    }

    private void saveHistory(String keyword) {
        // setHistory appends, so the section is cleared first; without this, saving "x" after
        // ["a"] would show "a", "a", "x".
        dataList.get(HISTORY_POSITION_IN_LIST).list.clear();
        historyList.add(keyword);
        // The keyword is added before deduplication, so repeating an earlier search does not
        // create a second entry.
        setHistory(removeDuplicationByHashSet(historyList));
        if (historyList.size() > 0) {
            if (type == SearchHistoryType.GOODS) {
                // The whole deduplicated list is written back as JSON, overwriting the slot.
                MyApplication.basePreferences.saveHistoryList(new Gson().toJson(historyList));
            } else if (type == SearchHistoryType.SHOP) {
                MyApplication.basePreferences.saveStoreList(new Gson().toJson(historyList));
            }
        }
    }

    /**
     * Appends to the history section without clearing, so each caller must start from an empty
     * section.
     */
    private void setHistory(List<String> list) {
        dataList.get(HISTORY_POSITION_IN_LIST).list.addAll(list);
        listAdapter.notifyItemChanged(HISTORY_POSITION_IN_LIST);
    }

    /**
     * This initializer runs at construction, before onCreate. The callback uses listAdapter only
     * after initData has started the request.
     */
    private SearchIndexPost searchIndexPost = new SearchIndexPost(new AsyCallBack<SearchIndexResult>() {
        @Override
        public void onSuccess(String toast, int type, SearchIndexResult response) throws Exception {
            super.onSuccess(toast, type, response);
            if (response.code == HttpCodes.SUCCESS) {
                // Section 1 is replaced only for a SUCCESS code with non-null data; otherwise the
                // hot section keeps its contents.
                if (response.data != null) {
                    dataList.get(HOT_POSITION_IN_LIST).list.clear();
                    dataList.get(HOT_POSITION_IN_LIST).list.addAll(SearchIndexResult.getRealData(response.data));
                    listAdapter.notifyItemChanged(HOT_POSITION_IN_LIST);
                }
            }
        }
    });

    public static void launchActivity(Context context, int searchType) {
        // The activity opens only when Utils.notFastClick() returns true; searchType travels under
        // "SEARCH_TYPE", the key initData reads.
        if (Utils.notFastClick()) {
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtra("SEARCH_TYPE", searchType);
            context.startActivity(intent);
        }
    }
}
