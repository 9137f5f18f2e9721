/*
 * Shows the step about breakfast, the map and travelling to school in two scrollable TextViews,
 * and links forward to Page8 and back to Page6.
 */
package com.obrivik.sagaguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class Page7 extends AppCompatActivity {
    private ImageButton button;

    @Override
    protected void onCreate(Bundle savedstate) {
        super.onCreate(savedstate);
        setContentView(R.layout.activity_page7);
        TextView textView = findViewById(R.id.info);

        // The first view covers the kitchen conversation and the option to rename the character.
        textView.setText("She will offer your breakfast but you decline as you are running late. Before you can go she explains that her friend Diane could use some help with her garden and it might be a good way for you to earn some money. If you want to you can also change Debbie's name. \n");
        textView.setMovementMethod(new ScrollingMovementMethod());
        TextView textView2 = findViewById(R.id.info2);

        // The second view explains how the map opens and which locations unlock next; info2 must
        // exist in activity_page7.
        textView2.setText("You can now access the map which lets you travel to various locations and if you open it by clicking on the logo on the top left-hand corner of the screen you can travel to Erik's house next door to your own. \nAfter a brief conversation with Erik you will unlock the school as a new location so use your map once again to travel there with Erik. \n" +
                "\n");
        textView2.setMovementMethod(new ScrollingMovementMethod());
    }
    public void openActivity9(View view){
        // Moves forward to Page8 with the right-to-left slide used across the walkthrough.
        final Intent intent = new Intent(this, Page8.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
    public void back(View view){
        // Going back starts a new Page6, which may request an ad again in its onCreate.
        Intent intent = new Intent(this, Page6.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
