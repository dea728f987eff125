/*
 * Runs one click on a BaseActivity chosen by the kind code, so one listener class can serve more
 * than one button.
 */
package actions;

import android.view.View;

import base.BaseActivity;

import free.vibrator.massager.ivibrate.app.ui.WelcomeActivity;

/**
 * Kind 3 closes the screen (settings' back button), kind 4 leaves the welcome screen.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public ActionClickListener(int kind, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any kind other than 3 or 4 does nothing; kind 4 casts activity, so for that kind it must
        // be a WelcomeActivity or the click throws ClassCastException.
        switch (kind) {
            case 3 -> activity.finish();
            case 4 -> ((WelcomeActivity) activity).gotoMain(v);
        }
    }
}
