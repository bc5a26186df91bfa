package com.tv.hd.tvprograme;

class PollingRunnable implements Runnable {

    final SearchFragment searchFragment;

    PollingRunnable(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void run() {
        try {
            searchFragment.handler.postDelayed(new ShowVideoRunnable(PollingRunnable.this), 2000);
            searchFragment.handler.postDelayed(new HideVideoRunnable(PollingRunnable.this), 4000);
        } finally {
            searchFragment.handler.postDelayed(searchFragment.hideRunnable, searchFragment.delayMillis);
        }
    }
}
