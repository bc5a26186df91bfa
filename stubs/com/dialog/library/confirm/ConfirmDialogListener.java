// Stand-in for the confirm-dialog library's listener (not served by any registry).
package com.dialog.library.confirm;

public interface ConfirmDialogListener {

    void onConfirm();

    void onCancel();
}
