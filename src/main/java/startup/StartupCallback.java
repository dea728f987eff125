/*
 * One listener type serves two start-up tasks: kind picks the log prefix. Success and failure both
 * only log through Logger.logMessage, so neither outcome changes app state.
 */
package startup;

import android.app.Application;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import logging.Logger;

/**
 * Listener of the start-up tasks: kind 0 is the remote-config fetch, kind 1 the messaging token.
 */
public final class StartupCallback implements OnSuccessListener, OnFailureListener {
    public final Application application;
    public final int kind;

    public StartupCallback(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        // Any kind other than 0 gets the messaging prefix; the result is joined by string
        // concatenation, so a null result logs as null.
        Logger.logMessage((kind == 0 ? "Remote config fetched: " : "Messaging token: ") + result);
    }

    @Override
    public final void onFailure(Exception exception) {
        Logger.logMessage((kind == 0 ? "Remote config fetch failed: " : "Messaging token failed: ") + exception);
    }
}
