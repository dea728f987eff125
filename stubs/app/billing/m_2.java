// Stand-in for Google Play Billing's table of billing results.
package app.billing;

public final class m_2 {
    public static final g_2 OK = new g_2(0, "");
    public static final g_2 CANCELED = new g_2(1, "User canceled.");
    public static final g_2 b = new g_2(-2, "Client does not support acknowledging purchases.");
    public static final g_2 h = new g_2(5, "Invalid purchase token.");
    public static final g_2 i = new g_2(-3, "Service timed out.");
    public static final g_2 k = new g_2(-1, "Service disconnected.");
}
