/*
 * Covers the shared-ride freight screens: the nearby list with call and navigation actions, the
 * detail page, publishing, editing and deleting the user's own posts. Publishing covers place
 * search, vehicle type, price and a photo. setUp logs in, grants phone and location permissions,
 * and registers two places with the coordinates used in the canned posts. Picking a place in the
 * search screen therefore yields the latitude and longitude the server later receives.
 * forgetPlaces clears those registrations after each test so none carry over. POST is one full
 * post, POSTS a two-row page built around it, and TYPES the vehicle-type list spliced into detail
 * answers.
 */
package com.lc.whpskjapp.freight;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity_chapter02.PullingGoodsDetailActivity;
import com.lc.whpskjapp.activity_chapter02.PullingGoodsListActivity;
import com.lc.whpskjapp.activity_chapter02.PullingGoodsReleaseActivity;
import com.lc.whpskjapp.activity_chapter02.PullingGoodsReleaseListActivity;
import com.lc.whpskjapp.poisearch.baidu.PoiSugSearchDemo;
import com.lc.whpskjapp.view.selectPic.HorizontalPicSelector;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FreightTest extends ScreenTestBase {

    /**
     * The z coordinates match 沈阳站 and the x coordinates match 大连港 as registered in setUp. The
     * unloading point 38.93,121.65 is what navigation and the edit form should use.
     */
    static final String POST = "{\"id\":\"9\",\"mobile\":\"13900000009\",\"load_place\":\"沈阳站\",\"zweidu\":\"41.79\",\"zjingdu\":\"123.39\","
            + "\"unload_place\":\"大连港\",\"xweidu\":\"38.93\",\"xjingdu\":\"121.65\",\"chu_or_yi\":\"出价\",\"price\":\"500\"}";
    /**
     * The second post has only id, mobile and a price mode, which is enough for a row and for its
     * id in deletions.
     */
    static final String POSTS = "{\"code\":200,\"data\":{\"current_page\":1,\"per_page\":10,\"total\":2,\"data\":["
            + POST + ",{\"id\":\"10\",\"mobile\":\"13900000010\",\"chu_or_yi\":\"议价\"}]}}";
    /**
     * This is a bare JSON member, not an object, spliced into the data of shun_show answers. 平板车
     * sits at position 1 of the type list.
     */
    static final String TYPES = "\"car_type\":[{\"id\":\"1\",\"title\":\"厢式货车\"},{\"id\":\"2\",\"title\":\"平板车\"}]";

    @Before
    public void setUp() {
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        SuggestionSearch.addPlace("沈阳站", "沈阳市", "和平区", 41.79, 123.39);
        SuggestionSearch.addPlace("大连港", "大连市", "中山区", 38.93, 121.65);
    }

    @After
    public void forgetPlaces() {
        SuggestionSearch.clearPlaces();
    }

    /**
     * Measures and lays out the list at a fixed 1080x2000 so its rows get view holders;
     * findViewHolderForAdapterPosition returns null for a row not laid out. Unlike
     * RecruitDriversTest.row, it returns any child id of the row.
     */
    private static View child(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void nearbyPostsCallAndNavigateToUnloading() {
        server.answer("person/shun_list", POSTS);
        PullingGoodsListActivity list = Robolectric.buildActivity(PullingGoodsListActivity.class).setup().get();
        settle();
        RecyclerView rows = list.findViewById(R.id.base_recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 0 is POST, so the call button should dial 13900000009; CALL_PHONE was granted in
        // setUp.
        child(rows, 0, R.id.call).performClick();
        assertEquals("tel:13900000009", shadowOf(list).getNextStartedActivity().getDataString());

        // Registers an activity that accepts VIEW intents with geo data, so the navigation tap has
        // a handler to resolve to.
        ComponentName map = new ComponentName("com.example.map", "com.example.map.Route");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(map);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(map, geo);
        child(rows, 0, R.id.navigation_to_go02).performClick();
        // Navigation targets the unloading point, the xweidu,xjingdu pair of POST, 38.93,121.65.
        assertTrue(shadowOf(list).getNextStartedActivity().getDataString().startsWith("geo:38.93,121.65"));
    }

    @Test
    public void detailCallsThePostersPhone() {
        server.answer("person/shun_show", "{\"code\":200,\"data\":{\"show\":" + POST + "}}");
        // normal_params carries the post id 9 to the detail screen.
        PullingGoodsDetailActivity detail = Robolectric.buildActivity(PullingGoodsDetailActivity.class,
                new Intent().putExtra("normal_params", "9")).setup().get();
        settle();
        detail.findViewById(R.id.call).performClick();
        assertEquals("tel:13900000009", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    /**
     * Opens the place search from a form field and types the keyword. It then idles the main
     * looper so the suggestions reach the list, and taps the first one. The keyword must be one
     * registered in setUp for a suggestion to appear.
     */
    private void pick(View field, String keyword) {
        field.performClick();
        PoiSugSearchDemo search = next(PoiSugSearchDemo.class);
        ((EditText) search.findViewById(R.id.sug_keyword_et)).setText(keyword);
        ShadowLooper.idleMainLooper();
        ((ListView) search.findViewById(R.id.sug_list)).performItemClick(null, 0, 0);
    }

    @Test
    public void publishWithPlacesVehicleTypePriceAndAPicture() throws Exception {
        // shun_show here returns only the vehicle types the form loads. common/upload answers with
        // the path that should come back as picarr.
        server.answer("person/shun_show", "{\"code\":200,\"data\":{" + TYPES + "}}")
                .answer("common/upload", "{\"code\":200,\"data\":\"pic/1.png\"}");
        PullingGoodsListActivity list = Robolectric.buildActivity(PullingGoodsListActivity.class).setup().get();
        settle();
        list.findViewById(R.id.tv_release).performClick();
        PullingGoodsReleaseActivity release = next(PullingGoodsReleaseActivity.class);

        release.findViewById(R.id.params_tv01).performClick();
        // Completing the time dialog unchanged is expected to give 现在 as load_time.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_time_complete_tv).performClick();
        pick(release.findViewById(R.id.params_tv02), "沈阳站");
        pick(release.findViewById(R.id.params_tv04), "大连港");
        RecyclerView types = release.findViewById(R.id.item_search_flowRecyclerView);
        ((View) child(types, 1, R.id.item_hot_search_tv).getParent()).performClick();
        // ll_chujia selects the 出价 price mode, which is sent as chu_or_yi.
        release.findViewById(R.id.ll_chujia).performClick();
        ((EditText) release.findViewById(R.id.params_tv11)).setText("500");
        ((EditText) release.findViewById(R.id.params_tv10)).setText("13900000009");
        // A fresh start: no PictureSelector screen has set an image engine yet.
        PictureSelectionConfig.imageEngine = null;
        HorizontalPicSelector pictures = release.findViewById(R.id.pic_selector);
        // The last child of the picker is tapped to add a picture, and the assert checks that this
        // starts the camera screen.
        pictures.getChildAt(pictures.getChildCount() - 1).performClick();
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(),
                shadowOf(release).getNextStartedActivity().getComponent().getClassName());
        // A three-byte temp file gives the upload a real path to read; only its name is checked.
        File photo = File.createTempFile("goods", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        // The camera screen hands the photo it took to the selector.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        release.findViewById(R.id.tv_sure).performClick();
        settle();
        // The upload's file part keeps the temp file's name, and the path from the upload answer
        // is then posted as picarr.
        assertEquals(photo.getName(), server.last("common/upload").files.get("file").filename);
        StubServer.Received sent = server.last("person/shun_caozuo");
        assertEquals("1", sent.params.get("type"));
        assertEquals("现在", sent.params.get("load_time"));
        assertEquals("38.93", sent.params.get("xweidu"));
        assertEquals("平板车", sent.params.get("vehicle_model"));
        assertEquals("出价", sent.params.get("chu_or_yi"));
        assertEquals("500", sent.params.get("price"));
        assertEquals("pic/1.png", sent.params.get("picarr"));
        assertTrue(release.isFinishing());
    }

    @Test
    public void editKeepsTheUnloadingPlaceAndMyPostsDeleteTheSelected() {
        // POST holds a single closing brace, so the replace appends load_time, vehicle_model and
        // one saved picture to it.
        server.answer("person/my_shun_list", POSTS)
                .answer("person/shun_show", "{\"code\":200,\"data\":{" + TYPES + ",\"show\":"
                        + POST.replace("}", ",\"load_time\":\"8点\",\"vehicle_model\":\"厢式货车\",\"picarr\":[\"pic/old.png\"]}") + "}}");
        PullingGoodsReleaseListActivity mine = Robolectric.buildActivity(PullingGoodsReleaseListActivity.class).setup().get();
        settle();
        RecyclerView rows = mine.findViewById(R.id.base_recyclerView);
        RecruitDriversTest.row(rows, 0).performClick();
        PullingGoodsReleaseActivity edit = next(PullingGoodsReleaseActivity.class);
        PictureSelectionConfig.imageEngine = null;
        // The add-picture footer asks through a dialog first. Once it is confirmed, grantAsked
        // answers the permission request, and the camera screen is expected to start.
        child(edit.findViewById(R.id.refund_addpic_recyclerView), 0, R.id.footer_add_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm_affirm_tv).performClick();
        grantAsked(edit);
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(),
                shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        ((View) child(edit.findViewById(R.id.item_search_flowRecyclerView), 1, R.id.item_hot_search_tv).getParent()).performClick();
        // Only the time is changed through its dialog; the fields asserted below come from the
        // loaded post.
        edit.findViewById(R.id.params_tv07).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_time_complete_tv).performClick();
        edit.findViewById(R.id.tv_sure).performClick();
        settle();
        StubServer.Received sent = server.last("person/shun_caozuo");
        // type 2 with zid 9 marks an edit of post 9. The unloading latitude and the old picture
        // are kept from the loaded post.
        assertEquals("2", sent.params.get("type"));
        assertEquals("9", sent.params.get("zid"));
        assertEquals("38.93", sent.params.get("xweidu"));
        assertEquals("pic/old.png", sent.params.get("picarr"));
        assertEquals("厢式货车", sent.params.get("vehicle_model"));

        // In selection mode, clicking rows 0 and 1 selects both posts, so the delete sends 9,10.
        mine.findViewById(R.id.base_title_right_tv).performClick();
        RecruitDriversTest.row(rows, 0).performClick();
        RecruitDriversTest.row(rows, 1).performClick();
        mine.findViewById(R.id.del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm_confirm_tv).performClick();
        settle();
        assertEquals("9,10", server.last("person/shuncar_del").params.get("ids"));
    }
}
