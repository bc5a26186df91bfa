/*
 * Ends the splash screen by opening MainActivity.
 */
package com.tv.hd.tvprograme;

import android.content.Intent;

class SplashNavigateRunnable implements Runnable {

    final SplashScreenActivity activity;

    SplashNavigateRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Finishing the splash removes it from the back stack, so Back from the main screen does
        // not return to it.
        activity.finish();
    }
}
