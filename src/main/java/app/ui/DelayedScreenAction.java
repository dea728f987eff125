/*
 * A Runnable that acts on target's views when it runs, so target's layout must be set by then. Any
 * kind other than 20 does nothing.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import free.vibrator.massager.ivibrate.app.R;

/**
 * A delayed screen action; kind 20 shows the premium screen's close button.
 */
public final class DelayedScreenAction implements Runnable {
    public final int kind;
    public final Activity target;

    public DelayedScreenAction(int kind, Activity target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 20) {
            target.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
        }
    }
}
