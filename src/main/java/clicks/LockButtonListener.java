/*
 * Click listener that makes icon and label visible. It never hides them, so a second click changes
 * nothing.
 */
package clicks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the lock cover and its unlock hint; app.ui.HideOnLongClickListener hides them again.
 */
public final class LockButtonListener implements View.OnClickListener {
    public final ImageView icon;
    public final int kind;
    public final TextView label;

    public LockButtonListener(ImageView icon, int kind, TextView label) {
        this.icon = icon;
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final void onClick(View v) {
        // The main-screen test expects both views to become VISIBLE after btnLock is clicked.
        icon.setVisibility(View.VISIBLE);
        label.setVisibility(View.VISIBLE);
    }
}
