/*
 * Shows the step about the start of player control, with a single scrollable TextView, and links
 * forward to Page6 and back to Page4.
 */
package com.obrivik.sagaguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class Page5 extends AppCompatActivity {
    private ImageButton button;

    @Override
    protected void onCreate(Bundle savedstate) {
        super.onCreate(savedstate);
        setContentView(R.layout.activity_page5);
        TextView textView = findViewById(R.id.info);

        // The text describes the starting room and what the player can interact with there.
        textView.setText("This is the first day where you have active control of your playthrough and it's mostly on rails to help show you important locations and teach you how to play the game.\n" +
                "\n" +
                "You'll start this day in your room and for the most part, there's not too much to do in here.  \n" +
                "\n" +
                "You can pick the cookie box off the couch to put in your backpack, check on your computer which is broken, and look through your telescope at the neighbours. ");
        textView.setMovementMethod(new ScrollingMovementMethod());
    }
    public void openActivity7(View view){
        // Opening Page6 can bring up an ad, because Page6 may request one in its onCreate.
        final Intent intent = new Intent(this, Page6.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
    public void back(View view){
        // Going back starts a new Page4, and its onCreate requests another ad unless "rta" is set.
        Intent intent = new Intent(this, Page4.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
