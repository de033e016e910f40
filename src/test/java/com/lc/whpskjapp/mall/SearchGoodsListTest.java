/*
 * Checks the search results list. It loads index/product with the keyword passed in as SEARCH.
 * Repeated taps on the price header switch between ascending and descending sort, and the volume
 * tab sorts by sales. A row's button opens that item's detail.
 */
package com.lc.whpskjapp.mall;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity.SearchGoodsListActivity;
import com.lc.whpskjapp.activity_chapter02.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

public class SearchGoodsListTest extends ScreenTestBase {

    @Test
    public void listsSortsAndOpensGoods() {
        server.answer("index/product", "{\"code\":200,\"data\":{\"current_page\":1,\"per_page\":10,\"total\":2,\"data\":["
                + "{\"id\":\"21\",\"title\":\"冰丝座垫\",\"price\":\"120\",\"stock\":\"5\",\"sales\":\"9\"},"
                + "{\"id\":\"22\",\"title\":\"亚麻座垫\",\"price\":\"80\",\"stock\":\"3\",\"sales\":\"30\"}]}}");
        SearchGoodsListActivity list = Robolectric.buildActivity(SearchGoodsListActivity.class,
                new Intent().putExtra("SEARCH", "座垫")).setup().get();
        settle();
        RecyclerView goods = list.findViewById(R.id.base_recyclerView);
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("座垫", server.last("index/product").params.get("title"));

        // The first tap on price sends name price with sort asc, and a second tap on the same
        // header flips sort to desc.
        list.findViewById(R.id.search_price_layout).performClick();
        settle();
        StubServer.Received sort = server.last("index/product");
        assertEquals("price asc", sort.params.get("name") + " " + sort.params.get("sort"));
        list.findViewById(R.id.search_price_layout).performClick();
        settle();
        assertEquals("desc", server.last("index/product").params.get("sort"));
        // Switching to the volume tab sends name sales with sort asc, rather than keeping the desc
        // left by price.
        list.findViewById(R.id.search_tab_volume).performClick();
        settle();
        sort = server.last("index/product");
        assertEquals("sales asc", sort.params.get("name") + " " + sort.params.get("sort"));

        // Row 1 is the second item, id 22, and its button starts the detail for it.
        Views.row(goods, 1).findViewById(R.id.add_shoppingcar).performClick();
        assertEquals("22", next(GoodsDetailActivity.class).getIntent().getStringExtra("GOODS_ID"));
    }
}
