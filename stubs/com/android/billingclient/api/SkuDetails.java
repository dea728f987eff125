// Stand-in for Google Play Billing's SkuDetails: b is its JSON.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class SkuDetails {
    public final JSONObject b;

    /**
     * Takes a parsed object; the real constructor parses a JSON string and can throw
     * JSONException.
     */
    public SkuDetails(JSONObject b) {
        this.b = b;
    }
}
