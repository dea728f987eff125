// Stand-in for Google Play Billing's BillingFlowParams builder.
package helpers;

import java.util.ArrayList;

public final class PurchaseBuilder {
    public ArrayList skuDetailsList;

    public PurchaseFlowParams build() {
        return new PurchaseFlowParams(skuDetailsList);
    }
}
