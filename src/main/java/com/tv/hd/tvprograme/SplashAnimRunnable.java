/*
 * Posted by the splash screen 2000 ms after creation; it loads the rotate animation again and
 * attaches it to the splash image.
 */
package com.tv.hd.tvprograme;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

class SplashAnimRunnable implements Runnable {

    final SplashScreenActivity activity;

    SplashAnimRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Animation animate = AnimationUtils.loadAnimation(activity, R.anim.rotate);
        ImageView fond = (ImageView) activity.findViewById(R.id.load_img);
        fond.setAnimation(animate);
    }
}
