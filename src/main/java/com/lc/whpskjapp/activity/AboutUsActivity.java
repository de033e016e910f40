/*
 * Shows a title bar in the main color with a white back arrow, and the installed version name with
 * a "V" in front, e.g. 1.2.0 shows as "V1.2.0".
 */
package com.lc.whpskjapp.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.base.BaseActivity;

/**
 * About us, opened from the settings: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitleName("关于我们");
        setTitleNameColor(R.color.white);
        setTitleBackground(R.color.main_color);
        setLeftButtonImg(R.mipmap.icon_base_title_back_white);
        ((TextView) findViewById(R.id.version_tv)).setText("V" + AppUtils.getAppVersionName());
    }
}
