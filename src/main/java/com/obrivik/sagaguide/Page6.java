/*
 * Shows the step about the first conversations in the house, then calls showAd after the text is
 * set. showAd lets about half of the visits go on, skips users who have set "rta", registers a
 * test device and then loads a Facebook interstitial. That ad is shown when loaded, with a
 * StartApp fallback on error. openActivity8 and back lead to Page7 and Page5.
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
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class Page6 extends AppCompatActivity {
    private ImageButton button;
    /**
     * Stays null when the chance check or the "rta" check returns early, which is why onDestroy
     * checks for null.
     */
    InterstitialAd fbInterstitial;


    @Override
    protected void onCreate(Bundle savedstate) {
        super.onCreate(savedstate);
        setContentView(R.layout.activity_page6);
        TextView textView = findViewById(R.id.info);

        textView.setText("Head through the door to talk to Jenny who appears to be the daughter of the woman who has taken you in. After the conversation, you can change her name to something else or keep her as Jenny.  \n" +
                "\n" +
                "\"There's nothing to do with the two doors on this level so go downstairs and then into the kitchen to talk to your dad's old friend Debbie. \n");
        textView.setMovementMethod(new ScrollingMovementMethod());
        showAd();
    }
    public void openActivity8(View view){
        final Intent intent = new Intent(this, Page7.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
    public void back(View view){
        Intent intent = new Intent(this, Page5.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
    private void showAd(){
        // Only about half of the visits try to show an ad
        int chance = (int) (Math.random() * 100);
        // chance ranges from 0 to 99: values 0 to 49 continue and 50 to 99 return, so 50 of the
        // 100 possible values lead to an ad request.
        if(chance >=50)
            return;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        if(prefs.getBoolean("rta", false))
            return;
        // Registering the device hash before the ad is built means requests from that device get
        // Facebook's test ads.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        fbInterstitial = new InterstitialAd(getBaseContext(), getString(R.string.fbid));
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // A failed load falls back to StartApp's interstitial on this page.
                StartAppAd.showAd(Page6.this);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad as soon as it loads; any exception from show is caught and dropped.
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
        // Releases the ad if one was created during this visit.
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        super.onDestroy();
    }
}
