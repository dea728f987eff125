// Stand-in for Firebase Performance's remote-config manager: it records a fetch's outcome.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    public Boolean activated;
    public Exception error;

    public static void recordActivated(RemoteConfigManager manager, Boolean activated) {
        manager.activated = activated;
    }

    public static void recordError(RemoteConfigManager manager, Exception error) {
        manager.error = error;
    }
}
