/*
 * Closes the dialog it is attached to on any button press, whatever index arrives; SearchFragment
 * uses it for the Skip button of its dialog.
 */
package com.tv.hd.tvprograme;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

   final SearchFragment searchFragment;

    DialogDismissListener(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
