/*
 * Checks the store sub-type list. The STORE_TYPE int extra 2 is sent to index/store_c as cid "2",
 * and both sub-types are listed. Tapping the second starts the store list with id 42 as
 * STORE_TYPE_ID.
 */
package com.lc.whpskjapp.mall;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity_chapter01.StoreListActivity;
import com.lc.whpskjapp.activity_chapter01.StoreTypeListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class StoreTypeListTest extends ScreenTestBase {

    @Test
    public void listsTheSubTypesAndOpensTheirStores() {
        server.answer("index/store_c", "{\"code\":200,\"data\":{\"current_page\":1,\"per_page\":10,\"total\":2,\"data\":["
                + "{\"id\":\"41\",\"title\":\"真皮脚垫修复\"},{\"id\":\"42\",\"title\":\"丝圈脚垫修复\"}]}}");
        StoreTypeListActivity types = Robolectric.buildActivity(StoreTypeListActivity.class,
                new Intent().putExtra("STORE_TYPE", 2)).setup().get();
        settle();
        assertEquals("2", server.last("index/store_c").params.get("cid"));
        RecyclerView list = types.findViewById(R.id.base_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1 is the second sub-type, 丝圈脚垫修复, and its string id is passed on unchanged.
        Views.row(list, 1).performClick();
        assertEquals("42", next(StoreListActivity.class).getIntent().getStringExtra("STORE_TYPE_ID"));
    }
}
