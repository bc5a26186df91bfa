/*
 * Key listener for the exit dialog that consumes no keys: returning false lets every key, Back
 * included, reach the dialog's default handling.
 */
package com.tv.hd.tvprograme;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {

    final MainActivity activity;
    
    DialogKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return false;
    }
}
