/*
 * Shows a splash screen: it loads the splash layout, gives two text views a font from the app's
 * assets, and plays scale, fade and slide-in animations on them and on the logo. When the fade on
 * the lower text ends, it starts the Calcolatrice activity and finishes itself. onCreate and
 * onResume each call startAnimating, and onPause clears all three animations so that returning to
 * the screen plays them again from the start.
 */
package bob.gray.calcolatrice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class SplashActivity extends Activity {

     @Override
     public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.splash);
          startAnimating();
     }
    private void startAnimating() {
         TextView intestazione = findViewById(R.id.intestazione);
         Animation scale =
                   AnimationUtils.loadAnimation(this, R.anim.scale_animation);
          intestazione.startAnimation(scale);
         // The font is read from the assets folder on each call, so both text views share one
         // Typeface object.
         Typeface tf = Typeface.createFromAsset(getAssets(),
                 "fonts/miascrittura.otf");

         TextView intestazionebottom = findViewById(R.id.foo);
         intestazione.setTypeface(tf);
         intestazionebottom.setTypeface(tf);

          Animation fade2 =
                    AnimationUtils.loadAnimation(this, R.anim.fade_in2);
           intestazionebottom.startAnimation(fade2);
           // The listener is attached right after the fade starts; it fires only when the fade
           // runs to its end, which is the only path from this screen to the calculator.
           fade2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {

                /**
                 * LANCIA MAIN ACTIVITY
                 */
                     startActivity(new Intent(SplashActivity.this,
                    Calcolatrice.class));
                    // Finishing removes the splash from the back stack, so Back from the
                    // calculator does not return here.
                    SplashActivity.this.finish(); // close the splash screen

                }
                @Override
                public void onAnimationRepeat(Animation animation) { }
                @Override
                public void onAnimationStart(Animation animation) { }
           });
           Animation slidein =
                    AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
           ImageView logo = findViewById(R.id.logo);
           logo.setAnimation(slidein);
     }

     @Override
     protected void onPause() {
          super.onPause();
          // Clearing animations on pause cancels the fade; its listener is dropped first, since
          // clearing a running fade fires onAnimationEnd. onResume restarts everything, so the
          // fade-end handoff still runs after returning.
          TextView intestazione = findViewById(R.id.intestazione);
          intestazione.clearAnimation();
          TextView intestazionebottom = findViewById(R.id.foo);
          if (intestazionebottom.getAnimation() != null) intestazionebottom.getAnimation().setAnimationListener(null);
          intestazionebottom.clearAnimation();
          ImageView logo = findViewById(R.id.logo);
          logo.clearAnimation();
     }

     @Override
     protected void onResume() {
          super.onResume();
          startAnimating();
     }
}
