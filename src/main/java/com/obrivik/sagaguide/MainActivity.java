/*
 * Serves as the guide's home screen. onCreate starts the StartApp SDK, fills in the intro text and
 * requests an interstitial, and three click handlers open the guide's sections with a
 * right-to-left slide. showAd checks the shared "rta" preference, which the rating dialog in Page
 * sets, before loading anything. A Facebook interstitial is shown as soon as it loads, and a
 * StartApp ad is shown instead when loading fails. The fbInterstitial field holds the current ad:
 * showAd replaces it, and onDestroy releases it. Pressing back requests another ad and then asks
 * for confirmation before the activity finishes.
 */
package com.obrivik.sagaguide;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity extends AppCompatActivity {
    /**
     * Current Facebook interstitial. It stays null until a showAd call gets past the "rta" check,
     * so it stays null for users who have turned ads off.
     */
    InterstitialAd fbInterstitial;

    @Override
    protected void onCreate(Bundle savedstate) {
        super.onCreate(savedstate);
        // The SDK is set up before anything else, so disableSplash and any StartApp fallback from
        // showAd act on an initialised SDK.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        
        setContentView(R.layout.activity_main);
        TextView textView = findViewById(R.id.info);

        textView.setText("Starting the Game\n" +
                "When you start the game you will be asked to select a name for your character before continuing.\n Only a first name is required as this is what other characters will generally refer to you as over the course of the game.");

        // Turns off StartApp's own splash ad; the ad at launch comes only through showAd below.
        StartAppAd.disableSplash();
        showAd();
    }
    private void showAd(){
        // This is the default shared-preferences store, the same one Page writes the "rta" and
        // "asked" flags to.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Ads stay off once the user has agreed to rate the app
        if(prefs.getBoolean("rta", false))
            return;
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Each call destroys the ad object in the field and replaces it with a new one, so a back
        // press after onCreate loads a fresh interstitial.
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        // The ad is built with the application context and the placement id taken from
        // R.string.fbid.
        fbInterstitial = new InterstitialAd(getBaseContext(), getString(R.string.fbid));
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // If the Facebook request fails, StartApp's interstitial is shown on this activity
                // instead.
                StartAppAd.showAd(MainActivity.this);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown from onAdLoaded, so it appears as soon as loading ends, whatever
                // the user is doing at that moment; any exception from show is caught and dropped,
                // and the screen simply carries on without the ad.
                try {
                    if (fbInterstitial != null) {
                        fbInterstitial.show();
                    }
                }catch (Exception e){}
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // The load runs asynchronously, so this returns at once and the listener above decides
        // what is shown.
        fbInterstitial.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad held in the field when the activity is torn down; it is null if ads were
        // off for every showAd call.
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        super.onDestroy();
    }

    /**
     * Opens Page, the player-name step that begins the walkthrough, with the new screen sliding in
     * from the right.
     */
    public void openActivity2(View view){
        Intent intent = new Intent(this, Page.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Opens the tips and tricks section with the same slide animation.
     */
    public void opentrickandtips (View view){
        Intent intent = new Intent(this, tips_tricks1.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
    /**
     * Opens the money-making section with the same slide animation.
     */
    public void openmakemoney (View view){
        Intent intent = new Intent(this, make_money.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
    
    @Override
    public void onBackPressed() {
        // The ad is requested before the dialog is built, so if it loads it can appear on top of
        // the exit dialog.
        showAd();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        // super.onBackPressed is never called, and the dialog is not cancelable, so back alone
        // never leaves: only Yes finishes the activity, and No just dismisses the dialog.
        builder.setMessage("Do you want to Exit")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        MainActivity.this.finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
}
