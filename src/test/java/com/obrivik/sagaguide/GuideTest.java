/*
 * Drives the app's activities under Robolectric the way a user taps them, and checks texts,
 * navigation, the rating offer and ad behaviour. Tests create screens with start or follow and
 * press buttons found by their label through Launcher.find. After each step they idle the main
 * looper, so posted work such as an ad load callback has run before anything is asserted. Ads are
 * counted from log lines under the tags "AudienceNetwork" and "StartApp" that contain " shown".
 * The offer's state is read from the default shared preferences, under "asked" and "rta".
 */
package com.obrivik.sagaguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The jobs of shared/jobs.md, run through the activities as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same default preferences the app reads; tests clear or set "asked" and "rta" here to
     * choose which case the app meets.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void startScreenShowsItsTextSetsUpStartAppAndShowsAnInterstitial() {
        Activity main = start(MainActivity.class);
        // texts returns only visible non-button text views in layout order, so index 0 is the
        // first passage on the screen.
        assertTrue(texts(main).get(0).startsWith("Starting the Game\n"));
        // The exact list pins both the messages and their order: the SDK is initialised, then the
        // splash ad is turned off, during start-up.
        assertEquals(List.of("SDK initialised with app id YOUR_STARTAPP_APP_ID",
                "Splash ad disabled"), logs("StartApp"));
        // Exactly one interstitial has been shown, so the load posted during start completed while
        // idling and was shown for the placement id in R.string.fbid.
        assertEquals(List.of("Interstitial shown: " + main.getString(R.string.fbid)),
                shown("AudienceNetwork"));
    }

    @Test
    public void menuButtonsOpenTheirPagesWithTheSlide() {
        Activity main = start(MainActivity.class);
        String[] words = {"Walkthrough", "Tips and Tricks", "Make Money"};
        Class<?>[] pages = {Page.class, tips_tricks1.class, make_money.class};
        // All three taps are made on the same start screen, because follow consumes each started
        // intent and leaves main running.
        for (int i = 0; i < words.length; i++) {
            follow(main, words[i], pages[i]);
            // The shadow records the last overridePendingTransition call, so these asserts check
            // the slide of the tap just made.
            assertEquals(R.anim.slide_in_right,
                    shadowOf(main).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.slide_out_left,
                    shadowOf(main).getPendingTransitionExitAnimationResourceId());
        }
    }

    @Test
    public void backOnTheStartScreenRequestsAnAdAndAsksBeforeExiting() {
        Activity main = start(MainActivity.class);
        main.onBackPressed();
        idle();
        // Two shows: the one from start-up plus one triggered by the back press.
        assertEquals(2, shown("AudienceNetwork").size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog).contains(main.getString(R.string.app_name)));
        assertTrue(texts(dialog).contains("Do you want to Exit"));
        assertNotNull(((android.widget.ImageView) dialog.findViewById(android.R.id.icon))
                .getDrawable());
        // Back on the dialog leaves it showing, so only its buttons can close it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // "No" only dismisses the dialog; the activity is not finishing.
        click(dialog.getWindow().getDecorView(), "No");
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // A second back builds a fresh dialog, and "Yes" on it finishes the start screen.
        main.onBackPressed();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        assertTrue(main.isFinishing());
    }

    @Test
    public void walkthroughGoesForwardPageByPageAndBackWhereEachPageSays() {
        Class<?>[] pages = {Page.class, Page2.class, Page3.class, Page4.class, Page5.class,
                Page6.class, Page7.class, Page8.class, Page9.class, Page10.class};
        Class<?>[] backs = {MainActivity.class, Page.class, Page2.class, Page3.class, Page4.class,
                Page5.class, Page6.class, Page7.class, MainActivity.class};
        // The expected count of visible passages per page, in the same order as pages; for example
        // Page7 has 2 and Page10 has 8.
        int[] passages = {1, 1, 1, 1, 1, 1, 2, 3, 3, 8};
        Activity page = follow(start(MainActivity.class), "Walkthrough", Page.class);
        for (int i = 0; i < pages.length; i++) {
            assertEquals(pages[i], page.getClass());
            List<TextView> views = views(page.findViewById(android.R.id.content));
            assertEquals(passages[i], views.size());
            for (TextView view : views) {
                assertFalse(view.getText().toString().isEmpty());
                // A literal backslash would mean an escape in the text reached the screen
                // unresolved.
                assertFalse(view.getText().toString().contains("\\"));
                assertNotNull(view.getMovementMethod());
            }
            // Page10 is last: only its "Main Menu" button is followed, back to the start screen.
            if (i == pages.length - 1) {
                follow(page, "Main Menu", MainActivity.class);
                return;
            }
            // Back is followed but page keeps pointing at the same activity, so Next is then
            // pressed on it. For example, backs[0] is MainActivity for Page and backs[8] is
            // MainActivity for Page9.
            follow(page, "Back", backs[i]);
            if (i == 0) {
                // Only Page rolls the rating offer. This press either shows the offer and
                // dismisses it, or opens Page2 and drops that intent, so the follow below sees
                // only its own start.
                declineOfferIfShown(page);
            }
            page = follow(page, "Next", pages[i + 1]);
        }
    }

    @Test
    public void ratingOfferComesOnceAndNoThanksStaysOnThePage() {
        Activity page = start(Page.class);
        Dialog offer = offer(page);
        assertTrue(texts(offer).contains("Your Lucky Day!"));
        click(offer.getWindow().getDecorView(), "No thanks");
        assertFalse(offer.isShowing());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
        // Declining does not set "rta".
        assertFalse(prefs.getBoolean("rta", false));
        // "asked" is already set, so 30 more presses each open Page2 with no second offer.
        for (int i = 0; i < 30; i++) {
            follow(page, "Next", Page2.class);
        }
    }

    @Test
    public void okOnTheOfferStopsAdsThanksAndOpensTheStoreListing() {
        Activity page = start(Page.class);
        click(offer(page).getWindow().getDecorView(), "OK");
        // OK sets "rta", which other tests show stops every ad.
        assertTrue(prefs.getBoolean("rta", false));
        assertEquals("Thank you for your support", ShadowToast.getTextOfLatestToast());
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.obrivik.sagaguide"), store.getData());
    }

    @Test
    public void okOpensTheWebListingWhenNoStoreAppAnswers() {
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.obrivik.sagaguide");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the http listing resolves, to a made-up browser. With activity checking on,
        // starting the market URI finds no activity, and the page must start the web listing
        // instead.
        shadowOf(app.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(app).checkActivities(true);
        Activity page = start(Page.class);
        click(offer(page).getWindow().getDecorView(), "OK");
        assertEquals(web, shadowOf(page).getNextStartedActivity().getData());
    }

    @Test
    public void page4AndPage8ShowAnAdOnEveryOpeningPage6AndTips1OnAboutHalf() {
        for (Class<? extends Activity> page : List.of(Page4.class, Page8.class)) {
            // Two openings per page, so a page that shows an ad only the first time would fail.
            for (int i = 1; i <= 2; i++) {
                int before = shown("AudienceNetwork").size();
                start(page);
                assertEquals(before + 1, shown("AudienceNetwork").size());
            }
        }
        for (Class<? extends Activity> page : List.of(Page6.class, tips_tricks1.class)) {
            boolean withAd = false;
            boolean withoutAd = false;
            // The loop stops once both outcomes are seen; it fails only if 60 openings all give
            // the same one.
            for (int i = 0; i < 60 && !(withAd && withoutAd); i++) {
                int before = shown("AudienceNetwork").size();
                start(page);
                int ads = shown("AudienceNetwork").size() - before;
                // No single opening may show two interstitials.
                assertTrue(ads <= 1);
                withAd |= ads == 1;
                withoutAd |= ads == 0;
            }
            assertTrue(withAd && withoutAd);
        }
    }

    @Test
    public void onceRtaIsSetNoScreenShowsAnAd() {
        // commit writes synchronously, before any activity reads the flag.
        prefs.edit().putBoolean("rta", true).commit();
        // Also covers the ad path of a back press on the start screen.
        start(MainActivity.class).onBackPressed();
        for (int i = 0; i < 20; i++) {
            for (Class<? extends Activity> page :
                    List.of(Page4.class, Page6.class, Page8.class, tips_tricks1.class)) {
                start(page);
            }
        }
        idle();
        assertEquals(List.of(), shown("AudienceNetwork"));
        // shown drops the init and splash lines, so the empty list means no ad was shown.
        assertEquals(List.of(), shown("StartApp"));
    }

    @Test
    public void aFailedLoadFallsBackToAStartAppAd() {
        ConnectivityManager connectivity =
                (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the interstitial load posts an error instead of a loaded ad,
        // which sends each screen to its fallback.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start(MainActivity.class);
        start(Page4.class);
        start(Page8.class);
        // Page6 and tips_tricks1 fall back only on openings that roll an ad, so both are reopened
        // until each has a fallback ad logged, up to 60 times.
        for (int i = 0; i < 60 && !(over().contains("Page6") && over().contains("tips_tricks1"));
                i++) {
            start(Page6.class);
            start(tips_tricks1.class);
        }
        assertEquals(List.of(), shown("AudienceNetwork"));
        for (String page : List.of("MainActivity", "Page4", "Page8", "Page6", "tips_tricks1")) {
            assertTrue(page, over().contains(page));
        }
    }

    /** The screens that StartApp ads were shown over. */
    private static List<String> over() {
        List<String> over = new ArrayList<>();
        for (String ad : shown("StartApp")) {
            // The screen name is the last word of the message; for example "… shown over Page6"
            // gives "Page6".
            over.add(ad.substring(ad.lastIndexOf(' ') + 1));
        }
        return over;
    }

    @Test
    public void tipsPagesLeadOnAndBackToTheStartScreen() {
        Activity tips = follow(start(MainActivity.class), "Tips and Tricks", tips_tricks1.class);
        // tips_tricks1 has two visible passages.
        assertEquals(2, texts(tips).size());
        assertTrue(texts(tips).get(0).startsWith("If You're Stuck, Sleep"));
        // Back is followed while tips stays the current page, so the Next below is pressed on
        // tips_tricks1.
        follow(tips, "Back", MainActivity.class);
        Activity tips2 = follow(tips, "Next", tips_tricks2.class);
        assertEquals(3, texts(tips2).size());
        follow(tips2, "Back", MainActivity.class);
    }

    @Test
    public void moneyPagesLeadOnAndBackToTheStartScreen() {
        Activity money = follow(start(MainActivity.class), "Make Money", make_money.class);
        assertTrue(texts(money).get(0).startsWith("Dianne's Garden"));
        follow(money, "Back", MainActivity.class);
        Activity money2 = follow(money, "Next", make_money_two.class);
        // The second money page has four visible passages, starting with "Pizza Delivery".
        assertEquals(4, texts(money2).size());
        assertTrue(texts(money2).get(0).startsWith("Pizza Delivery"));
        follow(money2, "Back", MainActivity.class);
    }

    /** Presses next on a fresh install until the one roll shows the offer. */
    private Dialog offer(Activity page) {
        for (int i = 0; i < 200; i++) {
            // Each try clears the preferences, so every press counts as the first press and rolls
            // again.
            prefs.edit().clear().commit();
            click(page.getWindow().getDecorView(), "Next");
            // "asked" is set by every first press, whether or not the offer appears.
            assertTrue(prefs.getBoolean("asked", false));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                // While the offer shows, the press has not started Page2.
                assertNull(shadowOf(page).getNextStartedActivity());
                return dialog;
            }
            // Without the offer, the press opened Page2; reading the intent here consumes it
            // before the next try.
            assertEquals(Page2.class.getName(),
                    shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
        throw new AssertionError("no offer in 200 first presses");
    }

    private void declineOfferIfShown(Activity page) {
        click(page.getWindow().getDecorView(), "Next");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            click(dialog.getWindow().getDecorView(), "No thanks");
        } else {
            // Consumes the Page2 intent this press started, so the caller's next follow reads only
            // its own.
            shadowOf(page).getNextStartedActivity();
        }
    }

    private static <T extends Activity> T start(Class<T> activity) {
        // setup takes the activity through create, start and resume, and idle then runs what those
        // posted, such as an ad load.
        T started = Robolectric.buildActivity(activity).setup().get();
        idle();
        return started;
    }

    /** Taps the button with this word and starts the activity that it opens. */
    private static Activity follow(Activity from, String word, Class<?> expected) {
        click(from.getWindow().getDecorView(), word);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The next activity is built from the very intent that was started, so its extras reach
        // it.
        Activity next = Robolectric.buildActivity(expected.asSubclass(Activity.class), intent)
                .setup().get();
        idle();
        return next;
    }

    private static void click(View root, String word) {
        Button button = Launcher.find(root, word);
        assertNotNull("no button " + word, button);
        // performClick returns true only when a click listener is set, so an inert button fails
        // here.
        assertTrue(button.performClick());
        idle();
    }

    private static List<String> texts(Activity activity) {
        return texts(activity.findViewById(android.R.id.content));
    }

    private static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(root)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /** The visible text views in the tree, buttons left out. */
    private static List<TextView> views(View view) {
        List<TextView> views = new ArrayList<>();
        // Button extends TextView, so buttons are excluded explicitly.
        if (view instanceof TextView && !(view instanceof Button)
                && view.getVisibility() == View.VISIBLE) {
            views.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.addAll(views(group.getChildAt(i)));
            }
        }
        return views;
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> shown(String tag) {
        List<String> shown = new ArrayList<>();
        for (String message : logs(tag)) {
            // Keeps only display lines, leaving out request, failure, destroy and SDK set-up
            // messages.
            if (message.contains(" shown")) {
                shown.add(message);
            }
        }
        return shown;
    }

    private static void idle() {
        // Runs every task queued on the main looper now, including ad callbacks posted during a
        // load.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
