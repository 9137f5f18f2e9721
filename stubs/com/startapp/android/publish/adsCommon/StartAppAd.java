// Stand-in for StartApp's StartAppAd: only what this app calls. Not the real SDK: a shown ad is
// logged under the tag "StartApp".
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    static final String TAG = "StartApp";

    public static void disableSplash() {
        Log.i(TAG, "Splash ad disabled");
    }

    public static void showAd(Context context) {
        Log.i(TAG, "Ad for app " + StartAppSDK.appId + " shown over "
                + context.getClass().getSimpleName());
    }
}
