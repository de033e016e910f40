// Stand-in, under Robolectric, for the served AMap location client (com.amap.api:location 6.5.1),
// which here can give no fix: it needs AMap's servers and the phone's radios. Registered for every
// run in robolectric.properties (the package is instrumented there). startLocation reports, on the
// main thread, the fix that the start or a test set with setFix; with none set it reports nothing.
package com.lc.whpskjapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {

    private static AMapLocation fix;
    private AMapLocationListener listener;

    /** The place every location client reports from now on. */
    public static void setFix(double latitude, double longitude, String address) {
        fix = new AMapLocation("stand-in");
        fix.setErrorCode(0);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAddress(address);
    }

    /** The city of the fix set last. */
    public static void setCity(String city, String cityCode) {
        fix.setCity(city);
        fix.setCityCode(cityCode);
    }

    @Resetter
    public static void reset() {
        fix = null;
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void startLocation() {
        final AMapLocation location = fix;
        if (location != null && listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(location));
        }
    }

    @Implementation
    protected void stopLocation() {
    }

    @Implementation
    protected void onDestroy() {
    }
}
