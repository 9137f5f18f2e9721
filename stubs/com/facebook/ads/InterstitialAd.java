// Stand-in for Facebook Audience Network's InterstitialAd: only what this app calls. Not the real
// SDK: no request leaves the device. A load answers on the main thread, with an error when the
// device has no active network connection, and a shown or destroyed ad is logged under the
// tag "AudienceNetwork".
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    static final String TAG = "AudienceNetwork";

    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        Log.i(TAG, "Interstitial requested: " + placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (online) {
                    loaded = true;
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    AdError error = new AdError("Network Error");
                    Log.i(TAG, "Interstitial failed to load: " + placementId + ": " + error);
                    listener.onError(InterstitialAd.this, error);
                }
            }
        });
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Log.i(TAG, "Interstitial shown: " + placementId);
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
        return true;
    }

    /** Drops the listener, so a load still under way reports nothing, and any loaded ad. */
    public void destroy() {
        listener = null;
        loaded = false;
        Log.i(TAG, "Interstitial destroyed: " + placementId);
    }
}
