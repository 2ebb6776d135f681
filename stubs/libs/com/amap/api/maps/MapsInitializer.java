// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap; the served 8.0.0 lacks the privacy API the app calls).
// A map is a renderer: this stand-in draws no map, keeps what the code adds, and reports the map loaded.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    /** Where the SDK keeps its offline data. */
    public static String sdcardDir = "";

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    /** Records that the privacy terms, which name the map SDK, were shown. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
