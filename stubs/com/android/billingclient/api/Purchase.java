// Stand-in for Google Play Billing's Purchase: c is its JSON.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    /**
     * Takes a parsed object and no signature; the real constructor takes the JSON string and its
     * signature.
     */
    public Purchase(JSONObject c) {
        this.c = c;
    }
}
