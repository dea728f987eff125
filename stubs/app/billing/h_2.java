// Stand-in for Google Play Billing's PurchasesUpdatedListener.
package app.billing;

import java.util.List;

public interface h_2 {
    void c(g_2 billingResult, List purchaseList);
}
