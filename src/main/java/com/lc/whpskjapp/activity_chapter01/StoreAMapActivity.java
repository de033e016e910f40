/*
 * Shows one store from four string extras set by launchActivity: the title in the bar and in the
 * marker text, the address below it, and a navigation link. Each extra passes through
 * TextUtil.replaceEmpty2 before use. A tap on navigation_tv passes the title and the coordinates,
 * still as strings, to MapNavigationUtil.startNavigation.
 */
package com.lc.whpskjapp.activity_chapter01;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.base.BaseActivity;
import com.lc.whpskjapp.utils.MapNavigationUtil;
import com.lc.whpskjapp.utils.TextUtil;

/**
 * One store on the map: its name, address and place, and the way there through a map app. The
 * map itself draws only on a device; here a plain view marks the store's place.
 */
public class StoreAMapActivity extends BaseActivity {

    /**
     * Kept in fields so the click listener can read them after onCreate.
     */
    private String latitude = "";
    private String longitude = "";
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_amap);
        latitude = TextUtil.replaceEmpty2(getIntent().getStringExtra("latitude"));
        longitude = TextUtil.replaceEmpty2(getIntent().getStringExtra("longitude"));
        title = TextUtil.replaceEmpty2(getIntent().getStringExtra("title"));
        setTitleName(title);
        ((TextView) findViewById(R.id.map_marker_tv)).setText(title + "\n" + latitude + ", " + longitude);
        ((TextView) findViewById(R.id.address_tv)).setText(TextUtil.replaceEmpty2(getIntent().getStringExtra("address")));
        findViewById(R.id.navigation_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coordinates go on exactly as they were received, without parsing.
                MapNavigationUtil.startNavigation(context, title, latitude, longitude);
            }
        });
    }

    /**
     * All four values are strings; latitude and longitude stay text, e.g. "30.59" and "114.30".
     */
    public static void launchActivity(Context context, String latitude, String longitude, String address, String title) {
        context.startActivity(new Intent(context, StoreAMapActivity.class)
                .putExtra("latitude", latitude)
                .putExtra("longitude", longitude)
                .putExtra("address", address)
                .putExtra("title", title));
    }
}
