/*
 * Robolectric tests of the invite screens: the download invite page with type 1 shows its title
 * and web page and saves the code picture, and the invited-people list loads pages until one comes
 * back empty.
 */
package com.lc.whpskjapp.invite;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity.InviteActivity;
import com.lc.whpskjapp.activity.InviteListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invitation QR picture and its saving; the invited list. */
public class InviteTest extends ScreenTestBase {

    @Test
    public void showsDownloadCodeAndSavesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted so the save runs in the granted case.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // type 1 in the intent is expected to give the download title and the web page with id 6.
        InviteActivity screen = Robolectric.buildActivity(InviteActivity.class, new Intent().putExtra("type", 1)).setup().get();
        assertEquals("邀请下载", ((android.widget.TextView) screen.findViewById(R.id.base_title_name_tv)).getText().toString());
        assertEquals("https://company.example/interfaces/web/web?id=6",
                shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());

        screen.findViewById(R.id.save_btn).performClick();
        // The test waits until the success toast shows, then expects the picture to have been
        // fetched with GET from its static path.
        waitFor(() -> "成功保存到相册".equals(toast()));
        assertEquals("GET", server.last("/static/interfaces/images/yhd.png").method);
    }

    @Test
    public void invitedListLoadsMoreUntilAnEmptyPage() {
        // Three pages in turn: one person, one person, then an empty list.
        server.answer("Member/invitation", "{\"code\":200,\"data\":[{\"truename\":\"李四\",\"mobile\":\"13800138000\",\"examine\":1}]}");
        server.answer("Member/invitation", "{\"code\":200,\"data\":[{\"truename\":\"赵六\",\"examine\":0}]}");
        server.answer("Member/invitation", "{\"code\":200,\"data\":[]}");
        InviteListActivity screen = Robolectric.buildActivity(InviteListActivity.class).setup().get();
        settle();
        SmartRefreshLayout refresh = screen.findViewById(R.id.smartRefreshLayout);
        // Load more is on after the first page.
        assertTrue(refresh.isEnableLoadMore());
        refresh.autoLoadMore();
        settle();
        refresh.autoLoadMore();
        settle();
        // Two load mores ask for pages 2 and 3; the empty page 3 turns load more off.
        assertEquals("3", server.last("Member/invitation").params.get("page"));
        assertEquals(1 + 2, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertFalse(refresh.isEnableLoadMore());
    }
}
