/*
 * Shows the walkthrough text for the rest of the first school day in eight scrollable TextViews,
 * info through info8. The text is fixed in code, and nothing is read from or written to
 * preferences. backtomain opens a new MainActivity.
 */
package com.obrivik.sagaguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class Page10 extends AppCompatActivity {
    private ImageButton button;

    @Override
    protected void onCreate(Bundle savedstate) {
        super.onCreate(savedstate);
        setContentView(R.layout.activity_page10);
        // Every id from info to info8 has to exist in activity_page10. If one is missing,
        // findViewById returns null and the setText that follows throws a NullPointerException, so
        // onCreate fails.
        TextView textView = findViewById(R.id.info);

        // The first block covers the gym unlock. The blocks are set one after another in the order
        // they appear on screen, each followed by its own scrolling setup.
        textView.setText("Coach Bridget will approach you and get you to try to do pushups which you are not very good at. She will tell you you need to start working out at the gym to get strong enough for a passing grade in her class. This will unlock the Gym as a new location.  ");
        textView.setMovementMethod(new ScrollingMovementMethod());
        TextView textView2 = findViewById(R.id.info2);

        // Covers the swimming pool unlock.
        textView2.setText("An athletic girl called Ronda will come over to talk and you will make a deal with her that if you manage to make the trials she will help you practice and that she'll be at the swimming pool. This adds the Swimming Pool to your locations. ");
        textView2.setMovementMethod(new ScrollingMovementMethod());
        TextView textView3 = findViewById(R.id.info3);

        // Tells the reader how to reach the next class from the school hallway.
        textView3.setText("Go back to the school hallway and click on the door with 'A B C' on it to attend Mis Bissette's class.");
        textView3.setMovementMethod(new ScrollingMovementMethod());
        TextView textView4 = findViewById(R.id.info4);

        // Covers the tutoring offer and the library unlock; the blank lines are part of the string
        // and add spacing at the end of the view.
        textView4.setText("Miss Bisette greats you and asks how you're doing before giving a message to the class explaining she plans to reward the student who showed the most improvement. She offers private tutoring to anyone interested and says to talk to her in her office or tomorrow in class if you're interested.\n" +
                "\n\n" +
                "The Library location will also unlock. \n" +
                "\n");
        textView4.setMovementMethod(new ScrollingMovementMethod());
        TextView textView5 = findViewById(R.id.info5);

        // Covers the end of school and the park unlock.
        textView5.setText("Control will be returned to you while still in French class but school is over. It's a good idea to talk to the goth girl with blue hair named Eve before you leave to unlock the Park location if you want to hang out with her later.\n");
        textView5.setMovementMethod(new ScrollingMovementMethod());
        TextView textView6 = findViewById(R.id.info6);

        // Covers the scene after leaving school and where computer parts can be bought.
        textView6.setText("Once you leave you'll have a scene with Erik where you recap some of your options for the day and he'll also tell you you can buy new computer parts at the Consum-R mart.");
        textView6.setMovementMethod(new ScrollingMovementMethod());
        TextView textView7 = findViewById(R.id.info7);

        // Lists the locations that unlock at this point and the choices that follow.
        textView7.setText("Diane's House, The Mall, The Beach, The tree house, Raven Hill, and The Warehouse, will all unlock as locations.\n" +
                "\n" +
                "At this point you can choose whether to go to talk to Miss Bisette in her office or talk to her tomorrow. You can also choose whether to go to Diane's house to garden or hang out with Mia. ");
        textView7.setMovementMethod(new ScrollingMovementMethod());
        TextView textView8 = findViewById(R.id.info8);

        // Covers the evening and how the days that follow are played; it is the last block on the
        // page.
        textView8.setText("Doing these things will take up time turning it to evening. Where you can choose from other activities such as visiting the park before heading home to rest.\n" +
                "\n" +
                "When you get home Debbie will be on the phone being harassed by debt collectors. You comfort her before heading back up to bed to sleep.\n" +
                "\n" +
                "In the days following you'll be able to choose how you spend each portion of your day including whether or not you go to school or which classes to take. ");
        textView8.setMovementMethod(new ScrollingMovementMethod());
    }
    public void backtomain(View view){
        // A new MainActivity is started rather than returning through the back stack, so each trip
        // home adds another home screen and triggers that screen's launch ad request; the
        // animation pair is the same one the forward moves use.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
