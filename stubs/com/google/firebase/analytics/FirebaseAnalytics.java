// Stand-in for Firebase Analytics, a service that is not rebuilt here: it keeps the default event
// parameters and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final Bundle defaultParameters = new Bundle();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setDefaultEventParameters(Bundle parameters) {
        // Only merges the bundle; in Firebase, a null bundle clears the defaults.
        defaultParameters.putAll(parameters);
    }
}
