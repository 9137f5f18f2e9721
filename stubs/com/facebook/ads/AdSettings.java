// Stand-in for Facebook Audience Network's AdSettings: only what this app calls. Not the real SDK.
package com.facebook.ads;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdSettings {
    static final Set<String> testDevices = new LinkedHashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        if (testDevices.add(deviceIdHash)) {
            Log.i(InterstitialAd.TAG, "Test device added: " + deviceIdHash);
        }
    }
}
