// Stand-in for Google Play Billing's SkuDetailsParams: a is the product type, b the product ids.
package app.billing;

import java.util.ArrayList;

public final class i_2 {
    public String a;
    public ArrayList b;

    public i_2(int unused) {
    }
}
