// Stand-in for Firebase Remote Config's settings builder; build gives the fetch interval in seconds.
package config;

public final class RemoteConfigSettingsBuilder {
    private long fetchInterval;

    public void setFetchInterval(long seconds) {
        fetchInterval = seconds;
    }

    public long build() {
        return fetchInterval;
    }
}
