/*
 * Shows the step about the protagonist's new home and links forward to Page4 and back to Page2.
 */
package com.obrivik.sagaguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class Page3 extends AppCompatActivity {
    private ImageButton button;

    @Override
    protected void onCreate(Bundle savedstate) {
        super.onCreate(savedstate);
        setContentView(R.layout.activity_page3);
        TextView textView = findViewById(R.id.info);

        textView.setText("You've been taken in my an old friend of your father's who is now being pressured by some crooks over debt your father allegedly owes.");
        // Makes the text scroll inside its view when it runs past the view's height.
        textView.setMovementMethod(new ScrollingMovementMethod());
    }
    public void openActivity5(View view){
        // Page4 requests an interstitial in its onCreate, so moving forward from here can bring up
        // an ad.
        Intent intent = new Intent(this, Page4.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
    public void back(View view){
        // Goes back by starting a new Page2, using the same slide direction as the forward moves.
        Intent intent = new Intent(this, Page2.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
