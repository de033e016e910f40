/*
 * Shows a customer service hotline and lets the user dial it after a permission prompt. The number
 * starts from the value stored in preferences and is replaced, and shown in serviceTv, when
 * ServiceHotlineGet succeeds. Tapping the phone row opens PermissionAffirmDialog, and confirming
 * asks PermissionGen for CALL_PHONE with request code 102. A grant reaches callPhone through
 * onRequestPermissionsResult, which opens the dialer with the current number.
 */
package com.lc.whpskjapp.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.api.ServiceHotlineGet;
import com.lc.whpskjapp.base.BaseActivity;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.dialog.PermissionAffirmDialog;
import com.lc.whpskjapp.httpresult.CustomerServiceResult;
import com.zcx.helper.http.AsyCallBack;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class CustomerServiceActivity extends BaseActivity {
    @BindView(R.id.khfu_rl_phone)
    RelativeLayout mKhfuRlPhone;
    @BindView(R.id.khfu_rl_zxkf)
    RelativeLayout mKhfuRlZxkf;
    @BindView(R.id.base_title_name_tv)
    TextView mTitleName;
    @BindView(R.id.service_tv)
    TextView serviceTv;

    /**
     * Read once when the activity is created; it is dialed as is if the server call fails, while
     * serviceTv is only set after a successful response.
     */
    public String phone = MyApplication.basePreferences.readContact();

    private ServiceHotlineGet serviceHotlineGet = new ServiceHotlineGet(new AsyCallBack<CustomerServiceResult>() {
        @Override
        public void onSuccess(String toast, int type, CustomerServiceResult result) throws Exception {
            // Only HttpCodes.SUCCESS is handled; other codes leave phone and serviceTv unchanged
            // and show no message.
            switch (result.code) {
                case HttpCodes.SUCCESS:
                    phone = result.data;
                    serviceTv.setText(phone);
                    break;
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.khfw));
        serviceHotlineGet.execute();
    }

    @OnClick({R.id.khfu_rl_phone, R.id.khfu_rl_zxkf})
    public void onClick(View view) {
        // Only the phone row has a case; a tap on the khfu_rl_zxkf row reaches here and does
        // nothing.
        switch (view.getId()) {
            case R.id.khfu_rl_phone:
                if (!TextUtils.isEmpty(phone)) {
                    showTags();
                } else {
                    ToastUtils.showShort("暂无客服电话");
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result lets PermissionGen call the method annotated for code 102; without
        // it callPhone would never run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Request code must match the 102 passed in showTags.
     */
    @PermissionSuccess(requestCode = 102)
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Reads phone when the grant arrives, so a number loaded from the server before then is
        // the one dialed.
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    private void showTags() {
        new PermissionAffirmDialog(context, getString(R.string.phone_permission_title), getString(R.string.phone_permission_detail)) {

            @Override
            public void onAffirm() {
                // The dialog only asks first; the system permission request starts here, on
                // affirm, while cancel does nothing.
                PermissionGen.with(CustomerServiceActivity.this.context).addRequestCode(102).permissions(Manifest.permission.CALL_PHONE).request();
            }

            @Override
            public void onCancel() {

            }
        }.show();
    }
}
