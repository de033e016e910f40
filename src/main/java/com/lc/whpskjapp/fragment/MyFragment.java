/*
 * Shows the user's personal center: avatar, nickname, order and helper buttons, and entries to
 * records, settings and customer service. Profile data flows from myPost into the views when the
 * fragment is shown again, on pull to refresh, or when an EventBus wallet or login event arrives;
 * a logout event only resets the header. Most taps first go through
 * LoginActivity.CheckLoginStartActivity or LoginUtil.isLogin before opening a screen. An avatar
 * change runs permission request 103, the image picker, an upload through the parent class, then
 * mChangeAvatarPost. A phone call runs request 89, an optional number lookup, then the dialer.
 */
package com.lc.whpskjapp.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.activity.LoginActivity;
import com.lc.whpskjapp.activity.SettingActivity;
import com.lc.whpskjapp.activity_chapter01.BuyRecordActivity;
import com.lc.whpskjapp.activity_chapter01.CollectActivity;
import com.lc.whpskjapp.activity_chapter01.ServiceEvaluateActivity;
import com.lc.whpskjapp.activity_chapter01.TelRecordActivity;
import com.lc.whpskjapp.activity_chapter02.AddressListActivity;
import com.lc.whpskjapp.activity_chapter02.AllOrderActivity;
import com.lc.whpskjapp.activity_chapter02.VehicleArchivesListActivity;
import com.lc.whpskjapp.api.SalesManMyPost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.base.UpLoadToOssFragment;
import com.lc.whpskjapp.bean_entity.ChoosePictureTypeItem;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.conn_chapter01.ChangeAvatarPost;
import com.lc.whpskjapp.conn_chapter01.ChangeNikeNamePost;
import com.lc.whpskjapp.conn_chapter01.IndexConfigPost;
import com.lc.whpskjapp.dialog.DeviceNumberDialog;
import com.lc.whpskjapp.dialog.PermissionAffirmDialog;
import com.lc.whpskjapp.eventbus.MyLoginEvent;
import com.lc.whpskjapp.eventbus.MyWalletEvent;
import com.lc.whpskjapp.httpresult.IndexConfigResult;
import com.lc.whpskjapp.httpresult.SalesMineResult;
import com.lc.whpskjapp.interfaces.OnMineViewBtnClickCallBack;
import com.lc.whpskjapp.utils.ConverUtils;
import com.lc.whpskjapp.utils.GlideEngine;
import com.lc.whpskjapp.utils.ImageUtils;
import com.lc.whpskjapp.utils.LoginUtil;
import com.lc.whpskjapp.utils.PropertyUtils;
import com.lc.whpskjapp.utils.TextUtil;
import com.lc.whpskjapp.view.my_views.PersonalCenterOrderButtonsView;
import com.lc.whpskjapp.view.my_views.PersonalCenterVerticalHelperView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends UpLoadToOssFragment {

    /**
     * Passed to the picker's maxSelectNum; with 1 only one image can be chosen, which matches
     * onActivityResult uploading just the first entry.
     */
    public static int MOST_IMG = 1;

    @BindView(R.id.my_avatar_img)
    RoundedImageView avatarImg;

    @BindView(R.id.my_nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.fragment_title_right_num_tv1)
    TextView messageNumTv1;

    @BindView(R.id.fragment_store_right_tv)
    TextView rightLayout1;

    @BindView(R.id.fragment_titlebar_layout)
    LinearLayout titlebarLayout;

    @BindView(R.id.avatar_top_layout)
    LinearLayout avatarTopLayout;

    @BindView(R.id.my_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.personalCenterOrderButtonsView)
    PersonalCenterOrderButtonsView personalCenterOrderButtonsView;

    @BindView(R.id.personalCenterVerticalHelperView)
    PersonalCenterVerticalHelperView personalCenterVerticalHelperView;

    @BindView(R.id.barHighLayout)
    FrameLayout barHighLayout;

    @BindView(R.id.titlebar_title_tv)
    TextView titleTv;

    @BindView(R.id.my_phone_tv)
    TextView my_phone_tv;

    /**
     * Set once from my_phone_tv's height in its first pre-draw pass; it stays 0 until that pass
     * happens.
     */
    private int headerViewHight;

    /**
     * Last successful profile reply from myPost; it starts as an empty result and is replaced
     * whole on each SUCCESS reply.
     */
    public SalesMineResult current_info = new SalesMineResult();

    /**
     * Loads the profile into the header. Stopping the spinner in onEnd keeps it out of the success
     * branch, so a non-SUCCESS code does not leave a pull-to-refresh spinning.
     */
    private SalesManMyPost myPost = new SalesManMyPost(new AsyCallBack<SalesMineResult>() {
        @Override
        public void onSuccess(String toast, int type, SalesMineResult result) throws Exception {
            // Any other code leaves the header untouched, including current_info and the avatar.
            if (result.code == HttpCodes.SUCCESS) {

                current_info = result;

                // An empty URL means there is no usable header image, so the default drawable is
                // set directly instead of going through Glide; the same drawable is Glide's
                // placeholder.
                String imgUrl = ImageUtils.getImageUrl(result.data.header);
                if (!TextUtils.isEmpty(imgUrl)) {
                    GlideLoader.getInstance().load(getContext(), imgUrl, avatarImg, R.drawable.default_avatar);
                } else {
                    avatarImg.setImageResource(R.drawable.default_avatar);
                }

                // Login state comes from the stored token, not from the reply: an empty or null
                // token resets the header to the login prompt even after a successful reply.
                boolean isLogin = !TextUtils.isEmpty(MyApplication.basePreferences.getToken());
                refreshUiByLoginStatus(isLogin);

                if (isLogin) {
                    TextUtil.replaceEmpty2(result.data.nick_name);

                    // In the logged-in case this nickname text replaces the login prompt that
                    // refreshUiByLoginStatus would otherwise have written.
                    String userName1 = TextUtil.replaceEmpty(result.data.nick_name);
                    my_phone_tv.setText(userName1);
                }
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);

            // A failed request brings no profile data, so only the token decides whether the
            // header falls back to the login prompt; otherwise the previous avatar and name stay.
            boolean isLogin = !TextUtils.isEmpty(MyApplication.basePreferences.getToken());
            refreshUiByLoginStatus(isLogin);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);

            swipeRefreshLayout.setRefreshing(false);
        }
    });

    /**
     * Sends the avatar URL that onSuccess(objectKey, url) below assigns to file; file must be set
     * before execute().
     */
    private ChangeAvatarPost mChangeAvatarPost = new ChangeAvatarPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            super.onSuccess(toast, type, result);
            if (result.code == HttpCodes.SUCCESS) {
                // The header shows the URL just sent, read back from the request's own file field,
                // without fetching the profile again.
                GlideLoader.getInstance().load(getContext(), mChangeAvatarPost.file, avatarImg, R.drawable.default_avatar);
            }
        }
    });

    /**
     * Submits the nickname typed in the dialog; showNicknameDialog sets name right before
     * execute().
     */
    private ChangeNikeNamePost mChangeNikeNamePost = new ChangeNikeNamePost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            super.onSuccess(toast, type, result);
            if (result.code == HttpCodes.SUCCESS) {
                // As with the avatar, the view shows the submitted name itself once the server
                // answers SUCCESS.
                my_phone_tv.setText(mChangeNikeNamePost.name);
            }
        }
    });

    /**
     * Requested only when callPhone finds no stored number; a non-empty tel in the reply is kept
     * and dialed at once.
     */
    private IndexConfigPost mIndexConfigPost = new IndexConfigPost(new AsyCallBack<IndexConfigResult>() {
        @Override
        public void onSuccess(String toast, int type, IndexConfigResult result) throws Exception {
            super.onSuccess(toast, type, result);

            if (result.code == HttpCodes.SUCCESS) {

                // Keeping tel in the field means later callPhone calls skip this request and go
                // straight to call().
                tel = result.data.tel;
                if (!TextUtils.isEmpty(tel)) {
                    call();
                } else {
                    // An empty number ends the flow with a toast and leaves tel empty, so the next
                    // attempt asks the server again.
                    ToastUtils.showLong("暂无电话");
                }
            }
        }
    });

    /**
     * Images from the last picker result; handed back to the picker as selectionMedia so that
     * selection shows as preset next time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<ChoosePictureTypeItem> listData = new ArrayList<>();

    /**
     * Customer-service number, written only by mIndexConfigPost and read by callPhone and call().
     */
    private String tel;

    /**
     * Becoming visible again after a fragment hide reloads the profile so changes made on other
     * screens appear; hiding does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
        }
    }

    /**
     * 修改昵称
     */
    private void showNicknameDialog() {
        // The dialog opens with empty initial text; cancelling sends nothing and leaves the shown
        // name as it is.
        new DeviceNumberDialog(getActivity(), "") {
            @Override
            public void onAffirm(String name) {
                mChangeNikeNamePost.name = name;
                mChangeNikeNamePost.execute();
            }

            @Override
            public void onCancel() {

            }
        }.show();
    }

    /**
     * Each id hands its real action to LoginActivity.CheckLoginStartActivity as a callback, so no
     * action runs except through that helper.
     */
    @OnClick({R.id.setting, R.id.my_phone_tv, R.id.avatar_top_layout,
            R.id.person_center_buy_record_layout, R.id.person_center_collect_layout, R.id.person_center_tel_record_layout, R.id
            .person_center_call_service_layout, R.id.person_center_service_evaluate_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatar_top_layout:
                LoginActivity.CheckLoginStartActivity(getActivity(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login() {
                        selectImages();
                    }
                });
                break;
            case R.id.setting:
                LoginActivity.CheckLoginStartActivity(getActivity(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login() {
                        startVerifyActivity(SettingActivity.class);
                    }
                });

                break;
            case R.id.my_phone_tv:
                LoginActivity.CheckLoginStartActivity(getActivity(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login() {
                        showNicknameDialog();
                    }
                });
                break;
            case R.id.person_center_buy_record_layout:
                LoginActivity.CheckLoginStartActivity(getActivity(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login() {
                        startVerifyActivity(BuyRecordActivity.class);
                    }
                });
                break;
            case R.id.person_center_collect_layout:
                LoginActivity.CheckLoginStartActivity(getActivity(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login() {
                        startVerifyActivity(CollectActivity.class);
                    }
                });
                break;
            case R.id.person_center_tel_record_layout:
                LoginActivity.CheckLoginStartActivity(getActivity(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login() {
                        startVerifyActivity(TelRecordActivity.class);
                    }
                });
                break;
            // This entry never dials directly: it goes through request 89, so callPhone runs only
            // from PermissionGen's success callback.
            case R.id.person_center_call_service_layout:
                LoginActivity.CheckLoginStartActivity(getActivity(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login() {
                        boolean isPermissions1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) ==
                                PackageManager.PERMISSION_GRANTED;

                        // Without the permission, an explanation dialog comes first and the system
                        // prompt appears only after the user affirms; with it, PermissionGen is
                        // still called so the same callPhone path is taken.
                        if (!isPermissions1) {
                            new PermissionAffirmDialog(getActivity(), getString(R.string.phone_permission_title), getString(R
                                    .string.phone_permission_detail)) {
                                @Override
                                public void onAffirm() {
                                    PermissionGen.with(MyFragment.this)
                                            .addRequestCode(89)
                                            .permissions(Manifest.permission.CALL_PHONE)
                                            .request();
                                }

                                @Override
                                public void onCancel() {

                                }
                            }.show();
                        } else {
                            PermissionGen.with(MyFragment.this)
                                    .addRequestCode(89)
                                    .permissions(Manifest.permission.CALL_PHONE)
                                    .request();
                        }
                    }
                });

                break;
            case R.id.person_center_service_evaluate_layout:
                LoginActivity.CheckLoginStartActivity(getActivity(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login() {
                        startVerifyActivity(ServiceEvaluateActivity.class);
                    }
                });
                break;
        }
    }

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; null before the
     * view exists.
     */
    private Unbinder unbinder;

    /**
     * Single entry point for reloading the profile; the swipe listener, onHiddenChanged and both
     * EventBus handlers call it.
     */
    private void initData() {
        myPost.execute(false);
    }

    /**
     * Acts only on the logged-out case, writing the login prompt and the default avatar; a true
     * argument changes nothing and leaves the views to myPost's onSuccess.
     */
    private void refreshUiByLoginStatus(boolean isSuccess) {
        if (!isSuccess) {
            my_phone_tv.setText("登录");
            avatarImg.setImageResource(R.drawable.default_avatar);
        }
    }

    /**
     * Runs after onCreateView, so the ButterKnife fields used by initTopViews and initListener are
     * already bound.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The isRegistered check keeps EventBus from throwing on a second registration if this
        // runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        initTopViews();

        initListener();
    }

    /**
     * Wires the two custom button views; both listeners send logged-out users to LoginUtil.toLogin
     * and return before any position is handled.
     */
    private void initListener() {
        // 个人中心各种订单view的点击事件处理
        personalCenterOrderButtonsView.setOnItemClick(new OnMineViewBtnClickCallBack() {
            @Override
            public void onButtonClick(int position) {

                if (!LoginUtil.isLogin()) {
                    LoginUtil.toLogin(requireContext());
                    return;
                }

                // Position -1 opens the order list with normal_params 0, and 1 to 4 pass their own
                // number, e.g. position 3 starts AllOrderActivity with normal_params 3; position 0
                // and any other value do nothing.
                switch (position) {
                    case -1:
                        startVerifyActivity(AllOrderActivity.class, new Intent().putExtra("normal_params", 0));
                        break;
                    case 1:
                        startVerifyActivity(AllOrderActivity.class, new Intent().putExtra("normal_params", 1));
                        break;
                    case 2:
                        startVerifyActivity(AllOrderActivity.class, new Intent().putExtra("normal_params", 2));
                        break;
                    case 3:
                        startVerifyActivity(AllOrderActivity.class, new Intent().putExtra("normal_params", 3));
                        break;
                    case 4:
                        startVerifyActivity(AllOrderActivity.class, new Intent().putExtra("normal_params", 4));
                        break;
                    default:
                        break;
                }
            }
        });

        // 个人中心常用功能的点击事件处理
        personalCenterVerticalHelperView.setOnItemClick(new OnMineViewBtnClickCallBack() {
            @Override
            public void onButtonClick(int position) {

                if (!LoginUtil.isLogin()) {
                    LoginUtil.toLogin(requireContext());
                    return;
                }

                // Positions 1 to 3 open plain screens with no extras; 4 is the customer-service
                // call, and any other value is ignored.
                switch (position) {
                    case 1:
                        startVerifyActivity(CollectActivity.class);
                        break;
                    case 2:
                        startVerifyActivity(AddressListActivity.class);
                        break;
                    case 3:
                        startVerifyActivity(VehicleArchivesListActivity.class);
                        break;
                    case 4:
                        // Same permission flow as the call-service click in onClick, ending in
                        // callPhone through request 89.
                        boolean isPermissions2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) ==
                                PackageManager.PERMISSION_GRANTED;

                        if (!isPermissions2) {
                            new PermissionAffirmDialog(getActivity(), getString(R.string.phone_permission_title), getString(R
                                    .string.phone_permission_detail)) {
                                @Override
                                public void onAffirm() {
                                    PermissionGen.with(MyFragment.this)
                                            .addRequestCode(89)
                                            .permissions(Manifest.permission.CALL_PHONE)
                                            .request();
                                }

                                @Override
                                public void onCancel() {

                                }
                            }.show();
                        } else {

                            PermissionGen.with(MyFragment.this)
                                    .addRequestCode(89)
                                    .permissions(Manifest.permission.CALL_PHONE)
                                    .request();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sets up the header once per view creation: title, status-bar spacer, refresh colours and
     * listener, height measurement and a transparent title bar.
     */
    private void initTopViews() {
        // 设置标题
        titleTv.setText(getString(R.string.person_center));

        ConverUtils.setStatusBarHeight(barHighLayout, PropertyUtils.getStatusBarHeight(getActivity()));

        swipeRefreshLayout.setColorSchemeResources(R.color.main_color, R.color.blue, R.color.text_green, R.color.purple);
        // A pull only starts myPost; myPost's onEnd switches the spinner off.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        // The height is known only after layout, so it is read in the first pre-draw pass rather
        // than here.
        my_phone_tv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                headerViewHight = my_phone_tv.getHeight();
                // 取到高度后及时移除监听，避免重复回调
                my_phone_tv.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

        titlebarLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_my;
    }

    /**
     * 刷新数据
     *
     * @param myWalletEvent
     */
    @Subscribe
    public void onRefreshDataEvent(MyWalletEvent myWalletEvent) {
        // Any wallet event triggers a full profile reload; the event's contents are not read.
        initData();
    }

    /**
     * 刷新数据
     *
     * @param myLoginEvent
     */
    @Subscribe
    public void onRefreshDataEvent(MyLoginEvent myLoginEvent) {
        Log.e("更新数据: ", "我的更新数据" + myLoginEvent.status);
        // Logout resets the header locally without a request; every other status reloads the
        // profile from the server.
        if (myLoginEvent.status == MyLoginEvent.LOGIN_QUIT) {
            refreshUiByLoginStatus(false);
        } else {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    /**
     * Pairs with the registration in onActivityCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Reached once CALL_PHONE is granted for request 89. A stored tel dials at once; otherwise
     * mIndexConfigPost fetches it and its onSuccess calls call().
     */
    @PermissionSuccess(requestCode = 89)
    public void callPhone() {
        if (!TextUtils.isEmpty(tel)) {
            call();
        } else {
            mIndexConfigPost.execute();
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, e.g. tel "123" becomes the URI
     * tel:123; the user still presses call.
     */
    public void call() {
        // 用intent打开拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + tel));
        startActivity(intent);
    }

    /**
     * Request 103 is the code selectImages uses, so this runs once storage and camera access are
     * granted.
     */
    @PermissionSuccess(requestCode = 103)
    public void onPermissions() {
        goToChoosePhone();
    }

    /**
     * Read storage, write storage and camera must all be granted to skip the explanation dialog;
     * missing any one shows it first. Either way PermissionGen makes the request, so the picker
     * opens only from onPermissions.
     */
    private void selectImages() {
        boolean isPermissions = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission
                .WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        if (!isPermissions) {
            new PermissionAffirmDialog(getActivity(), getString(R.string.feed_back_permission_title), getString(R.string
                    .feed_back_permission_detail)) {
                @Override
                public void onAffirm() {
                    PermissionGen.with(MyFragment.this)
                            .addRequestCode(103)
                            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                            .request();
                }

                @Override
                public void onCancel() {
                }
            }.show();
        } else {
            PermissionGen.with(this)
                    .addRequestCode(103)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                            .permission.CAMERA)
                    .request();
        }
    }

    /**
     * Opens the gallery for one compressed image with no camera and no crop; the result comes back
     * in onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void goToChoosePhone() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
                .isWeChatStyle(true)
                .setRecyclerAnimationMode(-1)
                .maxSelectNum(MOST_IMG)
                .minSelectNum(0)
                .selectionMedia(selectList)
                .selectionMode(PictureConfig.MULTIPLE)
                .compress(true)
                .isCamera(false)
                .isEnableCrop(false)
                .showCropGrid(true)
                .withAspectRatio(1, 1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Overrides the parent's upload callback, reached after beginupload in onActivityResult; the
     * converted url becomes the avatar that mChangeAvatarPost sends.
     */
    @Override
    public void onSuccess(String objectKey, String url) {
        super.onSuccess(objectKey, url);
        String avatarUrl = ImageUtils.getOssImageUrl(url);
        mChangeAvatarPost.file = avatarUrl;
        mChangeAvatarPost.execute();
    }

    /**
     * Only an OK result for CHOOSE_REQUEST is handled; cancelled picks and other request codes
     * fall through.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        listData.clear();
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // An empty pick is possible because minSelectNum is 0, and then nothing is
                        // uploaded; the compressed path is used because the picker was opened with
                        // compress(true).
                        if (selectList.size() > 0) {
                            beginupload(selectList.get(0).getCompressPath());
                        }
                        break;

                }
                break;
            default:
                break;
        }
    }
}
