// Stand-in for Firebase Remote Config, a service that is not rebuilt here: there is no server, so
// a fetch brings no values and there is nothing to activate.
package config;

import o3.Task;

public final class RemoteConfig {
    private static final RemoteConfig instance = new RemoteConfig();
    public long fetchInterval;

    public static RemoteConfig getInstance() {
        return instance;
    }

    public void setConfigSettings(long fetchIntervalSeconds) {
        fetchInterval = fetchIntervalSeconds;
    }

    public void activate() {
    }

    /** Completes with whether the fetch brought new values. */
    public Task fetch() {
        return new Task(Boolean.FALSE);
    }
}
