// Stand-in for Firebase Remote Config, a service that is not rebuilt here: there is no server, so
// a fetch brings no values and there is nothing to activate.
package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RemoteConfig {
    private static final RemoteConfig instance = new RemoteConfig();
    public long fetchInterval;

    public static RemoteConfig getInstance() {
        return instance;
    }

    public void setConfigSettings(long fetchIntervalSeconds) {
        fetchInterval = fetchIntervalSeconds;
    }

    /**
     * Empty and returns nothing; Firebase's activate returns a Task that tells whether fetched
     * values were activated.
     */
    public void activate() {
    }

    /** Completes with whether the fetch brought new values. */
    public Task<Boolean> fetch() {
        return Tasks.forResult(Boolean.FALSE);
    }
}
