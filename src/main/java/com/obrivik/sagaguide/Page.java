/*
 * Shows the player-name step, moves the user forward to Page2 and sometimes offers a rating dialog
 * first. openActivity3 rolls a number from 0 to 99 and reads the "asked" preference. It then
 * either opens the next page or shows the dialog, and in both cases it sets "asked" to true
 * afterwards. Choosing OK writes "rta", which MainActivity, Page4 and Page6 check before loading
 * any ad, and then opens the app's store listing. back returns to a new MainActivity.
 */
package com.obrivik.sagaguide;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class Page extends AppCompatActivity {
    private ImageButton button;

    @Override
    protected void onCreate(Bundle savedstate) {
        super.onCreate(savedstate);
        setContentView(R.layout.activity_page);
        TextView textView = findViewById(R.id.info);

        textView.setText("Set You Player Name");
        // Lets the text scroll inside the TextView when it is longer than the view.
        textView.setMovementMethod(new ScrollingMovementMethod());
    }
    public void openActivity3(View view){
        // Math.random returns a value in [0,1), so chance ranges from 0 to 99. For example, a roll
        // of 40 goes straight to Page2, while a roll of 80 with "asked" still false shows the
        // dialog.
        int chance = (int) (Math.random() * 100);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The rating offer is shown at most once, with a 23% chance
        if(chance<77|| prefs.getBoolean("asked", false)) {
            Intent intent = new Intent(this, Page2.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else{
            // When the dialog is shown, no navigation happens and the user stays here. The next
            // tap always navigates, because "asked" is already true by then.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.MyDialogTheme);
            dialog.setTitle("Your Lucky Day!");
            dialog.setMessage("Like this app?? You can remove All Ads Now forever just by rating us 4 or 5 stars (Natural Rate Only)");
            dialog.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // commit writes the flag synchronously, so "rta" is stored before the
                            // store app takes the foreground.
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("rta", true);
                            editor.commit();
                            Toast.makeText(getBaseContext(), "Thank you for your support",
                                    Toast.LENGTH_LONG).show();
                            // The market scheme targets the store app. If nothing handles it, the
                            // ActivityNotFoundException branch opens the same listing over http in
                            // whatever app handles web links.
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            Intent i = new Intent(Intent.ACTION_VIEW, uri);
                            // These flags open the store in its own document task and keep it out
                            // of the history once the user leaves it.
                            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            try {
                                startActivity(i);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                        "http://play.google.com/store/apps/details?id=" + getPackageName())));
                            }

                        }
                    }
            );
            dialog.setNegativeButton("No thanks",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Do nothing.
                        }
                    }
            );
            dialog.show();

        }
        // This runs after both branches, so "asked" is set on the first tap and the dialog can
        // never appear again.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("asked", true);
        editor.commit();
    }
    public void back(View view){
        // Starts a new MainActivity instead of finishing this one, so MainActivity's onCreate runs
        // again, including its ad request.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }
}
