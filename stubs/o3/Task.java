// Stand-in for Play services' Task: one already completed with its result, handed to a listener
// on the main looper.
package o3;

import android.os.Handler;
import android.os.Looper;

public final class Task {
    public final Object result;

    public Task(Object result) {
        this.result = result;
    }

    /** Adds a success listener. */
    public Task l(f_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.d(result));
        return this;
    }
}
