/*
 * Repeating blink timer for the download button. Each run schedules a show at 2000 ms and a hide
 * at 4000 ms, then reposts itself after delayMillis, until stopPolling removes it.
 */
package com.tv.hd.tvprograme;

class PollingRunnable implements Runnable {

    final SearchFragment searchFragment;

    PollingRunnable(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void run() {
        try {
            searchFragment.handler.postDelayed(new ShowDownloadButtonRunnable(PollingRunnable.this), 2000);
            searchFragment.handler.postDelayed(new HideDownloadButtonRunnable(PollingRunnable.this), 4000);
        } finally {
            // In finally so the next cycle is scheduled even if posting the blink steps throws.
            searchFragment.handler.postDelayed(searchFragment.pollingRunnable, searchFragment.delayMillis);
        }
    }
}
