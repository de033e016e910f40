/*
 * Two lists are kept in step. places holds the suggestion objects and the adapter holds their
 * display lines. showPlaces fills both together, so a row's position picks the same place in each.
 * Each text change either clears the lists (blank keyword) or starts a suggestion search, whose
 * listener refills them. A tap posts that place's coordinates and closes the screen. The search
 * object lives from onCreate to onDestroy.
 */
package com.lc.whpskjapp.poisearch.baidu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.base.BaseActivity;
import com.lc.whpskjapp.eventbus.AddressCoordinateEvent;
import com.lc.whpskjapp.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Place search: the typed keyword is looked up through Baidu's suggestion search, and the place
 * tapped goes back to the opener as AddressCoordinateEvent(type, name, longitude, latitude), where
 * type is the "type" extra the opener passed (e.g. "出发地").
 */
public class PoiSugSearchDemo extends BaseActivity {

    private String type = "";
    private SuggestionSearch suggestionSearch;
    /**
     * Index i here is row i of the list, and onItemClick relies on that.
     */
    private final List<SuggestionResult.SuggestionInfo> places = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_sug_search);
        type = TextUtil.replaceEmpty2(getIntent().getStringExtra("type"));
        setTitleName("选择" + type);
        setLeftButtonImg(R.mipmap.icon_base_title_back);

        // The adapter starts empty, so the empty view shows until a search returns places that
        // have a position.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = findViewById(R.id.sug_list);
        listView.setEmptyView(findViewById(R.id.sug_empty_tv));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView position matches places because showPlaces adds to both lists in
                // the same order.
                SuggestionResult.SuggestionInfo place = places.get(position);
                // The place's name comes first, then longitude before latitude, each as the text
                // of its double.
                EventBus.getDefault().post(new AddressCoordinateEvent(type, place.getKey(),
                        String.valueOf(place.getPt().longitude), String.valueOf(place.getPt().latitude)));
                finish();
            }
        });

        // Created before the text watcher is attached, so afterTextChanged never finds it null.
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult result) {
                // showPlaces accepts null, so a result with no suggestion list just clears the
                // rows.
                showPlaces(result.getAllSuggestions());
            }
        });
        ((EditText) findViewById(R.id.sug_keyword_et)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a keyword of only spaces clears the list instead of searching.
                String keyword = s.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    showPlaces(null);
                } else {
                    // Searches within the city read from preferences. Every edit sends a new
                    // request, and each answer refills the list, so the last answer delivered is
                    // what shows.
                    suggestionSearch.requestSuggestion(new SuggestionSearchOption()
                            .keyword(keyword)
                            .city(MyApplication.basePreferences.readCity()));
                }
            }
        });
    }

    /** Lists the places that have a position (name, then city and district); null clears the list. */
    private void showPlaces(List<SuggestionResult.SuggestionInfo> found) {
        // Both lists are cleared together so their positions keep matching.
        places.clear();
        adapter.clear();
        if (found != null) {
            for (SuggestionResult.SuggestionInfo place : found) {
                // Places without a point are skipped in both lists, since a tap needs coordinates.
                // For example, 3 suggestions with one missing a point give 2 rows.
                if (place.getPt() != null) {
                    places.add(place);
                    adapter.add(place.getKey() + "  " + TextUtil.replaceEmpty2(place.getCity()) + TextUtil.replaceEmpty2(place.getDistrict()));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the suggestion search made in onCreate.
        suggestionSearch.destroy();
    }
}
