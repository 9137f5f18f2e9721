/*
 * Shows the opening story step of the walkthrough and links forward to Page3 and back to Page.
 */
package com.obrivik.sagaguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class Page2 extends AppCompatActivity {
    private ImageButton button;

    @Override
    protected void onCreate(Bundle savedstate) {
        super.onCreate(savedstate);
        setContentView(R.layout.activity_page2);
        TextView textView = findViewById(R.id.info);

        // The trailing blank lines are part of the text and leave extra space at the bottom of the
        // scrolling view.
        textView.setText("After you begin a game you will learn the story of the protagonist through a few slides.\n" +
                "\n" +
                "They explain that your father recently passed away due to a suspicious accident at age 40 leaving you orphaned. The police investigated the nature behind your father's death but no conclusive results were found. \n" +
                "\n" +
                "\n");
        textView.setMovementMethod(new ScrollingMovementMethod());
    }
    public void openActivity4(View view){
        // Moves forward to Page3 with the right-to-left slide.
        Intent intent = new Intent(this, Page3.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
    public void back(View view){
        // Starts a new Page rather than finishing this one; Page's rating roll only happens again
        // when its forward button is tapped.
        Intent intent = new Intent(this, Page.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
