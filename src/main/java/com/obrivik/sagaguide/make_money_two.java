/*
 * Shows the second money page as four scrolling text boxes. All four views are looked up first,
 * then each is given its text and a scrolling method in turn. The only navigation is back to
 * MainActivity, since no forward link is defined.
 */
package com.obrivik.sagaguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

public class make_money_two extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_money_two);

        // The layout activity_make_money_two must contain ids info through info4, because each
        // lookup result is used directly by setText below.
        TextView info = findViewById(R.id.info);
        TextView info2 = findViewById(R.id.info2);
        TextView info3 = findViewById(R.id.info3);
        TextView info4 = findViewById(R.id.info4);
        // The \n sequences inside the string set the line and paragraph breaks shown in the box.
        info.setText("Pizza Delivery\n\nAfter Day 1 you can find a pizza advertisement in your letterbox which will open Tony's Pizza The Pizzeria as a location on your map. \n\nGo to the Pizzeria and talk to Tony about becoming a delivery boy and he'll tell you to come back later. Return the next day to talk to him again. ");
        info.setMovementMethod(new ScrollingMovementMethod());


        info2.setText("This time Tony will tell you to get a bicycle or something and to just take the pizzas off the counter to start your delivery. ");
        info2.setMovementMethod(new ScrollingMovementMethod());

        info3.setText("To get a bicycle you'll need to purchase one from Consum-R at the Mall for $500.\n\nOnce you have the bicycle head back and select the pizzas on the counter to start the mini-game. ");
        info3.setMovementMethod(new ScrollingMovementMethod());

        // The longest passage goes in the last box. ScrollingMovementMethod lets it scroll when
        // the box is shorter than the text.
        info4.setText("The mini-game has you riding along a path on a 2D plane as houses appear, some of which will have pizza slices above them. On the bottom right-hand side of the screen you have three pizzas and you need to select the pizza that matches the slice above a house. \nThe timing on this is tricky and you need to click on the pizza just as your bicycle is at the beginning of the house. Playing this game is harder than gardening but can easily net you much more money per delivery session. ");
        info4.setMovementMethod(new ScrollingMovementMethod());
    }


    /**
     * Starts MainActivity with the slide transition. The View parameter lets this serve as a click
     * handler.
     */
    public void back(View view) {

        Intent intent = new Intent(this, MainActivity.class);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }


}
