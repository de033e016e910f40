/*
 * Checks the search screen reached from the mall home. It shows hot keywords from index/hot_list,
 * and a word submitted from the keyboard starts the results list and is saved to history in
 * preferences. The test taps history and hot words, clears history, and confirms that an empty
 * word is not kept. The screen's outer list has a history row at position 0 and a hot-word row at
 * position 1, each holding its own inner list.
 */
package com.lc.whpskjapp.mall;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity.SearchGoodsListActivity;
import com.lc.whpskjapp.activity_chapter02.SearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends ScreenTestBase {

    private SearchActivity search;

    /**
     * Returns the inner keyword list of an outer row: row 0 for history, row 1 for hot words.
     */
    private RecyclerView keywords(int row) {
        return Views.row(search.findViewById(R.id.recyclerView), row).findViewById(R.id.item_recyclerView);
    }

    /**
     * Reads the SEARCH extra of the next activity started anywhere in the application, taking it
     * off the queue so the next call sees the following start.
     */
    private String searched() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("SEARCH");
    }

    private void searchFor(String keyword) {
        EditText box = search.findViewById(R.id.search_editView);
        box.setText(keyword);
        // Submitting through the editor action, as the keyboard's search key does, is what runs
        // the search and saves history.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchesKeepsHistoryAndOpensHotKeywords() {
        server.answer("index/car_shop", CarMallTest.PAGE1);
        server.answer("index/hot_list", "{\"code\":200,\"data\":[{\"title\":\"机油\"},{\"title\":\"雨刷\"}]}");
        View main = CarMallTest.openMall();
        settle();
        passClickGuard();
        main.findViewById(R.id.search_et).performClick();
        search = next(SearchActivity.class);
        assertEquals(2, keywords(1).getAdapter().getItemCount());

        searchFor("座垫");
        assertEquals(SearchGoodsListActivity.class.getName(),
                shadowOf(search).peekNextStartedActivity().getComponent().getClassName());
        assertEquals("座垫", searched());
        // History is stored as a JSON array of words, and once cleared it reads back as an empty
        // string.
        assertEquals("[\"座垫\"]", MyApplication.basePreferences.readHistoryList());
        assertEquals(1, keywords(0).getAdapter().getItemCount());

        Views.row(keywords(0), 0).findViewById(R.id.item_hot_search_tv).performClick();
        assertEquals("座垫", searched());
        Views.row(keywords(1), 1).findViewById(R.id.item_hot_search_tv).performClick();
        assertEquals("雨刷", searched());

        Views.row(search.findViewById(R.id.recyclerView), 0).findViewById(R.id.item_search_delete_img).performClick();
        assertEquals(0, keywords(0).getAdapter().getItemCount());
        assertEquals("", MyApplication.basePreferences.readHistoryList());
    }

    @Test
    public void anEmptyKeywordIsNotKept() {
        search = org.robolectric.Robolectric.buildActivity(SearchActivity.class).setup().get();
        settle();
        searchFor("");
        assertEquals("", MyApplication.basePreferences.readHistoryList());
        assertEquals(0, keywords(0).getAdapter().getItemCount());
    }
}
