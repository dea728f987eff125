// Stand-in for Google Play Billing's BillingClientStateListener.
package app.billing;

public interface c_2 {
    void a(g_2 billingResult);

    void b();
}
