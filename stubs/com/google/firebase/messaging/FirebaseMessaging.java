// Stand-in for Firebase Cloud Messaging, a service that is not rebuilt here: it makes this
// installation's token once and keeps it; nothing is sent.
package com.google.firebase.messaging;

import java.util.UUID;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private String token;

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /** The token task. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            // A random UUID is made on the device, whereas Firebase fetches the token from its
            // servers.
            token = UUID.randomUUID().toString();
        }
        return Tasks.forResult(token);
    }
}
