/*
 * Runs the feedback screen, where users write text and attach up to MOST_IMG images. selectList
 * holds the picked media and listData holds the grid items. Both stay index-aligned: images come
 * first in the same order, then an add tile (itemType 1) only while fewer than MOST_IMG are
 * picked. Picking starts with a permission check (request code 103), then opens PictureSelector,
 * and onActivityResult rebuilds both lists. On submit with images, the compressed paths go to the
 * inherited uploadPicListPost; its onSuccess callback fills the picture field and runs the
 * FeedBackPost request. Without images, the request is sent immediately with an empty picture.
 */
package com.lc.whpskjapp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.adapter.basequick.ChoosePictureAdapter;
import com.lc.whpskjapp.api.FeedBackPost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.base.UpLoadToOssActivity;
import com.lc.whpskjapp.bean_entity.ChoosePictureTypeItem;
import com.lc.whpskjapp.dialog.PermissionAffirmDialog;
import com.lc.whpskjapp.utils.GlideEngine;
import com.lc.whpskjapp.utils.TextUtil;
import com.lc.whpskjapp.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 意见反馈
 */
public class FeedbackActivity extends UpLoadToOssActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Holds the filePath value the upload success callback passes in, which is then used as the
     * request's picture field.
     */
    private String fileUrls = "";

    @BindView(R.id.feedback_et)
    EditText feedbackEt;
    @BindView(R.id.count_tv)
    TextView count_tv;
    @BindView(R.id.image_title)
    TextView image_title;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Positions here must match the image items at the front of listData, because a delete removes
     * the same index from both lists.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Grid items: itemType 2 entries carry an image path, and one itemType 1 entry is the add tile
     * shown at the end.
     */
    private List<ChoosePictureTypeItem> listData = new ArrayList<>();
    /**
     * Limits how many images the picker allows, and decides whether onActivityResult appends the
     * add tile.
     */
    public static int MOST_IMG = 3;

    private ChoosePictureAdapter listAdapter;

    /**
     * Joins the values with commas and no trailing separator, so ["a","b","c"] becomes "a,b,c", a
     * single value stays as it is, and an empty list gives "".
     */
    public String getReturnUrlByList(List<String> valueList) {
        String returnUrl = "";
        for (int i = 0; i < valueList.size(); i++) {
            if (i == 0) {
                returnUrl += valueList.get(i);
            } else {
                returnUrl += "," + valueList.get(i);
            }
        }
        return returnUrl;
    }

    /**
     * Called after the image upload finishes. The base class handles the upload first, then the
     * loading indicator is dismissed and the feedback request runs, with content already set by
     * onViewClicked.
     */
    @Override
    public void onSuccess(int what, Object result, String filePath, String picUrl) {
        super.onSuccess(what, result, filePath, picUrl);
        fileUrls = filePath;

        Http.getInstance().dismiss();
        //填充成功后需要传递的的字符串请求接口
        feedBackPost.picture = fileUrls;
        feedBackPost.execute();
    }

    /**
     * One request object is shared by both submit paths; content and picture are assigned on it
     * just before execute().
     */
    private FeedBackPost feedBackPost = new FeedBackPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult baseDataResult) throws Exception {

            // The server's message is shown as the toast on success.
            ToastUtils.showLong(baseDataResult.message);
        }

    });

    //刷新字数统计
    private void refreshInputCount() {
        // Shows the current length against 200, for example "57/200". This only displays the
        // count; it does not limit input.
        count_tv.setText(feedbackEt.getText().length() + "/" + 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_layout);
        ButterKnife.bind(this);

        setTitleName(R.string.feedback);
        setTitleNameColor(R.color.white);
        setTitleBackground(R.color.main_color);
        setLeftButtonImg(R.mipmap.icon_base_title_back_white);

        image_title.setVisibility(View.VISIBLE);


        //输入框监听，用于刷新字数统计
        feedbackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshInputCount();
            }

        });
        // Called once here so the counter shows "0/200" before any typing, since the watcher only
        // fires on changes.
        refreshInputCount();
        refreshCount();


        // 添加图片按钮
        ChoosePictureTypeItem item = new ChoosePictureTypeItem();
        // The grid starts with only the add tile, matching an empty selectList.
        item.itemType = 1;
        listData.add(item);


        // A three-column grid fits MOST_IMG images in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        listAdapter = new ChoosePictureAdapter(context, listData, R.drawable.add_image);
        // Only clicks on these registered child ids reach the listener below.
        listAdapter.addChildClickViewIds(R.id.footer_add_img,R.id.item_pic_img,R.id.item_pic_delete_img);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.footer_add_img:
                    case R.id.item_pic_img:
                        selectImages();
                        break;
                    case R.id.item_pic_delete_img:
                        // This relies on the image items sitting at the front of listData in the
                        // same order as selectList, so one position points to the same picture in
                        // both lists.
                        listData.remove(position);
                        selectList.remove(position);
                        // The last item is an image only when the grid was full with no add tile.
                        // For example, with 3 images and a delete at index 1, two images remain
                        // and the add tile is put back at the end.
                        if (listData.get(listData.size() - 1).getItemType() != 1) {
                            ChoosePictureTypeItem lastData = new ChoosePictureTypeItem();
                            lastData.itemType = 1;
                            listData.add(lastData);
                        }
                        listAdapter.setList(listData);

                        refreshCount();
                        break;
                }
            }
        });
    }

    /**
     * PermissionGen calls this when all permissions requested with code 103 are granted, and only
     * then opens the picker.
     */
    @PermissionSuccess(requestCode = 103)
    public void onPermissions() {
        goToChoosePhone();
    }

    private void selectImages() {
        // The request with code 103 is issued directly when storage and camera permissions are all
        // granted. Otherwise an explanation dialog comes first, and cancelling it closes the
        // screen.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest
                .permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest
                .permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED) {
            PermissionGen.with(this)
                    .addRequestCode(103)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                                    .permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .request();
        } else {
            //没有权限提示弹窗
            PermissionAffirmDialog permissionAffirmDialog = new PermissionAffirmDialog(this, getString(R.string
                    .feed_back_permission_title), getString(R.string.feed_back_permission_detail)) {
                @Override
                public void onAffirm() {
                    PermissionGen.with(FeedbackActivity.this)
                            .addRequestCode(103)
                            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                                            .permission
                                            .WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                            .request();
                }

                @Override
                public void onCancel() {
                    FeedbackActivity.this.finish();
                }
            };
            permissionAffirmDialog.show();
        }
    }

    @OnClick({R.id.rightTxt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rightTxt:
                // Empty feedback is rejected with the input's hint text as the toast, and nothing
                // is sent.
                String feedContent = feedbackEt.getEditableText().toString();
                if (TextUtil.isNull(feedContent)) {
                    ToastUtils.showShort(feedbackEt.getHint());
                    return;
                } else {
                    feedBackPost.content = feedContent;
                    // The compressed paths are uploaded first; the request itself is sent later
                    // from onSuccess, once the upload completes.
                    if (selectList.size() > 0) {
                        List<String> filePaths = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            Log.e("图片路径", selectList.get(i).getCompressPath());
                            filePaths.add(selectList.get(i).getCompressPath());
                        }
                        uploadPicListPost(0, filePaths, "");
                    } else {
                        // The picture field is cleared so the request carries no images.
                        feedBackPost.picture = "";
                        feedBackPost.execute();
                    }

                }
                break;
        }
    }

    /**
     * 打开相册
     */
    private void goToChoosePhone() {
        // Passing selectList preselects the current images, and the result replaces the whole
        // selection. PictureConfig.CHOOSE_REQUEST must match the check in onActivityResult.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .setRecyclerAnimationMode((-1))// RecyclerView动画效果 没有动画效果
                .maxSelectNum(MOST_IMG)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量 ps.只有在选择模式为多选图片模式式生效
                .selectionMedia(selectList)// 当前已选中的图片 List
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .compress(true)// 是否压缩
                .isCamera(false)
                .isEnableCrop(false)// 是否裁剪
                .showCropGrid(true)
                .withAspectRatio(1, 1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //意见反馈
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == PictureConfig.CHOOSE_REQUEST) && (resultCode == Activity.RESULT_OK)) {
            // The picker returns the whole new selection, so both lists are rebuilt from scratch
            // rather than appended to. A cancelled pick leaves them unchanged.
            listData.clear();
            selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                ChoosePictureTypeItem lastData = new ChoosePictureTypeItem();
                lastData.itemType = 2;
                lastData.path = selectList.get(i).getCompressPath();
                listData.add(lastData);
            }
            // Two picked images give [image, image, add]; three give [image, image, image] with no
            // add tile.
            if (selectList.size() < MOST_IMG) {
                ChoosePictureTypeItem lastData = new ChoosePictureTypeItem();
                lastData.itemType = 1;
                listData.add(lastData);
            }
            listAdapter.setList(listData);
            refreshCount();
        }
    }

    private void refreshCount() {
    }


    /**
     * notFastClick drops rapid repeat taps so only one copy of the screen is started; the type is
     * passed as an extra.
     */
    public static void launchActivity(Context activity, int type) {
        //防止连击
        if (Utils.notFastClick()) {
            activity.startActivity(new Intent(activity, FeedbackActivity.class)
                    .putExtra("type", type));
        }
    }
    /**
     * Same guard as the other overload, with three more string extras added to the intent.
     */
    public static void launchActivity(Context activity, int type, String diaryLeaveId, String clubItemId,String reportType) {
        //防止连击
        if (Utils.notFastClick()) {
            activity.startActivity(new Intent(activity, FeedbackActivity.class)
                    .putExtra("type", type).putExtra("diary_leave_id", diaryLeaveId).putExtra("club_item_id", clubItemId)
                    .putExtra("report_type", reportType));
        }
    }
}
