/*
 * Pays order 77 at the cashier with the balance, with and without a payment password, and through
 * the two outside pay types. The cashier is opened through BuyingTestBase.cashier, so each test
 * begins where an order confirmation would leave it.
 */
package com.lc.whpskjapp.buying;

import android.app.Dialog;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.activity.SetPayPsdActivity;
import com.lc.whpskjapp.activity.ShouYinActivity;
import com.lc.whpskjapp.activity_chapter02.AllOrderActivity;
import com.lc.whpskjapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CashierTest extends BuyingTestBase {

    /**
     * Clears the paid flags that a test may set on both pay SDK classes, so the next test starts
     * unpaid.
     */
    @After
    public void unpaid() {
        WXAPIFactory.setPaid(false);
        PayTask.setPaid(false);
    }

    @Test
    public void balancePaysWithThePasswordAndAWrongOneIsClearedWithTheServersMessage() {
        // Two answers for one path are used in order: the first attempt gets the 400, the retry
        // gets the 200.
        server.answer("Shop/processingpay", "{\"code\":400,\"message\":\"支付密码错误\"}");
        server.answer("Shop/processingpay", "{\"code\":200,\"message\":\"ok\"}");
        ShouYinActivity cashier = cashier(1);
        pay(cashier, 2);

        // The sixth digit completes the password and sends it; settle waits for the request and
        // its callback.
        Dialog dialog = keypad("123456");
        settle();
        assertEquals("77", server.last("Shop/processingpay").params.get("trade_no"));
        assertEquals("123456", server.last("Shop/processingpay").params.get("paypassword"));
        assertEquals("支付密码错误", toast());
        // After the error the first password cell is empty, so the same dialog takes a fresh
        // entry.
        assertEquals("", ((TextView) dialog.findViewById(R.id.tv_pass1)).getText().toString());
        assertFalse(cashier.isFinishing());

        keypad(dialog, "654321");
        settle();
        assertEquals("654321", server.last("Shop/processingpay").params.get("paypassword"));
        // Success closes the cashier and opens the order list.
        assertTrue(cashier.isFinishing());
        next(AllOrderActivity.class);
    }

    @Test
    public void withoutPaymentPasswordTheKeypadLeadsToSettingOne() {
        ShouYinActivity cashier = cashier(0);
        pay(cashier, 2);
        // With has_pay_password 0 the keypad sends no payment; instead it toasts a prompt and
        // offers a dialog that leads to setting one.
        keypad("123456");
        assertEquals("您还没有设置支付密码,请先设置支付密码", toast());
        assertTrue(server.requests().stream().noneMatch(r -> r.path.endsWith("Shop/processingpay")));

        clickInLatestDialog("设置密码");
        next(SetPayPsdActivity.class);
    }

    @Test
    public void weChatUnpaidStaysUnpaidAndAlipayPaidFinishes() throws Exception {
        // Prepay fields for the WeChat payment; the assertions below show that order/pay uses
        // method 1 for WeChat and 2 for Alipay.
        server.answer("order/pay", "{\"code\":200,\"message\":\"ok\",\"data\":{\"appid\":\"wx1\",\"partnerid\":\"p1\","
                + "\"prepayid\":\"pre1\",\"noncestr\":\"n1\",\"timestamp\":\"1600000000\",\"sign\":\"s1\",\"packageValue\":\"Sign=WXPay\"}}");
        ShouYinActivity cashier = cashier(1);
        pay(cashier, 0);
        settle();
        assertEquals("1", server.last("order/pay").params.get("method"));
        assertEquals("77", server.last("order/pay").params.get("oid"));
        next(WXPayEntryActivity.class);
        // With the paid flag off, the result screen reports a cancel and the cashier stays open.
        assertEquals("支付已取消", toast());
        assertFalse(cashier.isFinishing());

        server.answer("order/pay", "{\"code\":200,\"message\":\"ok\",\"data\":{\"orderString\":\"app_id=2021&sign=abc\"}}");
        PayTask.setPaid(true);
        pay(cashier, 1);
        settle();
        assertEquals("2", server.last("order/pay").params.get("method"));
        // The Alipay result arrives outside the app's Http calls, so the test polls until the
        // cashier closes.
        waitFor(cashier::isFinishing);
        next(AllOrderActivity.class);
    }
}
