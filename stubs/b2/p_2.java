// Stand-in for the Play Billing library's acknowledge call: the store marks the owned purchase
// with that token acknowledged, then the listener is told on the main looper.
package b2;

import app.billing.BillingListener;
import app.billing.a_2;

import com.android.billingclient.api.Purchase;

import helpers.BillingHelper;

import java.util.concurrent.Callable;

import org.json.JSONException;

public final class p_2 implements Callable {
    public final BillingHelper client;
    public final a_2 params;
    public final BillingListener listener;
    public final int kind;

    public p_2(BillingHelper client, a_2 params, BillingListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() throws JSONException {
        // No billing service is called: each owned purchase with this token is marked acknowledged
        // and the listener is always told, whereas the real call sends the token to the service.
        for (Purchase purchase : BillingHelper.owned) {
            if (params.m.equals(purchase.c.optString("purchaseToken"))) {
                purchase.c.put("acknowledged", true);
            }
        }
        client.e().post(listener::onAcknowledgeResult);
        return null;
    }
}
