/*
 * Receives one product-details query result for PremiumPurchaseListener. It logs the result's
 * message and appends every returned entry to the owning activity's skuDetails list.
 */
package app.ui;

import app.billing.g_2;
import app.billing.j_2;

import java.util.ArrayList;

import logging.Logger;

public final class ProductCallback implements j_2 {
    public final int type;
    public final PremiumPurchaseListener owner;

    public ProductCallback(PremiumPurchaseListener owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void a(g_2 billingResult, ArrayList skuDetailsList) {
        // Both branches do the same work. The type only marks whether the query was the inapp one
        // (0) or the subs one (1).
        switch (this.type) {
            case 0:
                Logger.logMessage(billingResult.c);
                this.owner.activity.skuDetails.addAll(skuDetailsList);
                return;

            default:
                Logger.logMessage(billingResult.c);
                this.owner.activity.skuDetails.addAll(skuDetailsList);
        }

    }
}
