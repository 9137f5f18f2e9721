// Stand-in for StartApp's StartAppSDK: only what this app calls. Not the real SDK.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    static String appId;

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId;
        Log.i(StartAppAd.TAG, "SDK initialised with app id " + appId);
    }
}
