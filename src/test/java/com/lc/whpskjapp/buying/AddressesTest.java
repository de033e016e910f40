/*
 * Tests the address book: the list for a logged-in user, making an address the default, deleting
 * one, and adding and editing through their own screens. Each test starts from addresses(), which
 * queues the two-address answer shared with ConfirmOrderTest, opens the list and settles so its
 * rows exist. Assertions read what reached the stub server by path, so they pin the parameters
 * each form sends.
 */
package com.lc.whpskjapp.buying;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.activity_chapter02.AddressAddActivity;
import com.lc.whpskjapp.activity_chapter02.AddressEditActivity;
import com.lc.whpskjapp.activity_chapter02.AddressListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddressesTest extends BuyingTestBase {

    AddressListActivity addresses() {
        loggedIn();
        // Queued before the screen opens because the list asks for addresses while it is set up.
        server.answer("index/addrlist", ConfirmOrderTest.ADDRESSES);
        AddressListActivity list = Robolectric.setupActivity(AddressListActivity.class);
        settle();
        return list;
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void listSetsDefaultAndDeletes() {
        AddressListActivity list = addresses();
        RecyclerView rows = list.findViewById(R.id.base_recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Position 1 is the second address in ADDRESSES, id 6.
        assertEquals("友谊路8号", text(row(rows, 1, R.id.address_address_tv)));

        list.findViewById(R.id.base_title_right_tv).performClick();
        row(rows, 1, R.id.address_default_views).performClick();
        settle();
        // Making row 1 the default sends its id, 6, and afterwards the default mark shows on that
        // row only.
        assertEquals("6", server.last("index/make_moren").params.get("aid"));
        assertTrue(row(rows, 1, R.id.address_default_tv).isShown());
        assertTrue(!row(rows, 0, R.id.address_default_tv).isShown());

        // Deleting row 0 (id 5) needs the dialog confirmed; the id is looked for as the quoted
        // string "5" in the raw body, not in params.
        row(rows, 0, R.id.address_del_img).performClick();
        clickInLatestDialog("确定");
        settle();
        assertTrue(server.last("index/add_del").body.contains("\"5\""));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void addWithTheRegionPickerAndEdit() {
        AddressListActivity list = addresses();
        list.findViewById(R.id.btn_add).performClick();
        AddressAddActivity add = next(AddressAddActivity.class);
        // A dialog shown as the add screen opens is confirmed before any typing.
        clickInLatestDialog("确定");
        type(add, R.id.address_name_et, "王五");
        type(add, R.id.address_phone_et, "13700000000");
        add.findViewById(R.id.area_layout).performClick();
        // The region picker is confirmed without scrolling. The area field shows the three names
        // joined by spaces, while the saved provcity joins them with none.
        clickInLatestDialog("确定");
        assertEquals("北京市 北京市 东城区", text(add, R.id.area_tv));
        type(add, R.id.address_et, "和平路3号");
        type(add, R.id.house_num_et, "2单元");
        // The list reloads after a save, so its next answer gets a third address inserted before
        // the closing ]}.
        server.answer("index/addrlist", ConfirmOrderTest.ADDRESSES.replace("]}", ",{\"id\":\"7\",\"rec_name\":\"王五\"}]}"));
        add.findViewById(R.id.save_address_tv).performClick();
        settle();
        assertEquals("王五", server.last("index/addraddsave").params.get("rec_name"));
        assertEquals("北京市北京市东城区", server.last("index/addraddsave").params.get("provcity"));
        // The street and the house number go out joined by one space.
        assertEquals("和平路3号 2单元", server.last("index/addraddsave").params.get("address"));
        assertTrue(add.isFinishing());
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.base_recyclerView)).getAdapter().getItemCount());

        // Answer for the edit screen's load. Its fields are saved back, so the untouched region
        // returns as provcity.
        server.answer("index/addredit", "{\"code\":200,\"message\":\"ok\",\"data\":{\"rec_name\":\"张三\",\"phone\":\"13800000000\","
                + "\"cur_address\":\"黑龙江省哈尔滨市道里区\",\"road_address\":\"中山路1号\",\"is_first\":1}}");
        row(list.findViewById(R.id.base_recyclerView), 0, R.id.address_edit_img).performClick();
        AddressEditActivity edit = next(AddressEditActivity.class);
        assertEquals("中山路1号", text(edit, R.id.address_et));
        type(edit, R.id.address_name_et, "张三丰");
        edit.findViewById(R.id.save_address_tv).performClick();
        settle();
        // Row 0 is address 5, which the save sends as aid.
        assertEquals("5", server.last("index/addreditsave").params.get("aid"));
        assertEquals("张三丰", server.last("index/addreditsave").params.get("rec_name"));
        assertEquals("黑龙江省哈尔滨市道里区", server.last("index/addreditsave").params.get("provcity"));
        assertTrue(edit.isFinishing());
    }
}
