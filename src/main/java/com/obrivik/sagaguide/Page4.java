/*
 * Shows the first-day setup text and, unless the "rta" preference is set, requests an interstitial
 * each time the activity is created. The Facebook ad is shown as soon as it loads, and a StartApp
 * ad is shown when loading fails. onDestroy releases whatever ad the field holds. openActivity6
 * and back move to Page5 and Page3.
 */
package com.obrivik.sagaguide;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class Page4 extends AppCompatActivity {
    private ImageButton button;
    /**
     * Set only by showAd, so it stays null when "rta" is true.
     */
    InterstitialAd fbInterstitial;


    @Override
    protected void onCreate(Bundle savedstate) {
        super.onCreate(savedstate);
        setContentView(R.layout.activity_page4);
        // The ad is requested before the text is filled in. Because the load is asynchronous,
        // setting the text is not held up by it.
        showAd();
        TextView textView = findViewById(R.id.info);

        textView.setText("Today is your first day back at college after taking some time off to deal with your father's death and you have resolved to make enough money for your next semester's tuition, find out what happened to your father, and find a date for the Sorority Ball. \n" +
                "\n" +
                "\"You'll then wake up and get ready for your first day back where control is granted to the player to start exploring the world. \n");
        textView.setMovementMethod(new ScrollingMovementMethod());
    }
    public void openActivity6(View view){
        final Intent intent = new Intent(this, Page5.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
    public void back(View view){
        Intent intent = new Intent(this, Page3.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
    private void showAd(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // A user who accepted the rating offer in Page never gets past this point, so no ad object
        // is created.
        if(prefs.getBoolean("rta", false))
            return;
        // showAd is called only from onCreate, so this assignment happens at most once per
        // instance.
        fbInterstitial = new InterstitialAd(getBaseContext(), getString(R.string.fbid));
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // A failed Facebook load falls back to a StartApp interstitial on this page.
                StartAppAd.showAd(Page4.this);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad the moment it finishes loading; an exception from show is caught
                // and ignored, and the page stays as it is.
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
        fbInterstitial.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where "rta" skipped ad creation.
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        super.onDestroy();
    }
}
