/*
 * Tests RechargeActivity in the two modes chosen by its isConsumption extra. Consumption posts to
 * Shop/xiaofei only for amounts that are a multiple of 100 and finishes the screen on success.
 * Recharge posts to Shop/recharge and opens the cashier screen. open() logs in and passes the
 * member's extras, whose id of 31 comes back as the czuid parameter.
 */
package com.lc.whpskjapp.wallet;

import android.content.Intent;
import android.widget.EditText;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity.RechargeActivity;
import com.lc.whpskjapp.activity.ShouYinActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RechargeTest extends ScreenTestBase {

    private RechargeActivity open(boolean consumption) {
        loggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)
                .putExtra("isConsumption", consumption).putExtra("id", "31").putExtra("truename", "赵六")
                .putExtra("mobile", "13600000000").putExtra("fenhong", "5").putExtra("balance", "80").putExtra("avatarurl", "");
        // The screen is built with the prepared intent and settled, so each test starts from a
        // loaded form.
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        settle();
        return screen;
    }

    private void submit(RechargeActivity screen, String amount) {
        ((EditText) screen.findViewById(R.id.cash_money_et)).setText(amount);
        screen.findViewById(R.id.bottom_btn).performClick();
        settle();
    }

    @Test
    public void consumptionIsRecordedInHundreds() {
        RechargeActivity screen = open(true);
        // 150 is not a multiple of 100, so the screen shows a toast and sends no request.
        submit(screen, "150");
        assertEquals("消费总额为100倍数", toast());
        assertNull(server.last("Shop/xiaofei"));
        // The answer is registered only after the rejected attempt, so the null check above shows
        // that no request was sent at all.
        server.answer("Shop/xiaofei", "{\"code\":200,\"message\":\"消费成功\"}");
        submit(screen, "200");
        // An amount of 200 is accepted and sent as xf_price, together with czuid taken from the id
        // extra.
        assertEquals("200", server.last("Shop/xiaofei").params.get("xf_price"));
        assertEquals("31", server.last("Shop/xiaofei").params.get("czuid"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rechargePaysAtTheCashier() {
        RechargeActivity screen = open(false);
        // With is_pay set to 1 in the answer, the screen goes on to the cashier.
        server.answer("Shop/recharge", "{\"code\":200,\"message\":\"ok\",\"data\":{\"total_fee\":\"300\",\"trade_no\":\"R9\",\"is_pay\":1}}");
        submit(screen, "300");
        // The recharge amount is sent as fl_price.
        assertEquals("300", server.last("Shop/recharge").params.get("fl_price"));
        assertEquals("31", server.last("Shop/recharge").params.get("czuid"));
        next(ShouYinActivity.class);
    }
}
