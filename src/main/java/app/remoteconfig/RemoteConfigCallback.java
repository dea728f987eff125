/*
 * Forwards a Play services task's outcome to RemoteConfigManager. A success casts the result to
 * Boolean and passes it to recordActivated, and a failure passes the exception to recordError,
 * both with the stored manager.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigCallback implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager manager;

    public RemoteConfigCallback(RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(Object o) {
        RemoteConfigManager.recordActivated(manager, (Boolean) o);
    }

    @Override
    public final void onFailure(Exception exc) {
        RemoteConfigManager.recordError(manager, exc);
    }
}
