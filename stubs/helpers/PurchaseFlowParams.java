// Stand-in for Google Play Billing's BillingFlowParams: the products a purchase flow buys.
package helpers;

import java.util.List;

public final class PurchaseFlowParams {
    public final List skuDetailsList;

    public PurchaseFlowParams(List skuDetailsList) {
        this.skuDetailsList = skuDetailsList;
    }
}
