// Stand-in for Google Play Billing's AcknowledgePurchaseParams: m is the purchase token.
package app.billing;

public final class a_2 {
    public String m;

    public a_2(int unused) {
    }
}
