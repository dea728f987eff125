// Stand-in for the Play Billing library's builder of its log events.
package w7;

import app.billing.g_2;

import com.google.android.gms.internal.play_billing.i2_2;

public final class x_2 {
    public static i2_2 c0(int reason, int type, g_2 result) {
        return new i2_2(reason, type, result);
    }
}
