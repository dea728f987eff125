/*
 * A DialogInterface click listener. It acts on the dialogInterface it is handed, not on the stored
 * MessageDialog, so it dismisses whichever dialog it is attached to.
 */
package dialogs;

import android.content.DialogInterface;

import alerts.MessageDialog;

/**
 * The OK button of a MessageDialog: it dismisses the dialog.
 */
public final class DialogAction implements DialogInterface.OnClickListener {
    public final Object listener;
    public final MessageDialog dialog;
    public final int kind;

    public DialogAction(Object listener, MessageDialog dialog, int kind) {
        this.listener = listener;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
