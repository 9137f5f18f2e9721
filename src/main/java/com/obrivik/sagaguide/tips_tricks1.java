/*
 * Shows the first tips page in two scrolling text boxes and then may show an interstitial ad.
 * onCreate fills the text before calling showAd. showAd passes two gates, a random roll and the
 * "rta" preference, before it creates an ad, starts loading it, and shows it from the listener
 * once loaded. If loading fails, a StartApp ad is shown instead. Click handlers open tips_tricks2
 * or return to MainActivity.
 */
package com.obrivik.sagaguide;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class tips_tricks1 extends AppCompatActivity {

    /**
     * Stays null unless showAd gets past both the random roll and the preference check.
     */
    InterstitialAd fbInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_tricks1);

        TextView info = findViewById(R.id.info);info.setText("If You're Stuck, Sleep\n\nProgression on certain stories will often be locked behind the passing of time. If you can't seem to get the story you're working on moving then try something else for a while and make sure to sleep. \n\nSometimes things may require the passing of a full day or even the weekend to pass. Don't assume the game is broken before letting sufficient time pass to find out. ");
        info.setMovementMethod(new ScrollingMovementMethod());


        TextView info2 = findViewById(R.id.info2);info2.setText("Listen to The Characters \n\nMore often than not the answer to your question may be hidden in the dialogue. If you're stuck on what to do go back and talk to the character again and they may give you a hint of where you should be looking or what you have to do. ");
        info2.setMovementMethod(new ScrollingMovementMethod());

        // Called last, so both text boxes are filled before any ad request starts.
        showAd();
    }

    /**
     * The View parameter lets this serve as a click handler. It opens tips_tricks2, the next tips
     * page, with the slide animation.
     */
    public void opentips_tricks2(View v){
        Intent intent = new Intent(this, tips_tricks2.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Starts MainActivity as a new activity, so this page stays on the back stack underneath it.
     */
    public void back(View view) {

        Intent intent = new Intent(this, MainActivity.class);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }
    /**
     * Creates an ad only when both gates pass. The random roll lets about half of calls through,
     * and the preference check then stops all of them once "rta" is true.
     */
    private void showAd() {
        //display interstitial randomly
        int chance = (int) (Math.random() * 100);
        // Math.random() returns [0,1), so chance is 0..99. Values 50..99 return early,
        // which gives a 50 in 100 chance of an ad. For example, 0.731 gives 73 and no ad, while
        // 0.214 gives 21 and goes on to the preference check.
        if(chance >= 50 ){
            return;
        }

        //check if the user agreed to rate the app
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // A missing key reads as false, so ads stay possible until the key is stored as true.
        boolean agreedToRate = prefs.getBoolean("rta", false);
        if (agreedToRate){
            return;
        }
        // Adds a device hash to the SDK's test-device list before the ad object is created.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Uses the same fbid string resource for the placement id, and a new ad object is made on
        // each call that passes both gates.
        fbInterstitial = new InterstitialAd(getBaseContext(),getString(R.string.fbid));

        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // When the ad fails to load, a StartApp interstitial is shown in its place,
                // attached to this activity.
                StartAppAd.showAd(tips_tricks1.this);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Any exception from show() is caught and dropped, so a failed display leaves the
                // tips page usable.
                try {
                    if (fbInterstitial != null) {
                        fbInterstitial.show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Starts the request. Display happens later in onAdLoaded, not here.
        fbInterstitial.loadAd();
    }
}
