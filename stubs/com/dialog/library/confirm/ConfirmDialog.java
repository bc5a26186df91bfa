// Stand-in for the confirm-dialog library (not served by any registry): a dialog with an icon, a title,
// a message and yes and no buttons that call the listener.
package com.dialog.library.confirm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class ConfirmDialog {

    public static Dialog create(Context context, int icon, int title, int yes, int no, int description,
                                final ConfirmDialogListener listener) {
        return new AlertDialog.Builder(context)
                .setIcon(icon)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .create();
    }
}
