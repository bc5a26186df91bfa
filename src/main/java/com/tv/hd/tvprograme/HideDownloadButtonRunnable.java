/*
 * Second half of the polling blink: posted by PollingRunnable 4000 ms after each cycle starts, it
 * paints the download button black and hides it while keeping its layout space.
 */
package com.tv.hd.tvprograme;

import android.graphics.Color;
import android.view.View;

class HideDownloadButtonRunnable implements Runnable {

    final PollingRunnable pollingRunnable;

    HideDownloadButtonRunnable(PollingRunnable pollingRunnable) {
        this.pollingRunnable = pollingRunnable;
    }

    @Override
    public void run() {
        pollingRunnable.searchFragment.downloadButton.setBackgroundColor(Color.parseColor("#000000"));
        pollingRunnable.searchFragment.downloadButton.setVisibility(View.INVISIBLE);
    }
}
