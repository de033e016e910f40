/*
 * Checks the two after-sale screens, each opened with an order id in normal_params. The
 * application form fills its pickers from the page data, and its save sends the chosen texts and
 * the remark. The refund detail places the reason and the remark each in its own field.
 */
package com.lc.whpskjapp.buying;

import android.content.Intent;
import android.widget.EditText;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.activity_chapter02.RefundDetailActivity;
import com.lc.whpskjapp.activity_chapter02.ReturnGoodsReleaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AfterSaleTest extends BuyingTestBase {

    @Test
    public void applicationSendsReasonParcelStateAndRemark() {
        loggedIn();
        // The page data fills the goods row and both pickers: one refund reason and one parcel
        // state.
        server.answer("order/tuikuan_page", "{\"code\":200,\"message\":\"ok\",\"data\":{"
                + "\"products\":[{\"title\":\"轮胎\",\"price\":\"200\",\"num\":\"4\"}],"
                + "\"reasons\":[{\"id\":\"1\",\"title\":\"不想要了\"}],\"huozt\":[{\"id\":\"1\",\"title\":\"已收到货\"}]}}");
        // As an order row's "申请售后" opens it.
        ReturnGoodsReleaseActivity apply = Robolectric.buildActivity(ReturnGoodsReleaseActivity.class,
                new Intent().putExtra("normal_params", "32")).setup().get();
        settle();
        assertEquals("轮胎", text(apply, R.id.order_detail_goods_title_tv));

        // Each picker is closed with 完成 without scrolling, so it keeps its only entry.
        apply.findViewById(R.id.params_rlayout04).performClick();
        clickInLatestDialog("完成");
        apply.findViewById(R.id.params_rlayout05).performClick();
        clickInLatestDialog("完成");
        ((EditText) apply.findViewById(R.id.content_et)).setText("尺寸不对");
        apply.findViewById(R.id.bt_save).performClick();
        settle();
        // The save sends the titles of the chosen entries, not their ids, together with the order
        // id from the intent.
        assertEquals("32", server.last("order/tuikuan_save").params.get("id"));
        assertEquals("不想要了", server.last("order/tuikuan_save").params.get("tuikuan_content"));
        assertEquals("已收到货", server.last("order/tuikuan_save").params.get("package_zt"));
        assertEquals("尺寸不对", server.last("order/tuikuan_save").params.get("tuikuan_remark"));
        assertTrue(apply.isFinishing());
    }

    @Test
    public void refundDetailShowsTheReasonAndTheRemarkEachInItsPlace() {
        loggedIn();
        server.answer("person/history_i", "{\"code\":200,\"message\":\"ok\",\"data\":{\"title\":\"轮胎\",\"num\":\"4\","
                + "\"actual_amount\":\"800\",\"status\":\"12\",\"tuikuan_content\":\"不想要了\",\"tuikuan_remark\":\"尺寸不对\"}}");
        // As a row of the refund tab opens it.
        RefundDetailActivity refund = Robolectric.buildActivity(RefundDetailActivity.class,
                new Intent().putExtra("normal_params", "32")).setup().get();
        settle();
        // Status 12 shows as 退款中, and the amount 800 is shown with two decimals as ¥800.00.
        assertEquals("退款中", text(refund, R.id.return_status_tv));
        assertEquals("¥800.00", text(refund, R.id.return_total_tv));
        assertEquals("不想要了", text(refund, R.id.refund_reason_tv));
        // The remark gets the 备注： prefix, while the reason is shown as sent.
        assertEquals("备注：尺寸不对", text(refund, R.id.content_tv));
    }
}
