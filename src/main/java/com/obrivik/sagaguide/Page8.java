/*
 * Shows one walkthrough page in three scrolling text boxes and may also show a full-screen ad.
 * onCreate sets the layout, starts the ad request through showAd, and then fills in the text. The
 * ad loads in the background and shows itself from the listener's onAdLoaded. If loading fails,
 * the listener shows a StartApp ad instead. The interstitial is kept in a field so that onDestroy
 * can release it, and the two click handlers move to the next or previous page with a slide
 * animation.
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

public class Page8 extends AppCompatActivity {

    private ImageButton button;

    /**
     * Holds the interstitial made by showAd. It stays null when showAd returns early, which is why
     * onAdLoaded and onDestroy check it for null before using it.
     */
    InterstitialAd fbInterstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page8);
        // The ad request is started before the text is set, but nothing appears here: the ad is
        // shown later from onAdLoaded once it has loaded.
        showAd();

        // Each text box gets a ScrollingMovementMethod so that text longer than the box's height
        // can be scrolled inside the box itself.
        TextView info = findViewById(R.id.info);info.setText("Out the front of the school building, you'll meet Mia who confesses she needs a study partner and invites you over her house (and unlock it as a location on your map) any time you like to study.\n\nNext, inside the school, you'll have a heated encounter with Roxxy and Dexter who look like the Jocks and bullies of this school unlocking Roxxy's home The Trailer and the Basketball court new locations.\n\n Principal Smith will then come over to scold you for standing around in the hallway and insist that you come to her office to talk about your failing grades.\n\nGo up the stairs by clicking on the doorway with the stair icon to your right and then up again by clicking on the stairs. Then choose the door labeled Principal to talk to Principal Smith. ");
        info.setMovementMethod(new ScrollingMovementMethod());


        TextView info2 = findViewById(R.id.info2);info2.setText("Go back into the hallway and down the stairs and select your locker from the left hand side of the screen. Annie will open your locker with a 'master key' which opens every lock in the school (which you make special note of) so you can get your things.\n\n\nIn your locker is a to-do list with names and checkboxes on it, your report card, and a trading card. You can take the trading card and add it to your backpack. ");
        info2.setMovementMethod(new ScrollingMovementMethod());

        TextView info3 = findViewById(R.id.info3);info3.setText("Once you're done head to the boy's locker room by selecting the door with the toilet icon over it. ");
        info3.setMovementMethod(new ScrollingMovementMethod());

    }



    /**
     * Does no ad work at all when the "rta" preference is true. A missing key reads as false, so
     * ads are requested until that key is stored as true.
     */
    private void showAd() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        boolean agreedToRate = prefs.getBoolean("rta", false);
        if (agreedToRate){
            return;
        }


        // The placement id comes from the fbid string resource, and a new ad object is created
        // each time onCreate runs.
        fbInterstitial = new InterstitialAd(getBaseContext(),getString(R.string.fbid));


        // Only onError and onAdLoaded act. The other callbacks are left empty.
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
                StartAppAd.showAd(Page8.this);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Any exception from show() is caught and dropped, so a failed display leaves the
                // page working with no ad.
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
        // Starts the request. Its result arrives through the listener set above.
        fbInterstitial.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad object only if showAd made one. It stays null when the "rta" check
        // returned early.
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        super.onDestroy();
    }



    /**
     * The View parameter lets this serve as a click handler. It opens Page9 and slides it in from
     * the right.
     */
    public void openActivity10(View view) {

        Intent intent = new Intent(this, Page9.class);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }


    /**
     * Starts Page7 as a new activity instead of finishing this one, so each press adds another
     * entry to the back stack.
     */
    public void back(View view) {

        Intent intent = new Intent(this, Page7.class);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }
}
