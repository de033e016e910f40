/*
 * Covers the screens reached from my orders: the list with its status tabs and row actions, the
 * order detail, and the logistics timeline. orders() queues ORDERS and opens the list on tab 0.
 * The list test uses each row action and several tabs, and checks either the request sent or the
 * screen and intent opened. The detail test checks the loaded fields, copying the order number,
 * and the pay and cancel actions. The logistics test checks the header row and the event rows
 * built from one answer.
 */
package com.lc.whpskjapp.buying;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.activity.ShouYinActivity;
import com.lc.whpskjapp.activity_chapter02.AllOrderActivity;
import com.lc.whpskjapp.activity_chapter02.LogisticsDetailsActivity;
import com.lc.whpskjapp.activity_chapter02.OrderDetailActivity;
import com.lc.whpskjapp.activity_chapter02.RefundDetailActivity;
import com.lc.whpskjapp.activity_chapter02.ReturnGoodsReleaseActivity;
import com.lc.whpskjapp.bean_entity.ConfirmOrderInfoData;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrdersTest extends BuyingTestBase {

    /**
     * A paged answer with the orders under data.data: order 31 with status 1 (待付款) and order 32
     * with status 11 (待收货).
     */
    static final String ORDERS = "{\"code\":200,\"message\":\"ok\",\"data\":{\"current_page\":1,\"per_page\":10,\"total\":2,\"data\":["
            + "{\"id\":\"31\",\"order_sn\":\"SN31\",\"title\":\"全合成机油\",\"num\":\"1\",\"actual_amount\":\"99\",\"status\":\"1\"},"
            + "{\"id\":\"32\",\"order_sn\":\"SN32\",\"title\":\"轮胎\",\"num\":\"4\",\"actual_amount\":\"800\",\"status\":\"11\"}]}}";

    /** My orders, as the personal centre and the cashier open it (tab in normal_params). */
    AllOrderActivity orders() {
        loggedIn();
        server.answer("person/history", ORDERS);
        // The tab goes in as an int extra, while the order screens below get the order id as a
        // string extra of the same name.
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class,
                new Intent().putExtra("normal_params", 0)).setup().get();
        settle();
        return orders;
    }

    static void tab(AllOrderActivity orders, int index) {
        ((ViewGroup) ((ViewGroup) orders.findViewById(R.id.tab_order_tablayout)).getChildAt(0)).getChildAt(index).performClick();
    }

    @Test
    public void statusTabsListOrdersWithTheirActions() {
        AllOrderActivity orders = orders();
        RecyclerView list = orders.findViewById(R.id.tab_order_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("待付款", text(row(list, 0, R.id.item_order_status_tv)));
        assertEquals("待收货", text(row(list, 1, R.id.item_order_status_tv)));
        tab(orders, 1);
        settle();
        // Tab 1 sends type 1, but tab 4 sends type 12 below, so the tab index is not the type.
        assertEquals("1", server.last("person/history").params.get("type"));

        // Cancelling order 31 needs the dialog confirmed, and then its id goes to order/quxiao.
        row(list, 0, R.id.item_order_cancel_tv).performClick();
        clickInLatestDialog("确定");
        settle();
        assertEquals("31", server.last("order/quxiao").params.get("id"));

        passClickGuard();
        // Pay on the unpaid row opens the cashier with that order's id as order_num.
        row(list, 0, R.id.item_order_pay_tv).performClick();
        ShouYinActivity cashier = next(ShouYinActivity.class);
        assertEquals("31", ((ConfirmOrderInfoData) cashier.getIntent().getSerializableExtra("order_info")).order_num);

        // Confirming receipt of order 32 sends order/shouhuo once the dialog is confirmed.
        row(list, 1, R.id.item_order_take_tv).performClick();
        clickInLatestDialog("确定");
        settle();
        assertEquals("32", server.last("order/shouhuo").params.get("id"));

        row(list, 1, R.id.item_order_after_sale_tv).performClick();
        // The after-sale form gets the order id as a string normal_params, the same way
        // AfterSaleTest opens it directly.
        assertEquals("32", next(ReturnGoodsReleaseActivity.class).getIntent().getStringExtra("normal_params"));
        tab(orders, 0);
        settle();
        row(list, 0, R.id.parent_views).performClick();
        assertEquals("31", next(OrderDetailActivity.class).getIntent().getStringExtra("normal_params"));
        tab(orders, 4);
        settle();
        assertEquals("12", server.last("person/history").params.get("type"));
        // On tab 4 a row opens the refund detail instead of the order detail.
        row(list, 1, R.id.parent_views).performClick();
        assertEquals("32", next(RefundDetailActivity.class).getIntent().getStringExtra("normal_params"));
    }

    @Test
    public void orderDetailShowsTheOrderWithItsActionsAndCopiesTheNumber() {
        loggedIn();
        // total_price 198 is the price 99 times 2, and actual_amount 208 adds the cost 10, which
        // shows as freight.
        server.answer("person/history_i", "{\"code\":200,\"message\":\"ok\",\"data\":{\"receiver_name\":\"张三\","
                + "\"receiver_mobile\":\"13800000000\",\"receiver_address\":\"黑龙江省哈尔滨市道里区中山路1号\",\"title\":\"全合成机油\","
                + "\"num\":\"2\",\"price\":\"99\",\"total_price\":\"198\",\"actual_amount\":\"208\",\"cost\":\"10\","
                + "\"order_sn\":\"SN31\",\"status\":\"1\"}}");
        // As a row of my orders opens it.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("normal_params", "31")).setup().get();
        settle();
        assertEquals("31", server.last("person/history_i").params.get("id"));
        assertEquals("张三", text(detail, R.id.address_name_tv));
        assertEquals("全合成机油", text(detail, R.id.order_detail_goods_title_tv));
        assertEquals("x2", text(detail, R.id.order_detail_goods_num_tv));
        assertEquals("¥10.00", text(detail, R.id.freight_tv));
        assertEquals("¥208.00", text(detail, R.id.pay_amount_tv));
        // Status 1 shows cancel and hides the confirm-receipt action.
        assertTrue(detail.findViewById(R.id.order_detail_cancel_tv).isShown());
        assertTrue(!detail.findViewById(R.id.order_detail_confirm_tv).isShown());

        // Copy puts order_sn on the clipboard.
        detail.findViewById(R.id.footer_order_copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SN31", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        passClickGuard();
        detail.findViewById(R.id.order_detail_pay_tv).performClick();
        ConfirmOrderInfoData paid = (ConfirmOrderInfoData) next(ShouYinActivity.class).getIntent().getSerializableExtra("order_info");
        // The cashier gets order 31 with the actual amount 208 as its total, not total_price 198.
        assertEquals("31 208", paid.order_num + " " + paid.total_price);
        // From the detail, cancel sends order/quxiao with no dialog click in between.
        detail.findViewById(R.id.order_detail_cancel_tv).performClick();
        settle();
        assertEquals("31", server.last("order/quxiao").params.get("id"));
    }

    @Test
    public void logisticsShowsTheTrackingTimelineOfTheOrder() {
        AllOrderActivity orders = orders();
        // The interfaces/ answer carries the receiving address, the carrier and its number, and a
        // logistics block listing two events, newest first.
        server.answer("interfaces/", "{\"code\":200,\"message\":\"ok\",\"data\":{\"receivingaddress\":\"道里区中山路1号\","
                + "\"name\":\"中通快递\",\"couriernumber\":\"ZT7788\","
                + "\"logistics\":{\"state\":0,\"message\":\"ok\",\"data\":[{\"time\":\"2024-05-02 10:20:00\",\"context\":\"到达哈尔滨\"},"
                + "{\"time\":\"2024-05-01 08:00:00\",\"context\":\"已揽收\"}]}}}");
        passClickGuard();
        // The logistics action is called directly with the second list item, order 32, instead of
        // through a row view.
        orders.viewOrderLogistics(orders.mListAdapter.getItem(1));
        LogisticsDetailsActivity logistics = next(LogisticsDetailsActivity.class);
        assertEquals("32", server.last("interfaces/").params.get("oid"));
        RecyclerView timeline = logistics.findViewById(R.id.logistics_recyclerview);
        // One header row for the goods and carrier, then one row per event: 1 + 2.
        assertEquals(1 + 2, timeline.getAdapter().getItemCount());
        assertEquals("轮胎", text(row(timeline, 0, R.id.header_logistics_goods_name_tv)));
        assertEquals("800", text(row(timeline, 0, R.id.header_logistics_goods_price_tv)));
        // Logistics state 0 shows as 在途中.
        assertEquals("在途中", text(row(timeline, 0, R.id.header_logistics_status_tv)));
        // The carrier's name and its number are joined by a full-width colon.
        assertEquals("中通快递：ZT7788", text(row(timeline, 0, R.id.header_logistics_name_tv)));
        row(timeline, 0, R.id.footer_ordernumber_copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) logistics.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ZT7788", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The first event's time is split into a month-day part and an hour-minute part.
        assertEquals("05-02", text(row(timeline, 1, R.id.item_logistics_top_time_tv1)));
        assertEquals("10:20", text(row(timeline, 1, R.id.item_logistics_top_time_tv2)));
        // The receiving address gets a bracketed label before it.
        assertEquals("[收货地址]道里区中山路1号", text(row(timeline, 1, R.id.item_logistics_address_tv)));
        // Row 2 is the older event, shown by its context text.
        assertEquals("已揽收", text(row(timeline, 2, R.id.item_logistics_middle_status_tv2)));
    }
}
