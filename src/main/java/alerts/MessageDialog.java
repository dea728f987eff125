/*
 * Wraps an AlertDialog: callers set message and callback, then call show, which builds a new
 * dialog from the current values each time.
 */
package alerts;

import android.app.AlertDialog;
import android.content.DialogInterface;

import base.BaseActivity;

/**
 * Shows message with an OK button that runs callback.
 */
public final class MessageDialog {
    public final BaseActivity activity;
    public String message;
    /**
     * A null callback still gives an OK button, and the platform then only dismisses the dialog.
     */
    public DialogInterface.OnClickListener callback;

    public MessageDialog(BaseActivity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, callback)
                .show();
    }
}
