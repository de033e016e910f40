/*
 * Checks the goods detail screen against stubbed product and config answers. It reads the banner
 * counter, title, price, and stock-and-sales line. Favouriting sends a logged-out user to login,
 * while for a logged-in one it goes through collect and then collect_del. The test also calls the
 * configured number, opens the store list, and uses the parameter dialog, whose confirm starts
 * order confirmation with the chosen quantity. All steps run in order on one activity, so each
 * assertion reads the latest request or the next started activity.
 */
package com.lc.whpskjapp.mall;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity.LoginActivity;
import com.lc.whpskjapp.activity_chapter01.StoreListActivity;
import com.lc.whpskjapp.activity_chapter02.GoodsDetailActivity;
import com.lc.whpskjapp.activity.ConfirmSingleOrderActivity;
import com.lc.whpskjapp.bean_entity.OrderPostInfoData;
import com.lc.whpskjapp.dialog.SelectEvolutionAttrDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailTest extends ScreenTestBase {

    /**
     * Returns the drawable resource that the favourite label's top compound drawable was created
     * from, which tells the filled star from the empty one.
     */
    static int star(GoodsDetailActivity detail) {
        return shadowOf(((TextView) detail.findViewById(R.id.collect_tv)).getCompoundDrawables()[1]).getCreatedFromResId();
    }

    static String text(GoodsDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGoodsFavouritesCallsAndChoosesParameters() {
        server.answer("index/productinfo", "{\"code\":200,\"data\":{\"id\":\"21\",\"title\":\"冰丝座垫\",\"price\":\"99\","
                + "\"stock\":\"5\",\"sales\":\"12\",\"is_collect\":0,\"picture\":[\"a.png\",\"b.png\",\"c.png\"]}}");
        server.answer("index/config", "{\"code\":200,\"data\":{\"tel\":\"4001001000\"}}");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("GOODS_ID", "21")).setup().get();
        settle();
        // Three pictures give a counter of 1/3 on the first page, and the price string 99 is shown
        // with two decimals as ¥99.00.
        assertEquals("1/3", text(detail, R.id.bannerTotalAndPosition));
        assertEquals("冰丝座垫", text(detail, R.id.normal_good_title_name));
        assertEquals("¥99.00", text(detail, R.id.normal_good_title_price));
        assertEquals("库存：5\t\t销量：12", text(detail, R.id.normal_good_title_sale));

        // Before loggedIn, this click only starts the login screen.
        detail.findViewById(R.id.collect_views).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        loggedIn();
        detail.findViewById(R.id.collect_views).performClick();
        settle();
        assertEquals("21", server.last("person/collect").params.get("collect_id"));
        // is_collect was 0, so the first logged-in click adds the favourite and fills the star.
        // The second click removes it with type 0 and the star goes back to empty.
        assertEquals(R.drawable.star_select, star(detail));
        detail.findViewById(R.id.collect_views).performClick();
        settle();
        assertEquals("0", server.last("person/collect_del").params.get("type"));
        assertEquals(R.drawable.store_icon03, star(detail));

        // CALL_PHONE is granted up front, so the service click starts the dialler with the tel
        // from index/config.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.service_tv).performClick();
        settle();
        assertEquals("tel:4001001000", shadowOf(detail).getNextStartedActivity().getDataString());

        detail.findViewById(R.id.go_store).performClick();
        assertEquals(StoreListActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        detail.findViewById(R.id.select_params_views).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectEvolutionAttrDialog && dialog.isShowing());
        assertEquals("冰丝座垫", ((TextView) dialog.findViewById(R.id.attr_name_tv)).getText().toString());
        // One tap on plus raises the quantity from 1 to 2, and that 2 is the number the order
        // carries.
        dialog.findViewById(R.id.attr_plus_tv).performClick();
        assertEquals("2", ((TextView) dialog.findViewById(R.id.attr_number_tv)).getText().toString());
        dialog.findViewById(R.id.attr_confirm_tv).performClick();
        assertFalse(dialog.isShowing());
        OrderPostInfoData order = (OrderPostInfoData) next(ConfirmSingleOrderActivity.class).getIntent().getSerializableExtra("normal_params");
        assertEquals("21", order.goods_id);
        assertEquals("2", order.number);
    }
}
