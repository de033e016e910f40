/*
 * Walks the store franchise form on the main navigation's third tab. Empty fields are refused one
 * at a time with a toast, and the project and area pickers fill their labels. A logo is picked,
 * removed and picked again. Submitting uploads the logo to Member/upload, then sends person/join
 * with the returned url and every typed field. The form's fragment is taken from the activity so
 * picker results can be handed to it directly.
 */
package com.lc.whpskjapp.mall;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.whpskjapp.MainNavigationActivity;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.fragment.StoreFranchiseFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StoreFranchiseTest extends ScreenTestBase {

    private MainNavigationActivity main;

    private void type(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    /**
     * Taps confirm, then lets pending work such as the upload and join requests finish before the
     * caller asserts.
     */
    private void submit() {
        main.findViewById(R.id.confirm).performClick();
        settle();
    }

    /** The picked logo, as PictureSelector hands it back to the page. */
    private void pickLogo(StoreFranchiseFragment page, File photo) {
        // Only the compress path is set, pointing at the given file. The list is packed by
        // PictureSelector into a result intent and passed to the page with request code 188.
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        page.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    @Test
    public void sendsTheApplicationWithItsUploadedLogo() throws Exception {
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.answer("index/project", "{\"code\":200,\"data\":[{\"id\":\"3\",\"title\":\"洗车\"},{\"id\":\"4\",\"title\":\"美容\"}]}");
        server.answer("Member/upload", "{\"code\":200,\"message\":\"ok\",\"url\":\"uploads/logo.png\"}");
        server.answer("person/join", "{\"code\":200,\"message\":\"提交成功\"}");
        main = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(0)).getChildAt(2).performClick();
        // The fragment is found by type among the activity's fragments after the tab tap, so the
        // test can feed it picker results.
        StoreFranchiseFragment page = (StoreFranchiseFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StoreFranchiseFragment).findFirst().get();

        // With nothing typed, the first check is the store name. Once a name is typed, the next
        // check is the area.
        submit();
        assertEquals("请输入门店名称", Views.toast());
        type(R.id.title_et, "道里洗车店");
        submit();
        assertEquals("请选择所在地区", Views.toast());

        passClickGuard();
        main.findViewById(R.id.main_project_tv).performClick();
        settle();
        // Confirming the project dialog without moving it keeps the first project, 洗车, whose id 3
        // is later sent as project_id.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_time_complete_tv).performClick();
        assertEquals("洗车", ((TextView) main.findViewById(R.id.main_project_tv)).getText().toString());
        main.findViewById(R.id.business_address_tv).performClick();
        // The area dialog's confirm is found by its 确定 text. Confirming it untouched fills 黑龙江省
        // 哈尔滨市 道里区.
        Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("黑龙江省 哈尔滨市 道里区", ((TextView) main.findViewById(R.id.business_address_tv)).getText().toString());
        type(R.id.address_et, "中央大街1号");
        type(R.id.phone_et, "13800000000");
        type(R.id.qq_et, "10001");
        type(R.id.wechat_et, "daoli_wash");

        RecyclerView logo = main.findViewById(R.id.recyclerView);
        // With no logo, the list's only row is the add tile, and tapping it starts the picture
        // selector for a result.
        Views.row(logo, 0).findViewById(R.id.footer_add_img).performClick();
        assertEquals(PictureSelectorWeChatStyleActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        File photo = File.createTempFile("logo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        pickLogo(page, photo);
        assertNotNull(Views.row(logo, 0).findViewById(R.id.item_pic_img));
        // Deleting the picked logo puts the add tile back at row 0, so the logo is picked again
        // before submitting.
        Views.row(logo, 0).findViewById(R.id.item_pic_delete_img).performClick();
        assertNull(Views.row(logo, 0).findViewById(R.id.item_pic_img));
        pickLogo(page, photo);

        submit();
        // The upload carries the photo as a file part named file, and the url in its answer
        // becomes join's logo parameter.
        assertNotNull(server.last("Member/upload").files.get("file"));
        StubServer.Received join = server.last("person/join");
        assertEquals("uploads/logo.png", join.params.get("logo"));
        assertEquals("3 道里洗车店 黑龙江省 哈尔滨市 道里区 中央大街1号 13800000000 10001 daoli_wash",
                String.join(" ", join.params.get("project_id"), join.params.get("title"), join.params.get("province"),
                        join.params.get("city"), join.params.get("area"), join.params.get("address"),
                        join.params.get("tel"), join.params.get("qq"), join.params.get("wechat")));
        assertEquals("提交成功", Views.toast());
    }
}
