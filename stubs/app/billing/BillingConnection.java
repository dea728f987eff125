// Stand-in for Google Play Billing's client as BundleServiceCall sees it: the bound billing
// service (a com.google.android.gms.internal.play_billing.z_2) and the app's context.
package app.billing;

import android.content.Context;

public final class BillingConnection {
    public final Context context;
    public final Object billingService;

    public BillingConnection(Context context, Object billingService) {
        this.context = context;
        this.billingService = billingService;
    }
}
