/*
 * Sets up process-wide state when the app starts. It hands Toasts the application context and
 * gives Firebase Analytics an empty set of default event parameters. It then applies a fetch
 * interval of 120 to RemoteConfig, activates it, starts a fetch and requests the messaging token.
 * Both asynchronous successes go to StartupCallback, told apart by its second argument: 0 for the
 * fetch and 1 for the token.
 */
package free.vibrator.massager.ivibrate.app;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import messages.Toasts;

import config.RemoteConfig;
import config.RemoteConfigSettingsBuilder;

import prefs.AppPrefs;

import startup.StartupCallback;

public class Application extends android.app.Application {

    public static boolean ready = false;
    public final String className = getClass().getSimpleName();

    @Override
    public final void onCreate() {
        super.onCreate();
        Toasts.context = this;

        // Initializing Firebase Analytics
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).setDefaultEventParameters(bundle);

        // Initializing Remote Config
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        RemoteConfigSettingsBuilder configSettings = new RemoteConfigSettingsBuilder();
        configSettings.setFetchInterval(120);
        remoteConfig.setConfigSettings(configSettings.build());
        remoteConfig.activate();
        remoteConfig.fetch().addOnSuccessListener(new StartupCallback(this, 0));

        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new StartupCallback(this, 1));

        // Read once here; later changes to the stored value reach this static field only if code
        // assigns it again.
        ready = AppPrefs.get(getApplicationContext()).isReady();
    }
}
