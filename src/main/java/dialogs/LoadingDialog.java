/*
 * Each call to show builds a new spinner AlertDialog that cannot be cancelled, shows it and keeps
 * the latest one in dialog.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

import free.vibrator.massager.ivibrate.app.R;

/**
 * A small progress dialog; dialog stays null until the first show.
 */
public final class LoadingDialog {
    public final Context context;
    public Object dialog;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void show() {
        AlertDialog alert = new AlertDialog.Builder(context)
                .setMessage(R.string.loading)
                .setView(new ProgressBar(context))
                .setCancelable(false)
                .create();
        dialog = alert;
        alert.show();
    }
}
