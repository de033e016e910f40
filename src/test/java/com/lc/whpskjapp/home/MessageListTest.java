/*
 * Robolectric test of the notice list: paging through load more, with one failed page that is
 * retried, and a tapped notice opening in WebActivity with its title and detail url.
 */
package com.lc.whpskjapp.home;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity.WebActivity;
import com.lc.whpskjapp.activity_chapter01.MessageListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageListTest extends ScreenTestBase {

    /**
     * Answer for one page of notices: per_page 2 and total 3, so page 1 fills two rows and page 2
     * one.
     */
    private static String page(int page, String rows) {
        return "{\"code\":200,\"data\":{\"current_page\":" + page + ",\"per_page\":2,\"total\":3,\"data\":[" + rows + "]}}";
    }

    @Test
    public void pagedNoticesOpenInWebActivity() {
        // Queued in order: page 1, a code 500 failure for the first load more, then page 2 for the
        // retry.
        server.answer("index/notice", page(1, "{\"id\":\"1\",\"title\":\"放假通知\"},{\"id\":\"2\",\"title\":\"新版上线\"}"))
                .answer("index/notice", "{\"code\":500,\"message\":\"busy\"}")
                .answer("index/notice", page(2, "{\"id\":\"3\",\"title\":\"停车场维修\"}"));
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.base_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        assertTrue(((SmartRefreshLayout) activity.findViewById(R.id.base_smartRefreshLayout)).autoLoadMore());
        settle();
        // The failed page is asked for again.
        assertTrue(((SmartRefreshLayout) activity.findViewById(R.id.base_smartRefreshLayout)).autoLoadMore());
        settle();
        assertEquals("2", server.last("index/notice").params.get("page"));
        // After the failure and the retry the list holds 2 + 1 = 3 rows, not more.
        assertEquals(3, list.getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Row 1 is notice id 2; its parent view starts WebActivity with that title and a url
        // ending in index/notice_i?id=2.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.parent).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("新版上线", web.getStringExtra("web_title"));
        assertTrue(web.getStringExtra("web_url").endsWith("index/notice_i?id=2"));
    }
}
