/*
 * Follows a buy-now order from confirmation to the cashier. It loads the preview from
 * order/confirm, swaps the address through the address list, adds a note, creates the order, and
 * checks what the cashier receives. ADDRESSES is also the list answer that AddressesTest uses:
 * address 5 is the default and address 6 is not.
 */
package com.lc.whpskjapp.buying;

import android.app.Activity;
import android.widget.EditText;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.activity.ConfirmSingleOrderActivity;
import com.lc.whpskjapp.activity.ShouYinActivity;
import com.lc.whpskjapp.activity_chapter02.AddressListActivity;
import com.lc.whpskjapp.bean_entity.ConfirmOrderInfoData;
import com.lc.whpskjapp.bean_entity.OrderPostInfoData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ConfirmOrderTest extends BuyingTestBase {

    static final String ADDRESSES = "{\"code\":200,\"message\":\"ok\",\"data\":["
            + "{\"id\":\"5\",\"rec_name\":\"张三\",\"phone\":\"13800000000\",\"cur_address\":\"黑龙江省 哈尔滨市 道里区\",\"road_address\":\"中山路1号\",\"is_first\":1},"
            + "{\"id\":\"6\",\"rec_name\":\"李四\",\"phone\":\"13900000000\",\"cur_address\":\"黑龙江省 哈尔滨市 道里区\",\"road_address\":\"友谊路8号\",\"is_first\":0}]}";

    @Test
    public void buyNowShowsPreviewTakesAnotherAddressAndNoteAndOpensCashier() {
        loggedIn();
        // Saved so that the cashier's order info can be checked for has_pay_password 1 at the end.
        MyApplication.basePreferences.saveSetPassword(1);
        server.answer("order/confirm", "{\"code\":200,\"message\":\"ok\",\"data\":{"
                + "\"product\":{\"title\":\"全合成机油\",\"logo\":\"a.png\",\"price\":\"99\"},"
                + "\"store\":{\"id\":\"5\",\"rec_name\":\"张三\",\"phone\":\"13800000000\",\"road_address\":\"中山路1号\",\"is_first\":1},"
                + "\"zongjia\":\"208\",\"yunfei\":\"10\"}}");
        // Answers are queued before the screen opens, in the order the preview, the address list
        // and the order creation use them.
        server.answer("index/addrlist", ADDRESSES);
        server.answer("order/create", "{\"code\":200,\"message\":\"ok\",\"data\":{\"oid\":\"77\"}}");
        OrderPostInfoData post = new OrderPostInfoData();
        post.goods_id = "12";
        post.number = "2";
        // The goods detail opens it this way (its buy step, joined when merging).
        ConfirmSingleOrderActivity.launchActivity(Robolectric.setupActivity(Activity.class), post);
        ConfirmSingleOrderActivity confirm = next(ConfirmSingleOrderActivity.class);

        assertEquals("12", server.last("order/confirm").params.get("gid"));
        assertEquals("全合成机油", text(confirm, R.id.item_order_goods_title_tv));
        // The quantity 2 from the post data shows as ×2; freight 10 and total 208 show with two
        // decimals.
        assertEquals("×2", text(confirm, R.id.item_order_goods_number_tv));
        assertEquals("¥10.00", text(confirm, R.id.freight_tv));
        assertEquals("¥208.00", text(confirm, R.id.bottom_confirm_price_tv));
        assertEquals("张三", text(confirm, R.id.header_user_tv));

        // Reset before each tap that opens a screen, so the fast-click guard lets it through after
        // the earlier taps.
        passClickGuard();
        confirm.findViewById(R.id.header_address_layout).performClick();
        AddressListActivity list = next(AddressListActivity.class);
        // Picking row 1 (address 6, 李四) hands it back to the confirmation and closes the list;
        // idling the looper runs that hand-back.
        row(list.findViewById(R.id.base_recyclerView), 1, R.id.item_address_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(list.isFinishing());
        assertEquals("李四", text(confirm, R.id.header_user_tv));

        ((EditText) confirm.findViewById(R.id.item_store_message_et)).setText("工作日送货");
        passClickGuard();
        confirm.findViewById(R.id.bottom_confirm_order_tv).performClick();
        settle();
        // The order goes out with the newly chosen address 6, the quantity and the note.
        assertEquals("6", server.last("order/create").params.get("sid"));
        assertEquals("2", server.last("order/create").params.get("num"));
        assertEquals("工作日送货", server.last("order/create").params.get("mark"));
        ShouYinActivity cashier = next(ShouYinActivity.class);
        // The cashier gets the oid from order/create as order_num and shows the preview's total.
        ConfirmOrderInfoData info = (ConfirmOrderInfoData) cashier.getIntent().getSerializableExtra("order_info");
        assertEquals("77", info.order_num);
        assertEquals(1, info.has_pay_password);
        assertEquals("¥208.00", text(cashier, R.id.syt_pay_price_tv));
        assertTrue(confirm.isFinishing());
    }
}
