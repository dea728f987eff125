// Stand-in for Google Play Billing's SkuDetailsResponseListener.
package app.billing;

import java.util.ArrayList;

public interface j_2 {
    void a(g_2 billingResult, ArrayList skuDetailsList);
}
