/*
 * Shows a short toast saying the products have not loaded; show reads the static context, so that
 * field must be set first.
 */
package messages;

import android.content.Context;
import android.widget.Toast;

import free.vibrator.massager.ivibrate.app.R;

public final class Toasts {
    /**
     * The application context, set when the app starts.
     */
    public static Context context;

    public static void show() {
        Toast.makeText(context, R.string.products_not_loaded, Toast.LENGTH_SHORT).show();
    }
}
