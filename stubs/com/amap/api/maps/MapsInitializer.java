// Stand-in for AMap 3D map's MapsInitializer (served com.amap.api:3dmap stops at 8.0.0, which lacks the privacy calls, and carries native libraries): keeps the privacy flags the app sets.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
