package startup;

import android.app.Application;

import logging.Logger;

/**
 * Listener of the start-up tasks: kind 0 is the remote-config fetch, kind 1 the messaging token.
 */
public final class StartupCallback implements o3.f_2, o3.e_2 {
    public final Application application;
    public final int kind;

    public StartupCallback(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public final void d(Object result) {
        Logger.logMessage((kind == 0 ? "Remote config fetched: " : "Messaging token: ") + result);
    }

    @Override
    public final void c(Exception exception) {
        Logger.logMessage((kind == 0 ? "Remote config fetch failed: " : "Messaging token failed: ") + exception);
    }
}
