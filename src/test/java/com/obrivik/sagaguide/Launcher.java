/*
 * Plays the phone for the app under Robolectric: opens the launcher activity, then for each
 * comma-separated word of the "taps" property taps the matching button, or sends "back", and
 * prints the screen. Screens live as activity controllers on a stack, tasks, with the current one
 * on top. open pushes a screen and pauses and stops the one it covers. After each tap, settle
 * opens what the tap started, pops finished screens and resumes the one beneath. GuideTest also
 * uses find to press buttons by label.
 */
package com.obrivik.sagaguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Plays the phone's part, not a test: starts the launcher activity that the manifest names, then
 * taps each word of -Dtaps in turn and prints the screen after each. Run by the README's start
 * command, for example: mvn -q test -Dtest=Launcher -Dtaps="Walkthrough,Next,back".
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Top of the deque is the visible screen; push, peek and pop all work at the front.
     */
    private final Deque<ActivityController<? extends Activity>> tasks = new ArrayDeque<>();
    /**
     * How many toasts have been printed so far, so settle prints only a new one.
     */
    private int toasts;

    @Test
    public void run() throws Exception {
        // What the ad SDK stand-ins log, and none of the framework's own lines.
        ShadowLog.stream = new PrintStream(System.out, true) {
            @Override
            public void println(String line) {
                if (line.contains("/AudienceNetwork: ") || line.contains("/StartApp: ")) {
                    super.println(line);
                }
            }
        };
        // The package manager resolves the launcher activity that the manifest declares.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        print();
        // An unset property splits into one empty word, which is skipped.
        for (String word : System.getProperty("taps", "").split(",")) {
            word = word.trim();
            if (word.isEmpty()) {
                continue;
            }
            System.out.println("\n> " + word);
            // Once the last screen has finished, later words are reported but not acted on.
            if (tasks.isEmpty()) {
                System.out.println("Nothing to tap: the app is finished.");
                continue;
            }
            tap(word);
            settle();
            print();
        }
    }

    /** Does what a finger does with this word on the current screen. */
    private void tap(String word) {
        // A showing dialog takes every tap, as it covers the screen.
        Dialog dialog = showingDialog();
        Activity activity = tasks.peek().get();
        if (word.equals("back")) {
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                activity.onBackPressed();
            }
            return;
        }
        // With a dialog showing, only the dialog's views are searched, so buttons beneath it
        // cannot be pressed.
        View screen = dialog != null ? dialog.getWindow().getDecorView()
                : activity.findViewById(android.R.id.content);
        Button button = find(screen, word);
        if (button == null) {
            System.out.println("No button \"" + word + "\" on this screen.");
        } else {
            button.performClick();
        }
    }

    /** Starts what the tap started and closes what it finished, as the phone would. */
    private void settle() throws Exception {
        // Runs posted work first, so starts and finishes made from callbacks are seen below.
        idle();
        Intent intent;
        // Drains every intent started since the last settle, in order. Only explicit intents for
        // this package open a screen; others, such as a store link, are printed.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null
                    && app.getPackageName().equals(intent.getComponent().getPackageName())) {
                open(intent);
            } else {
                System.out.println("Opens outside the app: " + intent.getAction() + " "
                        + intent.getData());
            }
        }
        // Finished screens are popped from the top. The order (pause the finished one, restart and
        // resume the one below, then stop and destroy the finished one) follows a return on a
        // phone.
        while (!tasks.isEmpty() && tasks.peek().get().isFinishing()) {
            ActivityController<? extends Activity> finished = tasks.pop();
            finished.pause();
            if (!tasks.isEmpty()) {
                tasks.peek().restart().resume();
            }
            finished.stop().destroy();
            idle();
            if (tasks.isEmpty()) {
                System.out.println("The app is finished.");
            }
        }
        // The toast count is cumulative, so a rise since the last settle means a toast was shown.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Starts the activity from this very intent; the one it covers is paused and stopped. */
    private void open(Intent intent) throws Exception {
        // Needs an explicit component; the launch intent and the intents passed on by settle both
        // carry one.
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> covered = tasks.peek();
        if (covered != null) {
            covered.pause();
        }
        ActivityController<? extends Activity> started = Robolectric.buildActivity(activity, intent);
        // Only the first screen is the task root; this is set before setup so the activity sees it
        // from onCreate.
        shadowOf(started.get()).setIsTaskRoot(covered == null);
        tasks.push(started.setup());
        idle();
        // The covered screen is stopped only after the new one is up, as on a phone.
        if (covered != null) {
            covered.stop();
        }
    }

    private void print() {
        if (tasks.isEmpty()) {
            return;
        }
        Activity activity = tasks.peek().get();
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle()
                + ")");
        print(activity.findViewById(android.R.id.content), true);
        Dialog dialog = showingDialog();
        if (dialog != null) {
            // A missing title or message view prints as an empty line.
            TextView title = dialog.findViewById(R.id.alertTitle);
            TextView message = dialog.findViewById(android.R.id.message);
            System.out.println("== Dialog: " + (title == null ? "" : title.getText()));
            System.out.println(message == null ? "" : message.getText());
            // Only the dialog's buttons are listed here, since its title and message were already
            // printed.
            print(dialog.getWindow().getDecorView(), false);
            System.out.println();
        }
    }

    /** Prints each button's word, and with texts, each text between them. */
    private static void print(View view, boolean texts) {
        // An invisible view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button is tested before TextView because every Button is also a TextView.
        if (view instanceof Button) {
            System.out.println("[" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView) {
            if (texts) {
                System.out.println(((TextView) view).getText());
                System.out.println();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), texts);
            }
        }
    }

    /** The visible button with this word in the view's tree, or null. */
    static Button find(View view, String word) {
        if (view instanceof Button && word.contentEquals(((Button) view).getText())) {
            // A hidden match gives null for this branch, so the search goes on among its siblings.
            // The first visible match in depth-first order wins.
            return view.getVisibility() == View.VISIBLE ? (Button) view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = find(group.getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Dialog showingDialog() {
        // Only the most recently created dialog is checked; an older one that is still showing is
        // not reported.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
