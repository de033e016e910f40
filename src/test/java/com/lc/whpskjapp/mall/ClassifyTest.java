/*
 * Drives the mall's category screen against a stubbed server. The mall home opens, and tapping a
 * category row there starts the classify screen. Its left list holds the top-level categories and
 * its right list holds the chosen category's sub-categories. Tapping a product nested in a
 * sub-category row starts the goods detail with that product's id.
 */
package com.lc.whpskjapp.mall;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity_chapter02.ClassifyActivity;
import com.lc.whpskjapp.activity_chapter02.GoodsDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ClassifyTest extends ScreenTestBase {

    @Test
    public void showsTheChosenCategoryAndOpensItsGoods() {
        server.answer("index/car_shop", CarMallTest.PAGE1);
        server.answer("index/class_list", "{\"code\":200,\"data\":["
                + "{\"id\":\"7\",\"title\":\"座垫\",\"child\":[{\"id\":\"71\",\"title\":\"夏季座垫\",\"child_product\":[{\"id\":\"501\",\"title\":\"冰丝座垫\"}]}]},"
                + "{\"id\":\"8\",\"title\":\"脚垫\",\"child\":[{\"id\":\"81\",\"title\":\"全包脚垫\"},{\"id\":\"82\",\"title\":\"丝圈脚垫\"}]}]}");
        View main = CarMallTest.openMall();
        settle();
        RecyclerView categories = main.findViewById(R.id.help_recyclerView);
        // Row 1 is the second category, 脚垫, so the right list opens on its children, starting with
        // 全包脚垫.
        Views.row(categories, 1).performClick();

        ClassifyActivity classify = next(ClassifyActivity.class);
        RecyclerView left = classify.findViewById(R.id.classify_left_list);
        RecyclerView right = classify.findViewById(R.id.classify_right_list);
        assertEquals(2, left.getAdapter().getItemCount());
        assertEquals("全包脚垫", ((TextView) Views.row(right, 0).findViewById(R.id.item_two_title_tv)).getText().toString());

        // Choosing the first category swaps the right list to its single child, 夏季座垫, whose nested
        // list holds product 501.
        Views.row(left, 0).performClick();
        assertEquals(1, right.getAdapter().getItemCount());
        RecyclerView goods = Views.row(right, 0).findViewById(R.id.item_recyclerView);
        Views.row(goods, 0).performClick();
        assertEquals("501", next(GoodsDetailActivity.class).getIntent().getStringExtra("GOODS_ID"));
    }
}
