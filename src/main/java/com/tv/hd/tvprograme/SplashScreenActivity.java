/*
 * Launch screen that shows a rotating image, reattaches the rotation at 2000 ms, and at 4000 ms
 * opens MainActivity and finishes itself.
 */
package com.tv.hd.tvprograme;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        Animation animate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        ImageView fond = (ImageView) findViewById(R.id.load_img);
        fond.setAnimation(animate);

        // The handler binds to the main thread because onCreate runs there, so the posted
        // runnables may touch views.
        Handler handler = new Handler();
        handler.postDelayed(new SplashAnimRunnable(SplashScreenActivity.this), 2000);
        handler.postDelayed(new SplashNavigateRunnable(SplashScreenActivity.this), 4000);
    }

}
