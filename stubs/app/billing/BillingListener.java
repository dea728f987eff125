// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener.
package app.billing;

public interface BillingListener {
    /**
     * Takes no result here, unlike Play Billing's listener, which receives a BillingResult.
     */
    void onAcknowledgeResult();
}
