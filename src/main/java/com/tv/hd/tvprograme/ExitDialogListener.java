/*
 * Handles the exit confirmation. Confirming wipes the saved preferences and ends the process;
 * cancelling shows the ready interstitial and requests a fresh one.
 */
package com.tv.hd.tvprograme;

import com.dialog.library.confirm.ConfirmDialogListener;

class ExitDialogListener implements ConfirmDialogListener {

    final MainActivity activity;

    ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Clearing MyPref means the next launch starts with no saved query or etatmsg flag.
        activity.prefsEditor.clear();
        activity.prefsEditor.commit();
        activity.finish();
        System.exit(0);
    }

    @Override
    public void onCancel() {
        activity.showInterstitialAd();
        activity.loadInterstitialAd();
    }
}
