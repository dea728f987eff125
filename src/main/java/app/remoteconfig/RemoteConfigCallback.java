package app.remoteconfig;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigCallback implements o3.f_2, o3.e_2 {
    public final RemoteConfigManager manager;

    public RemoteConfigCallback(RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public final void d(Object o) {
        RemoteConfigManager.a(manager, (Boolean) o);
    }

    @Override
    public final void c(Exception exc) {
        RemoteConfigManager.b(manager, exc);
    }
}
