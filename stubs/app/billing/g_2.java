// Stand-in for Google Play Billing's BillingResult: b is the response code, c the debug message.
package app.billing;

public final class g_2 {
    public final int b;
    public final String c;

    public g_2(int b, String c) {
        this.b = b;
        this.c = c;
    }
}
