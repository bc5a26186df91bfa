/*
 * First half of the polling blink: posted by PollingRunnable 2000 ms into each cycle, it paints
 * the download button white and shows it.
 */
package com.tv.hd.tvprograme;

import android.graphics.Color;
import android.view.View;

class ShowDownloadButtonRunnable implements Runnable {

    final PollingRunnable pollingRunnable;

    ShowDownloadButtonRunnable(PollingRunnable pollingRunnable) {
        this.pollingRunnable = pollingRunnable;
    }

    @Override
    public void run() {
        pollingRunnable.searchFragment.downloadButton.setBackgroundColor(Color.parseColor("#ffffff"));
        pollingRunnable.searchFragment.downloadButton.setVisibility(View.VISIBLE);
    }
}
