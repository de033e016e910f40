/*
 * Service-evaluation form where the user picks a satisfied or unsatisfied status, enters a shop
 * name and feedback text, and attaches up to MOST_IMG images. listData drives the picture grid and
 * matches selectList index for index, with an itemType 1 "add" cell at the end while fewer than
 * MOST_IMG images are chosen. Image picking runs selectImages, a PermissionGen request with code
 * 103, onPermissions, goToChoosePhone, then onActivityResult, which rebuilds both lists. On submit
 * with images, they are uploaded first through the inherited uploadPicListPost, and the post runs
 * from onSuccess with the returned URLs. Without images, the post runs at once with an empty
 * picture.
 */
package com.lc.whpskjapp.activity_chapter01;

import android.Manifest;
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
import com.lc.whpskjapp.api.ServiceEvaluatePost;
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

public class ServiceEvaluateActivity extends UpLoadToOssActivity {
    @BindView(R.id.feedback_et)
    EditText feedbackEt;
    @BindView(R.id.shop_et)
    EditText shopEt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.image_title)
    TextView image_title;
    @BindView(R.id.count_tv)
    TextView count_tv;
    @BindView(R.id.is_satisfied_status01_tv)
    TextView is_satisfied_status01_tv;
    @BindView(R.id.is_satisfied_status02_tv)
    TextView is_satisfied_status02_tv;

    private String fileUrls = "";
    /**
     * Images chosen in the picker. Each picker result replaces the whole list, and submit uploads
     * from its compressed paths.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ChoosePictureAdapter listAdapter;
    /**
     * Grid items: one itemType 2 cell per selected image, in selectList order, then at most one
     * itemType 1 add cell.
     */
    private List<ChoosePictureTypeItem> listData = new ArrayList<ChoosePictureTypeItem>();
    /**
     * Cap on selected images. It limits the picker and decides whether the add cell is shown.
     */
    public static int MOST_IMG = 3;
    public int is_satisfied = -1;// -1 until one of the two status buttons is chosen

    /**
     * Upload callback that stores the returned URL string and sends the evaluation post with it as
     * picture. onViewClicked filled the post's other fields before the upload started.
     */
    @Override
    public void onSuccess(int requestCode, Object object, String fileUrls, String dateUrl) {
        super.onSuccess(requestCode, object, fileUrls, dateUrl);
        this.fileUrls = fileUrls;
        // dismiss on the shared Http instance is called before the post executes.
        Http.getInstance().dismiss();
        serviceEvaluatePost.picture = this.fileUrls;
        serviceEvaluatePost.execute();
    }

    /**
     * Shared post object. onViewClicked sets shop, content and is_satisfied, and either
     * onViewClicked or onSuccess sets picture and calls execute. Its callback only shows the
     * server's message.
     */
    private ServiceEvaluatePost serviceEvaluatePost = new ServiceEvaluatePost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult info) throws Exception {
            ToastUtils.showLong(info.message);
        }
    });

    private void refreshInputCount() {
        // Updates the counter text only, e.g. 12 characters give "12/200". Nothing here stops
        // input past 200.
        int nowCount = feedbackEt.getText().length();
        count_tv.setText(nowCount + "/200");
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // The right title button opens the evaluation record screen.
        startActivity(new Intent(context, ServiceEvaluateRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_evalute);
        ButterKnife.bind(this);


        setTitleName(R.string.service_evaluation);
        setRightName(R.string.evaluate_record, R.color.white);
        setTitleNameColor(R.color.white);
        setTitleBackground(R.color.main_color);
        setLeftButtonImg(R.mipmap.icon_base_title_back_white);
        image_title.setVisibility(View.VISIBLE);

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
        // Sets the counter once for the starting text, because the watcher fires only on change.
        refreshInputCount();
        refreshCount();
        // "add picture" placeholder item
        ChoosePictureTypeItem mImageItem1 = new ChoosePictureTypeItem();
        // itemType 1 is the add cell, and itemType 2 is an image cell.
        mImageItem1.itemType = 1;
        listData.add(mImageItem1);

        // Three columns, so three images, or two images plus the add cell, fill one row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        listAdapter = new ChoosePictureAdapter(context, listData, R.drawable.add_image);
        // Only taps on these child ids reach the listener below.
        listAdapter.addChildClickViewIds(R.id.footer_add_img, R.id.item_pic_img, R.id.item_pic_delete_img);
        recyclerView.setAdapter(listAdapter);

        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.footer_add_img:
                    // Tapping the add cell or an existing image both reopen the picker, with the
                    // current selection preselected.
                    case R.id.item_pic_img: {
                        selectImages();
                        break;
                    }
                    // Removing the same index from both lists keeps them aligned, which relies on
                    // image cells coming before the add cell. Example: three images give [img,
                    // img, img]. Deleting index 1 leaves [img, img], whose last item is type 2, so
                    // an add cell is appended. With [img, img, add], deleting index 0 leaves [img,
                    // add] and nothing is added.
                    case R.id.item_pic_delete_img: {
                        //删除图片
                        listData.remove(position);
                        selectList.remove(position);


                        int itemType = listData.get(listData.size() - 1).getItemType();
                        if (itemType != 1) {
                            ChoosePictureTypeItem mImageItem1 = new ChoosePictureTypeItem();
                            mImageItem1.itemType = 1;
                            listData.add(mImageItem1);
                        }
                        listAdapter.notifyDataSetChanged();
                        refreshCount();
                    }
                    default:
                        break;
                }
            }
        });

    }


    @PermissionSuccess(requestCode = 103)
    public void onPermissions() {
        goToChoosePhone();
    }

    private void selectImages() {
        // Storage read, storage write and camera must all be granted to skip the explanation
        // dialog.
        boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            // Explains the permissions first. Confirming requests them, and cancelling closes the
            // whole screen.
            PermissionAffirmDialog dialog = new PermissionAffirmDialog(this, getString(R.string.feed_back_permission_title), getString(R.string.feed_back_permission_detail)) {
                @Override
                public void onAffirm() {
                    PermissionGen.with(ServiceEvaluateActivity.this)
                            .addRequestCode(103)
                            .permissions(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                            .request();
                }

                @Override
                public void onCancel() {
                    ServiceEvaluateActivity.this.finish();
                }

            };
            dialog.show();
        } else {
            // Even when everything is granted, the request still goes through PermissionGen, so
            // the code-103 callback onPermissions is the only route to the picker.
            PermissionGen.with(this)
                    .addRequestCode(103)
                    .permissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .request();
        }
    }

    /**
     * Stores the status and swaps the icons. 0 turns the first option green and grays the second,
     * 1 grays the first and turns the second red, and any other value grays both.
     */
    public void refreshUIByStatus(int status) {
        is_satisfied = status;
        is_satisfied_status01_tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, is_satisfied == 0 ? R.drawable.zan_green : R.drawable.zan_gray_top), null, null, null);
        is_satisfied_status02_tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, is_satisfied == 1 ? R.drawable.zan_red : R.drawable.zan_gray_down), null, null, null);
    }

    @OnClick({R.id.is_satisfied_status01, R.id.is_satisfied_status02, R.id.submit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.is_satisfied_status01:
                refreshUIByStatus(0);
                break;
            case R.id.is_satisfied_status02:
                refreshUIByStatus(1);
                break;
            case R.id.submit_bt:
                // -1 means neither status button has been tapped yet, so submit stops with a
                // toast.
                if (is_satisfied == -1) {
                    ToastUtils.showLong("请选择满意状态");
                    return;
                }
                String content = feedbackEt.getEditableText().toString();
                String shop = shopEt.getEditableText().toString();
                // Shop is checked before content, so the toast shows only the hint of the first
                // empty field.
                if (TextUtil.isNull(shop)) {
                    ToastUtils.showShort(shopEt.getHint());
                    return;
                }
                if (TextUtil.isNull(content)) {
                    ToastUtils.showShort(feedbackEt.getHint());
                    return;
                }
                serviceEvaluatePost.shop = shop;
                serviceEvaluatePost.content = content;
                serviceEvaluatePost.is_satisfied = is_satisfied;
                // Each selection's compressed path is uploaded, the same path the grid displays.
                if (selectList.size() > 0) {
                    List<String> pathList = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        Log.e("图片路径", selectList.get(i).getCompressPath());
                        pathList.add(selectList.get(i).getCompressPath());
                    }
                    // Starts the inherited upload. The evaluation is posted from onSuccess once
                    // the upload returns.
                    uploadPicListPost(0, pathList, "");
                } else {
                    //纯后台提交
                    serviceEvaluatePost.picture = "";
                    serviceEvaluatePost.execute();
                }
                break;
            default:
                break;
        }
    }

    private void goToChoosePhone() {
        boolean isWeChatStyle = true;//微信风格
        // Opens a gallery of images only, with no camera button, no cropping, compression on and
        // at most MOST_IMG picks. Passing selectList preselects the current images, so the result
        // is the complete new selection.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
                .isWeChatStyle(isWeChatStyle)
                .setRecyclerAnimationMode(-1)
                .maxSelectNum(MOST_IMG)
                .minSelectNum(0)// 最小选择数量
                .selectionMedia(selectList)
                .selectionMode(PictureConfig.MULTIPLE)
                .compress(true)// 是否压缩 true or false
                .isCamera(false)// 是否显示拍照按钮
                .isEnableCrop(false)
                .showCropGrid(true)
                .withAspectRatio(1, 1)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    listData.clear();

                    // The result replaces selectList, and listData was cleared above, so both
                    // lists are rebuilt together and stay aligned.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        ChoosePictureTypeItem mImageItem1 = new ChoosePictureTypeItem();
                        mImageItem1.itemType = 2;
                        // The grid shows the compressed file, which is the same path later
                        // uploaded.
                        mImageItem1.path = selectList.get(i).getCompressPath();
                        listData.add(mImageItem1);
                    }
                    // Adds the add cell only while below the cap. E.g. two picks give [img, img,
                    // add], and three give [img, img, img].
                    if (selectList.size() < MOST_IMG) {
                        ChoosePictureTypeItem mImageItem2 = new ChoosePictureTypeItem();
                        mImageItem2.itemType = 1;
                        listData.add(mImageItem2);
                    }
                    //刷新图片适配器
                    listAdapter.notifyDataSetChanged();
                    refreshCount();
                    break;
            }
        }
    }

    private void refreshCount() {
    }

    /**
     * Opens the screen with a "type" extra. A quick repeat tap is ignored.
     */
    public static void launchActivity(Context context, int type) {
        if (!Utils.notFastClick()) return;
        context.startActivity(new Intent(context, ServiceEvaluateActivity.class).putExtra("type", type));
    }

    /**
     * Same as above, plus the diary_leave_id, club_item_id and report_type extras.
     */
    public static void launchActivity(Context context, int type, String diaryLeaveId, String itemClubId, String reportType) {
        if (!Utils.notFastClick()) return;
        context.startActivity(new Intent(context, ServiceEvaluateActivity.class).putExtra("type", type)
                .putExtra("diary_leave_id", diaryLeaveId)
                .putExtra("club_item_id", itemClubId)
                .putExtra("report_type", reportType));
    }


}
