/*
 * Shows the last tips page as three scrolling text boxes, each starting with a heading line
 * followed by \n\n. The only navigation is back to MainActivity, and no ads are requested here.
 */
package com.obrivik.sagaguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

public class tips_tricks2 extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_tricks2);

        // The layout activity_tips_tricks2 must contain ids info, info2 and info3, because each
        // result is passed straight to setText below.
        TextView info = findViewById(R.id.info);
        TextView info2 = findViewById(R.id.info2);
        TextView info3 = findViewById(R.id.info3);

        // The first line of each string acts as a heading and the blank line after it separates it
        // from the body. The scrolling method lets long bodies scroll within the box.
        info.setText("Don't Sleep Until You Have To\n\nSummertime Saga is segregated into days which contain three time slots - morning, daytime, and evening. \nAll of these time periods will allow you to do different things and most goals need to be completed within a time limit so sleeping unnecessarily can skip your whole day and waste a bunch of time.\n\nEven in the evening when it can be hard to find something to do you can participate in rap battles or play on your computer to help raise your stats. ");
        info.setMovementMethod(new ScrollingMovementMethod());


        info2.setText("Make Money\n\nNot only is one of your main overarching goals to save money for college but you also need to make money to complete tonnes of quest lines within the game. ");
        info2.setMovementMethod(new ScrollingMovementMethod());


        info3.setText("Increase Your Stats\n\nYour stats are essential for progressing questlines as well as doing well at school and leveling them up as soon as possible will mean you don't have to backtrack as much throughout the game.\n\nIf a quest has red a check in the text like [STR] this means you need to improve that stat more before you can continue.\n\n");
        info3.setMovementMethod(new ScrollingMovementMethod());

    }


    /**
     * Starts MainActivity with the slide transition, leaving this page on the back stack. The View
     * parameter lets this serve as a click handler.
     */
    public void back(View view) {

        Intent intent = new Intent(this, MainActivity.class);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }
}
