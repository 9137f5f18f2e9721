/*
 * Shows one walkthrough page as three scrolling text boxes and requests no ads. back opens
 * MainActivity and openActivity11 opens Page10, both with the same right-to-left slide.
 */
package com.obrivik.sagaguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

public class Page9 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page9);

        // Each box is looked up, filled and made scrollable in one step, so long passages can
        // scroll within the box's height.
        TextView info = findViewById(R.id.info);info.setText("You'll run into Judith who explains that the girl's change rooms are out of commission so everyone is sharing the boy's room. She says she feels nervous about having to get changed in the co-ed environment so you offer to go with her and make sure no one looks - including yourself. ");
        info.setMovementMethod(new ScrollingMovementMethod());


        TextView info2 = findViewById(R.id.info2);info2.setText("Choose the boy's locker room and you'll both head in. Annie from before is also there and scolds you for being late. She demands you both get changed immediately. ");
        info2.setMovementMethod(new ScrollingMovementMethod());

        TextView info3 = findViewById(R.id.info3);info3.setText("You both disrobe and are completely naked. You get an erection which leads to more scolding from Annie before she hands you your sports uniforms and insists you head to class.\n\nLeave the locker room, back to the school hallway, and go outside to get to your athletics class. ");
        info3.setMovementMethod(new ScrollingMovementMethod());




    }

    /**
     * Opens MainActivity rather than the previous page. Because it starts a new activity, this
     * page stays on the back stack underneath it.
     */
    public void back(View view) {

        Intent intent = new Intent(this, MainActivity.class);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }

    /**
     * The View parameter lets this serve as a click handler. It opens Page10 with the
     * slide-in-from-right transition.
     */
    public void openActivity11(View view) {

        Intent intent = new Intent(this, Page10.class);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }
}
