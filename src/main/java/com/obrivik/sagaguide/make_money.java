/*
 * Shows one page about earning money in a single scrolling text box. It links forward to
 * make_money_two for the next method and back to MainActivity, both with the slide animation.
 */
package com.obrivik.sagaguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

public class make_money extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_money);

        TextView info = findViewById(R.id.info);
        TextView info2 = findViewById(R.id.info2);
        // The whole passage is one string, with \n\n marking paragraph breaks. The scrolling
        // method set next lets it fit in a box shorter than the text.
        info.setText("Dianne's Garden\nFrom Day 1 you will have access to Dianne's house to help her clean her garden and earn money. You can play this game any time during the day and will take up one time slot. It will also help you to move forward her storyline. \n\nThis game is quite simple and just has you selecting the items she wants removed from her garden within the time limit. Some of the items are obvious like prickly weeds and spiders but also round fruits and vegetables are also undesirable. \n\nThe amount of items you need to remove seems to be random. The more items you remove the more money you can earn and if you get rid of all the unwanted items the game will automatically finish stopping the timer. Usually, you can earn around $100 from this mini-game. ");
        info.setMovementMethod(new ScrollingMovementMethod());


    }

    /**
     * The View parameter lets this serve as a click handler. It opens make_money_two, the second
     * money page, sliding it in from the right.
     */
    public void openmakemoneytwo(View v){
        Intent intent = new Intent(this, make_money_two.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Starts MainActivity as a new activity, so this page stays on the back stack beneath it.
     */
    public void back(View view) {

        Intent intent = new Intent(this, MainActivity.class);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }


}
