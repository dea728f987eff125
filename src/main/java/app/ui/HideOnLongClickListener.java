/*
 * On a long press, hides the icon and frees its space in the layout, while the label becomes
 * invisible but keeps its space.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class HideOnLongClickListener implements View.OnLongClickListener {
    public final ImageView icon;
    public final TextView label;

    public HideOnLongClickListener(ImageView icon, TextView label) {
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final boolean onLongClick(View v) {
        icon.setVisibility(View.GONE);
        label.setVisibility(View.INVISIBLE);
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
