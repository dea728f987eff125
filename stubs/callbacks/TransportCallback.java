// Stand-in for the data transport's schedule callback: it logs a failed schedule.
package callbacks;

import android.util.Log;

public final class TransportCallback {
    public final int kind;

    public TransportCallback(int kind) {
        this.kind = kind;
    }

    public void onSchedule(Exception error) {
        if (error != null) {
            Log.w("BillingLogger", "logging failed.", error);
        }
    }
}
