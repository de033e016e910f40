/*
 * Tests three wallet screens against paged server answers built by page(). PayDetailsActivity
 * lists stored-value records per tab. TransactionDetailsActivity pages through the balance log
 * until it has every record. WithDrawActivity withdraws the whole dividend balance to WeChat: it
 * checks the amount, gets an openid by exchanging the WeChat auth code, and then posts the
 * withdrawal. The WeChat auth code is a static value set in one test, so it is cleared after every
 * test.
 */
package com.lc.whpskjapp.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity.PayDetailsActivity;
import com.lc.whpskjapp.activity.TransactionDetailsActivity;
import com.lc.whpskjapp.activity.WithDrawActivity;
import com.lc.whpskjapp.wxapi.WXEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Stored-value history, wallet history, withdrawing to WeChat. */
public class WalletTest extends ScreenTestBase {

    @After
    public void noWeChatCode() {
        // Clears the auth code so that a later test does not pick up the code set during the
        // withdrawal test.
        WXAPIFactory.setAuthCode(null);
    }

    /**
     * Builds an answer with one row per page; for example, page(2, 2, row) is page 2 of 2, which
     * is the last page.
     */
    private static String page(int page, int total, String rows) {
        return "{\"code\":200,\"data\":{\"current_page\":" + page + ",\"per_page\":1,\"total\":" + total
                + ",\"data\":[" + rows + "]}}";
    }

    /** The text of a view in the list row at position (header rows count). */
    private static String rowText(RecyclerView list, int position, int id) {
        // A tall exact size leaves room to lay out the header and the rows, so each of them gets a
        // view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void payDetailsTabsListTheirOwnRecords() {
        // The first answer serves the default tab (type 1) and the second serves the sale tab
        // (type 2), in the order the screen asks for them.
        server.answer("Stored/storedlog", page(1, 1, "{\"truename\":\"王五\",\"info\":\"1\",\"amount\":\"20.00\",\"balance\":\"80\",\"create_time\":\"2024-05-01\"}"));
        server.answer("Stored/storedlog", page(1, 1, "{\"truename\":\"王五\",\"info\":\"2\",\"amount\":\"5.00\",\"balance\":\"75\",\"create_time\":\"2024-05-02\"}"));
        PayDetailsActivity screen = Robolectric.buildActivity(PayDetailsActivity.class,
                new Intent().putExtra("is_mine", true).putExtra("user_id", "7")).setup().get();
        settle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals("1", server.last("Stored/storedlog").params.get("type"));
        assertEquals("7", server.last("Stored/storedlog").params.get("user_id"));
        // A record with info 1 shows its amount with a plus sign, so 20.00 becomes +20.00.
        assertEquals("+20.00", rowText(list, 1, R.id.money_txt));

        screen.findViewById(R.id.sale_btn).performClick();
        settle();
        assertEquals("2", server.last("Stored/storedlog").params.get("type"));
        // Switching tabs restarts paging at page 1.
        assertEquals("1", server.last("Stored/storedlog").params.get("page"));
        assertEquals("消费", rowText(list, 1, R.id.type_tv));
        // A record with info 2 is labelled 消费 and shown with a minus sign, as -5.00.
        assertEquals("-5.00", rowText(list, 1, R.id.money_txt));
    }

    @Test
    public void transactionHistoryLoadsTheNextPage() {
        server.answer("Member/balancelog", page(1, 2, "{\"type\":\"充值\",\"info\":\"1\",\"amount\":\"50\",\"create_time\":\"2024-05-01\"}"));
        server.answer("Member/balancelog", page(2, 2, "{\"type\":\"提现\",\"info\":\"2\",\"amount\":\"10\",\"create_time\":\"2024-05-03\"}"));
        TransactionDetailsActivity screen = Robolectric.buildActivity(TransactionDetailsActivity.class).setup().get();
        settle();
        SmartRefreshLayout refresh = screen.findViewById(R.id.smartRefreshLayout);
        // Loading more asks for page 2 of the balance log.
        refresh.autoLoadMore();
        settle();
        assertEquals("2", server.last("Member/balancelog").params.get("page"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 holds the page 2 record, whose info of 2 gives -10.
        assertEquals("-10", rowText(list, 1, R.id.money_txt));
        // Two rows out of a total of 2 means nothing is left, so load-more is switched off.
        assertFalse(refresh.isEnableLoadMore());
    }

    @Test
    public void withdrawAllToWeChat() throws Exception {
        MyApplication.getInstance().initThirds();
        server.answer("Member/index", "{\"code\":200,\"data\":{\"fenhong\":\"88.50\"}}");
        server.answer("sns/oauth2/access_token", "{\"access_token\":\"acc\",\"openid\":\"oid-9\"}");
        server.answer("Member/withdrawal_add", "{\"code\":200,\"message\":\"提现申请已提交\"}");
        WithDrawActivity screen = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        settle();
        // The balance line is built from the fenhong value in Member/index.
        assertEquals("分红余额：¥88.50", ((TextView) screen.findViewById(R.id.cash_dqsy)).getText().toString());

        ((EditText) screen.findViewById(R.id.cash_txmoney)).setText(".");
        // An amount of only "." counts as no amount, so the screen asks for one.
        screen.findViewById(R.id.cash_withfrawalBtn).performClick();
        assertEquals("请输入提现金额", toast());
        ((EditText) screen.findViewById(R.id.cash_txmoney)).setText("100");
        screen.findViewById(R.id.cash_withfrawalBtn).performClick();
        // 100 is more than the 88.50 balance, so the screen refuses and starts nothing.
        assertEquals("可提现金额不足", toast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The auth code is set before the tap, so the WeChat step gets a code to exchange.
        WXAPIFactory.setAuthCode("wx-code");
        // Withdraw-all fills in the full balance, which is sent later as total 88.50.
        screen.findViewById(R.id.withdraw_all).performClick();
        screen.findViewById(R.id.cash_withfrawalBtn).performClick();
        // The intent the screen started is used to build WXEntryActivity, which exchanges wx-code
        // for the openid oid-9 before the withdrawal is posted.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(screen.getApplication()).getNextStartedActivity()).setup();
        // The test waits for the withdrawal request, because it follows the token exchange rather
        // than the tap itself.
        waitFor(() -> server.last("Member/withdrawal_add") != null);
        settle();
        assertEquals("wx-code", server.last("sns/oauth2/access_token").params.get("code"));
        assertEquals("oid-9", server.last("Member/withdrawal_add").params.get("openid"));
        assertEquals("88.50", server.last("Member/withdrawal_add").params.get("total"));
        assertEquals("提现申请已提交", toast());
    }
}
