/*
 * Hosts the four main pages in one container under a CommonTabLayout bar and passes EventBus
 * messages on to them. Taps and MainTabChangeEvent both go through showTab, which keeps the
 * visible index in current and creates each page the first time it is shown. A UserInfo login
 * event is posted again as MyLoginEvent. A PermissionNoticeDialogEvent starts a location
 * permission request; through PermissionGen it either records a refusal or takes one AMap fix,
 * saves it to BasePreferences and posts it as LatLng.
 */
package com.lc.whpskjapp;

import android.Manifest;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lc.whpskjapp.base.BaseActivity;
import com.lc.whpskjapp.bean_entity.LatLng;
import com.lc.whpskjapp.bean_entity.UserInfo;
import com.lc.whpskjapp.bean_entity.tab.TabEntity;
import com.lc.whpskjapp.eventbus.MainTabChangeEvent;
import com.lc.whpskjapp.eventbus.MyLoginEvent;
import com.lc.whpskjapp.eventbus.PermissionNoticeDialogEvent;
import com.lc.whpskjapp.fragment.MyFragment;
import com.lc.whpskjapp.fragment.StoreFranchiseFragment;
import com.lc.whpskjapp.fragment_chapter02.CarMallFragment;
import com.lc.whpskjapp.fragment_chapter02.HomeFragment;
import com.lc.whpskjapp.utils.DataList;
import com.lc.whpskjapp.utils.TextUtil;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The home screen after the splash or a login: the four main pages under a bottom tab bar. Each
 * page is added once and then only shown or hidden, so it keeps its state between tabs.
 */
public class MainNavigationActivity extends BaseActivity {

    /**
     * This order fixes each tab's position, with index 0 as the home page. createFragment and the
     * DataList icon arrays are read with the same index, so they must follow it and have at least
     * as many entries.
     */
    private final int[] titleIds = {R.string.app_name, R.string.automotive_supplies_mall, R.string.store_franchise, R.string.person_center};
    /**
     * Same length as titleIds; an entry stays null until its tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[titleIds.length];
    private CommonTabLayout tabLayout;
    /**
     * -1 means no tab is shown yet, so the first showTab(0) is not skipped and hides nothing.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_navigation);
        tabLayout = findViewById(R.id.main_tab_layout);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (int i = 0; i < titleIds.length; i++) {
            tabs.add(new TabEntity(getString(titleIds[i]), DataList.mIconSelectIds[i], DataList.mIconUnselectIds[i]));
        }
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            // A tap on the tab that is already shown does nothing.
            @Override
            public void onTabReselect(int position) {
            }
        });
        // With current at -1, this creates HomeFragment and adds it.
        showTab(0);
    }

    /** The page of a tab; null where it has none yet. */
    protected Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new CarMallFragment();
            case 2:
                return new StoreFranchiseFragment();
            case 3:
                return new MyFragment();
        }
        return null;
    }

    private void showTab(int position) {
        // Returning early keeps a repeated tap or event from running the transaction again.
        if (position == current) {
            return;
        }
        // Moves the bar's highlight, which is needed when the change comes from MainTabChangeEvent
        // rather than from a tap.
        tabLayout.setCurrentTab(position);
        TextUtil.updateTabView(this, tabLayout, position);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hides the page being left; on the first call current is -1 and nothing is hidden.
        if (current >= 0 && fragments[current] != null) {
            ft.hide(fragments[current]);
        }
        if (fragments[position] == null) {
            fragments[position] = createFragment(position);
            if (fragments[position] != null) {
                // Added hidden and then shown, so a page hears onHiddenChanged(false) each time.
                ft.add(R.id.main_fragment_container, fragments[position]).hide(fragments[position]);
                ft.commitNow();
                // The old page's hide went out with the commit above, so the new transaction only
                // has to carry the show.
                ft = getSupportFragmentManager().beginTransaction();
            }
        }
        if (fragments[position] != null) {
            ft.show(fragments[position]);
        }
        // commitNow runs at once, so the page is visible before current moves to position.
        ft.commitNow();
        current = position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainTabChangeEvent event) {
        // tab_pos goes straight to showTab, so it must be 0 to 3: the bar and the fragments array
        // are indexed with it directly.
        showTab(event.tab_pos);
    }

    /** The pages refresh on MyLoginEvent after a login. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo userInfo) {
        // Any other state is ignored.
        if (userInfo.state == UserInfo.LOGIN_SUCCESS) {
            EventBus.getDefault().post(new MyLoginEvent(MyLoginEvent.LOGIN_SUCCESS));
        }
    }

    /** The home tab's location notice: ask for location, then take one fix for the city. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PermissionNoticeDialogEvent event) {
        // Fine and coarse location are asked for in one request; PermissionGen then calls
        // startLocation if they are granted and refuseLocation if not.
        PermissionGen.with(this).addRequestCode(LOCATION_CODE)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).request();
    }

    private static final int LOCATION_CODE = 120;

    @PermissionSuccess(requestCode = LOCATION_CODE)
    public void startLocation() {
        // Clears an earlier refusal, so isRefuseLocation reports the new grant.
        MyApplication.basePreferences.saveRefuseLocation(false);
        try {
            AMapLocationClient client = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Asks for a single fix; the client is still stopped and destroyed in onLocation.
            option.setOnceLocation(true);
            client.setLocationOption(option);
            // The client is passed along so that the callback can release it.
            client.setLocationListener(location -> onLocation(client, location));
            client.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @PermissionFail(requestCode = LOCATION_CODE)
    public void refuseLocation() {
        MyApplication.basePreferences.saveRefuseLocation(true);
    }

    /** A fix is saved and goes to the home tab as LatLng(city, city code). */
    private void onLocation(AMapLocationClient client, AMapLocation location) {
        // The client is released before the error check, so a failed fix frees it too.
        client.stopLocation();
        client.onDestroy();
        // A nonzero error code means there is no usable fix, so nothing is saved or posted.
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        // Saved as strings, e.g. 30.5 becomes "30.5", to match the String readers in
        // BasePreferences.
        MyApplication.basePreferences.saveLat(String.valueOf(location.getLatitude()));
        MyApplication.basePreferences.saveLng(String.valueOf(location.getLongitude()));
        EventBus.getDefault().post(new LatLng(location.getCity(), location.getCityCode()));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionGen, which calls the annotated method for LOCATION_CODE.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
