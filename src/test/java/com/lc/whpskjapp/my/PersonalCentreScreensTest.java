/*
 * Exercises the personal-centre screens against a stubbed server, reaching each one through a row
 * on the main navigation's fourth tab, through settings, or through the evaluation screen. fromRow
 * logs in, opens the tab and returns the screen a row started. list lays a RecyclerView out so its
 * rows exist as children. pickPhotos drives the add-picture, permission and gallery steps and
 * returns photos as a selector result. Each test stubs its answers first, then taps and reads the
 * last request sent to a path.
 */
package com.lc.whpskjapp.my;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lc.whpskjapp.MainNavigationActivity;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity.FeedbackActivity;
import com.lc.whpskjapp.activity.SettingActivity;
import com.lc.whpskjapp.activity_chapter01.BuyRecordActivity;
import com.lc.whpskjapp.activity_chapter01.BuyRecordDetailActivity;
import com.lc.whpskjapp.activity_chapter01.CollectActivity;
import com.lc.whpskjapp.activity_chapter01.MediaPhoneActivity;
import com.lc.whpskjapp.activity_chapter01.ServiceEvaluateActivity;
import com.lc.whpskjapp.activity_chapter01.ServiceEvaluateDetailActivity;
import com.lc.whpskjapp.activity_chapter01.ServiceEvaluateRecordActivity;
import com.lc.whpskjapp.activity_chapter01.StoreAMapActivity;
import com.lc.whpskjapp.activity_chapter01.StoreDetailActivity;
import com.lc.whpskjapp.activity_chapter02.GoodsDetailActivity;
import com.lc.whpskjapp.activity_chapter02.RefineInfoActivity;
import com.lc.whpskjapp.activity_chapter02.VehicleArchivesAddActivity;
import com.lc.whpskjapp.activity_chapter02.VehicleArchivesListActivity;
import com.lc.whpskjapp.fragment.CollectGoodsListFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static com.lc.whpskjapp.my.PersonalCentreTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback, purchase records, favourites, my evaluations and vehicle records, each opened as the app opens it. */
public class PersonalCentreScreensTest extends ScreenTestBase {

    /** Opens the personal-centre tab and taps one of its rows. */
    private <T extends Activity> T fromRow(int row, Class<T> screen) {
        // Login and the person/index answer are set here, before setup, because building the
        // activity and opening the tab both happen inside this helper, leaving callers no chance
        // to stub in between.
        loggedIn();
        server.answer("person/index", "{\"code\":200,\"data\":{\"header\":\"\",\"nick_name\":\"小王\"}}");
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(0)).getChildAt(3).performClick();
        // Child 3 of the tab strip's first child is the fourth tab. Settling lets its content load
        // before the row is looked up by id.
        settle();
        tap(main.findViewById(row));
        return next(screen);
    }

    /**
     * Measures with zero, that is unspecified, specs and lays out at 1000 by 4000 pixels so rows
     * are bound as child views. Callers then read rows with getChildAt, which counts laid-out
     * children rather than adapter positions.
     */
    static RecyclerView list(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /**
     * Returns the next activity started anywhere in the application, taking it off the queue, or
     * null if none is waiting.
     */
    private Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Wraps a data array as a first page with per_page 10 and total 1.
     */
    private String page(String json) {
        return "{\"code\":200,\"data\":{\"current_page\":1,\"per_page\":10,\"total\":1,\"data\":" + json + "}}";
    }

    /**
     * Taps the screen's add-picture tile, confirms the explanation and grants the system's prompt, as a
     * user does; the gallery that opens hands back this many photos.
     */
    static void pickPhotos(Activity screen, int count) throws Exception {
        // Row 0 of the picture list is the add tile. It shows an explanation dialog first, and
        // confirming it leads to the system permission prompt that grantAsked answers.
        tap(list(screen, R.id.recycler_view).getChildAt(0).findViewById(R.id.footer_add_img));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_affirm_tv));
        grantAsked(screen);
        // The gallery must have been started for a result, and its class name only needs to
        // contain PictureSelector.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertTrue(gallery.getComponent().getClassName().contains("PictureSelector"));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // Each photo is a fresh three-byte temporary file used as the compress path. A count of 0
        // hands back an empty list.
        for (int i = 0; i < count; i++) {
            File photo = File.createTempFile("photo", ".png");
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            LocalMedia media = new LocalMedia();
            media.setCompressPath(photo.getPath());
            picked.add(media);
        }
        // receiveResult delivers the result under the request code the screen used when it started
        // the gallery.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    @Test
    public void feedbackIsSentWithItsUploadedPictures() throws Exception {
        loggedIn();
        // Two Member/upload answers are given in order, one per photo, so the picture parameter
        // comes out as uploads/1.png,uploads/2.png.
        server.answer("Member/upload", "{\"code\":200,\"url\":\"uploads/1.png\"}");
        server.answer("Member/upload", "{\"code\":200,\"url\":\"uploads/2.png\"}");
        server.answer("person/feedback", "{\"code\":200,\"message\":\"反馈成功\"}");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.findViewById(R.id.feed_back));
        FeedbackActivity screen = next(FeedbackActivity.class);
        // Submitting with empty text is refused with the content prompt toast.
        tap(screen.findViewById(R.id.rightTxt));
        assertEquals("请输入您的意见或建议", toast());
        pickPhotos(screen, 2);
        // Two picked photos plus the add tile make three children.
        assertEquals(3, list(screen, R.id.recycler_view).getChildCount());

        ((EditText) screen.findViewById(R.id.feedback_et)).setText("闪退");
        tap(screen.findViewById(R.id.rightTxt));
        settle();
        // Reads content and picture together: the typed text, then the uploaded urls joined by a
        // comma in upload order.
        assertEquals("闪退 uploads/1.png,uploads/2.png",
                server.last("person/feedback").params.get("content") + " " + server.last("person/feedback").params.get("picture"));
        assertEquals("反馈成功", toast());
    }

    @Test
    public void purchaseRecordsLoadMoreAndTheDetailCopiesAndCalls() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Two pages of one record each, total 2. The first answers the opening load and the second
        // answers the load-more, whose request must carry page 2.
        server.answer("person/history", "{\"code\":200,\"data\":{\"current_page\":1,\"per_page\":1,\"total\":2,\"data\":[{\"id\":\"7\",\"title\":\"机油\"}]}}");
        server.answer("person/history", "{\"code\":200,\"data\":{\"current_page\":2,\"per_page\":1,\"total\":2,\"data\":[{\"id\":\"8\",\"title\":\"轮胎\"}]}}");
        server.answer("person/history_i", "{\"code\":200,\"data\":{\"title\":\"轮胎\",\"tel\":\"13800000000\",\"store_id\":\"5\",\"order_sn\":\"SN8\"}}");
        server.answer("person/dial", "{\"code\":200,\"message\":\"ok\"}");
        BuyRecordActivity screen = fromRow(R.id.person_center_buy_record_layout, BuyRecordActivity.class);
        ((SmartRefreshLayout) screen.findViewById(R.id.base_smartRefreshLayout)).autoLoadMore();
        // autoLoadMore triggers the footer load, and settle lets its request and answer go
        // through.
        settle();
        assertEquals("2", server.last("person/history").params.get("page"));
        RecyclerView rows = list(screen, R.id.base_recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Row 1 is the second record, id 8. Its del view opens the detail, which requests
        // history_i with that id.
        tap(rows.getChildAt(1).findViewById(R.id.del));
        BuyRecordDetailActivity detail = next(BuyRecordDetailActivity.class);
        assertEquals("8", server.last("person/history_i").params.get("id"));
        tap(detail.findViewById(R.id.footer_order_copy_tv));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SN8", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Tapping phone starts nothing at first. The dialler starts only after settle, once
        // person/dial has gone out with store_id 5 as id and the tel.
        tap(detail.findViewById(R.id.phone));
        assertEquals(null, started());
        settle();
        assertEquals("5 13800000000", server.last("person/dial").params.get("id") + " " + server.last("person/dial").params.get("tel"));
        assertEquals("tel:13800000000", started().getDataString());
    }

    @Test
    public void favouritesListUnfavouriteOpenAndNavigate() {
        // The second, empty mycshop answer serves a later store-list request. After the
        // unfavourite, the store adapter holds no data.
        server.answer("person/mycshop", page("[{\"sid\":\"3\",\"title\":\"道里洗车店\",\"latitude\":\"45.7\",\"longitude\":\"126.6\"}]"));
        server.answer("person/mycshop", page("[]"));
        server.answer("person/mycproduct", page("[{\"pid\":\"11\",\"title\":\"机油\",\"price\":\"99\"}]"));
        server.answer("person/collect_del", "{\"code\":200,\"message\":\"ok\"}");
        CollectActivity screen = fromRow(R.id.person_center_collect_layout, CollectActivity.class);
        RecyclerView stores = list(screen, R.id.base_recyclerView);
        assertEquals("道里洗车店", ((TextView) stores.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        // The store row opens the store detail with sid 3 as STORE_ID, and its navigation button
        // opens the map screen.
        tap(stores.getChildAt(0).findViewById(R.id.item_list_goods_layout));
        Intent store = started();
        assertEquals(StoreDetailActivity.class.getName() + " 3", store.getComponent().getClassName() + " " + store.getStringExtra("STORE_ID"));
        tap(stores.getChildAt(0).findViewById(R.id.navigation_tv));
        assertEquals(StoreAMapActivity.class.getName(), started().getComponent().getClassName());
        // Unfavouriting a store sends its sid with type 1, while goods later send type 0.
        tap(stores.getChildAt(0).findViewById(R.id.del));
        settle();
        assertEquals("3 1", server.last("person/collect_del").params.get("id") + " " + server.last("person/collect_del").params.get("type"));
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) stores.getAdapter()).getData().size());

        ViewPager2 pager = screen.findViewById(R.id.viewpager2);
        // Page 1 of the pager is the goods tab. Switching without smooth scroll and laying the
        // pager out lets its fragment show and load mycproduct.
        pager.setCurrentItem(1, false);
        pager.measure(0, 0);
        pager.layout(0, 0, 1000, 4000);
        settle();
        // The goods list is read from the CollectGoodsListFragment's own view, because the
        // activity also holds the store list under the same base_recyclerView id.
        RecyclerView goods = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CollectGoodsListFragment).findFirst().get().getView().findViewById(R.id.base_recyclerView);
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 4000);
        tap(goods.getChildAt(0).findViewById(R.id.item_list_goods_layout));
        Intent detail = started();
        assertEquals(GoodsDetailActivity.class.getName() + " 11", detail.getComponent().getClassName() + " " + detail.getStringExtra("GOODS_ID"));
        // Unfavouriting goods sends pid 11 with type 0.
        tap(goods.getChildAt(0).findViewById(R.id.del));
        settle();
        assertEquals("11 0", server.last("person/collect_del").params.get("id") + " " + server.last("person/collect_del").params.get("type"));
    }

    @Test
    public void myEvaluationsDeleteAndTheDetailPhotosOpenAndSave() throws Exception {
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Two evaluations with ids 1 and 2. Deleting the first leaves only the second, which the
        // detail then shows.
        server.answer("person/satisfied_l", "{\"code\":200,\"data\":{\"current_page\":1,\"per_page\":10,\"total\":2,\"data\":"
                + "[{\"id\":\"1\",\"shop\":\"道里洗车店\",\"is_satisfied\":1},{\"id\":\"2\",\"shop\":\"南岗修理厂\",\"is_satisfied\":0}]}}");
        server.answer("person/satisfied_del", "{\"code\":200,\"message\":\"ok\"}");
        server.answer("person/satisfied_info", "{\"code\":200,\"data\":{\"shop\":\"南岗修理厂\",\"is_satisfied\":0,\"content\":\"好\",\"picture\":\"a.png,b.png\"}}");
        ServiceEvaluateActivity evaluate = Robolectric.buildActivity(ServiceEvaluateActivity.class).setup().get();
        // The evaluation screen's right title text opens the record list.
        tap(evaluate.findViewById(R.id.base_title_right_tv));
        ServiceEvaluateRecordActivity records = next(ServiceEvaluateRecordActivity.class);
        RecyclerView rows = list(records, R.id.base_recyclerView);
        tap(rows.getChildAt(0).findViewById(R.id.del));
        // The delete is sent only after the dialog's confirm.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_confirm_tv));
        settle();
        assertEquals("1", server.last("person/satisfied_del").params.get("id"));
        // The list is laid out again after the delete so its remaining row is bound as child 0.
        rows = list(records, R.id.base_recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());

        tap(rows.getChildAt(0).findViewById(R.id.parent_views));
        ServiceEvaluateDetailActivity detail = next(ServiceEvaluateDetailActivity.class);
        assertEquals("满意", ((TextView) detail.findViewById(R.id.is_satisfied_tv)).getText().toString());
        // The picture string a.png,b.png gives two images, and tapping the second opens the viewer
        // on 2/2.
        tap(list(detail, R.id.item_images_recyclerView).getChildAt(1));
        MediaPhoneActivity photos = next(MediaPhoneActivity.class);
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.tv_page)).getText().toString());
        // Saving fetches b.png from the stub server and toasts on success. waitFor polls because
        // the save does not finish within the click.
        tap(photos.findViewById(R.id.photo_iv_xiazai));
        waitFor(() -> "成功保存到相册".equals(toast()));
        assertTrue(server.last("b.png") != null);
    }

    @Test
    public void vehiclesAddEditDeleteAndMaintenanceRecords() {
        // Two vehicles with ids 4 and 6. car_show and wanshan_show both answer for vehicle 4.
        server.answer("person/car_list", page("[{\"id\":\"4\",\"carnum\":\"黑A12345\"},{\"id\":\"6\",\"carnum\":\"黑A54321\"}]"));
        server.answer("person/car_show", "{\"code\":200,\"data\":{\"id\":\"4\",\"brand\":\"大众\",\"series\":\"朗逸\",\"color\":\"白\",\"carnum\":\"黑A12345\"}}");
        server.answer("person/wanshan_show", "{\"code\":200,\"data\":[{\"name\":\"机油\",\"time\":\"2024-01-01\"}]}");
        server.answer("person/wanshan_save", "{\"code\":200,\"message\":\"保存成功\"}");
        VehicleArchivesListActivity screen = fromRow(R.id.my_vertical_helper_layout3, VehicleArchivesListActivity.class);
        RecyclerView rows = list(screen, R.id.base_recyclerView);
        assertEquals("黑A12345", ((TextView) rows.getChildAt(0).findViewById(R.id.easy_title)).getText().toString());

        tap(screen.findViewById(R.id.add_address));
        VehicleArchivesAddActivity add = next(VehicleArchivesAddActivity.class);
        // The four fields are brand, series, colour and plate, in that order.
        int[] fields = {R.id.params_tv01, R.id.params_tv02, R.id.params_tv03, R.id.params_tv04};
        String[] values = {"丰田", "卡罗拉", "黑", "黑B11111"};
        for (int i = 0; i < 4; i++) {
            ((EditText) add.findViewById(fields[i])).setText(values[i]);
        }
        tap(add.findViewById(R.id.save_address_tv));
        settle();
        // Saving sends car_add, finishes the add screen, and makes the list request car_list a
        // second time.
        assertEquals("黑B11111", server.last("person/car_add").params.get("carnum"));
        assertTrue(add.isFinishing());
        assertEquals(2, server.requests().stream().filter(r -> r.path.endsWith("person/car_list")).count());

        // Editing row 0 loads car_show for id 4 into the same form, and changing only the colour
        // sends car_update with id 4.
        tap(rows.getChildAt(0).findViewById(R.id.address_edit_img));
        VehicleArchivesAddActivity edit = next(VehicleArchivesAddActivity.class);
        assertEquals("朗逸", ((EditText) edit.findViewById(R.id.params_tv02)).getText().toString());
        ((EditText) edit.findViewById(R.id.params_tv03)).setText("红");
        tap(edit.findViewById(R.id.save_address_tv));
        settle();
        assertEquals("4 红", server.last("person/car_update").params.get("id") + " " + server.last("person/car_update").params.get("color"));

        // Once re-laid out, row 1 is vehicle 6. Its delete is confirmed in a dialog, and the
        // adapter drops to one item.
        rows = list(screen, R.id.base_recyclerView);
        tap(rows.getChildAt(1).findViewById(R.id.address_del_img));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_confirm_tv));
        settle();
        assertEquals("6", server.last("person/car_del").params.get("id"));
        assertEquals(1, rows.getAdapter().getItemCount());

        // After the delete, row 0 is vehicle 4, whose refine screen loads one record from
        // wanshan_show.
        tap(list(screen, R.id.base_recyclerView).getChildAt(0).findViewById(R.id.refine_the_information));
        RefineInfoActivity refine = next(RefineInfoActivity.class);
        // add_btn appends an empty record after the loaded one, so row 1 is the new entry given a
        // time.
        tap(refine.findViewById(R.id.add_btn));
        RecyclerView records = list(refine, R.id.base_recyclerView);
        ((EditText) records.getChildAt(1).findViewById(R.id.time_et)).setText("2024-06-01");
        // Six more records overflow a 300-pixel list, and scrolling by 5000 moves the edited row
        // off screen. The submitted body then shows whether a row no longer shown keeps its typed
        // time.
        for (int i = 0; i < 6; i++) {
            tap(refine.findViewById(R.id.add_btn));
        }
        records.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        records.layout(0, 0, 1000, 300);
        records.scrollBy(0, 5000);
        tap(refine.findViewById(R.id.submit));
        settle();
        // The saved body is JSON holding both records' times and the vehicle id 4.
        assertTrue(server.last("person/wanshan_save").body.contains("\"time\":\"2024-01-01\""));
        assertTrue(server.last("person/wanshan_save").body.contains("\"time\":\"2024-06-01\""));
        assertTrue(server.last("person/wanshan_save").body.contains("\"id\":\"4\""));
        assertTrue(refine.isFinishing());

        // Tapping the row body opens the refine screen read-only: submit is gone and the time
        // field has no key listener.
        tap(list(screen, R.id.base_recyclerView).getChildAt(0).findViewById(R.id.item_address_layout));
        RefineInfoActivity view = next(RefineInfoActivity.class);
        assertEquals(View.GONE, view.findViewById(R.id.submit).getVisibility());
        assertEquals(null, ((EditText) list(view, R.id.base_recyclerView).getChildAt(0).findViewById(R.id.time_et)).getKeyListener());
    }
}
