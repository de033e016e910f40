/*
 * Checks the store detail screen for a logged-in user. It reads the banner counter, name, category
 * and address from index/store_i, and copies the WeChat id to the clipboard. Favouriting sends
 * collect with type 1, and removing sends collect_del by id. Calling is confirmed in a dialog,
 * reported to person/dial, and then starts the dialler.
 */
package com.lc.whpskjapp.mall;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity_chapter01.StoreDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StoreDetailTest extends ScreenTestBase {

    private StoreDetailActivity detail;

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource the favourite label's top drawable was created from, which tells the
     * filled star from the empty one.
     */
    private int star() {
        return shadowOf(((TextView) detail.findViewById(R.id.collect_tv)).getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void showsTheStoreCopiesWechatFavouritesAndCalls() {
        loggedIn();
        server.answer("index/store_i", "{\"code\":200,\"data\":{\"id\":\"31\",\"title\":\"道里洗车店\",\"address\":\"中央大街1号\","
                + "\"tel\":\"13800000000\",\"wechat\":\"daoli_wash\",\"class_name\":\"洗车\",\"is_collect\":0,"
                + "\"picture\":[\"a.png\",\"b.png\"]}}");
        detail = Robolectric.buildActivity(StoreDetailActivity.class, new Intent().putExtra("STORE_ID", "31")).setup().get();
        settle();
        assertEquals("1/2", text(R.id.bannerTotalAndPosition));
        assertEquals("道里洗车店", text(R.id.item_list_goods_name_tv));
        assertEquals("洗车", text(R.id.class_name_tv));
        assertEquals("中央大街1号", text(R.id.address_tv));

        // The copy button places the wechat value, daoli_wash, as the first item of the primary
        // clip.
        detail.findViewById(R.id.copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("daoli_wash", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // is_collect was 0, so the first tap adds the favourite and fills the star. The second tap
        // removes it by id 31 and restores the empty star.
        detail.findViewById(R.id.collect_tv).performClick();
        settle();
        assertEquals("31", server.last("person/collect").params.get("collect_id"));
        assertEquals("1", server.last("person/collect").params.get("type"));
        assertEquals(R.drawable.star_select, star());
        detail.findViewById(R.id.collect_tv).performClick();
        settle();
        assertEquals("31", server.last("person/collect_del").params.get("id"));
        assertEquals(R.drawable.store_icon03, star());

        // CALL_PHONE is granted before the tap, so after the dialog's confirm the dial report
        // carries the store title and the dialler opens with the store's tel.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.phone_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm_affirm_tv).performClick();
        settle();
        assertEquals("道里洗车店", server.last("person/dial").params.get("title"));
        assertEquals("tel:13800000000", shadowOf(detail).getNextStartedActivity().getDataString());
    }
}
