// Stand-in for the Play Billing library's log event: why a call failed, its type and result.
package com.google.android.gms.internal.play_billing;

import app.billing.g_2;

public final class i2_2 {
    public final int reason;
    public final int type;
    public final g_2 result;

    public i2_2(int reason, int type, g_2 result) {
        this.reason = reason;
        this.type = type;
        this.result = result;
    }

    @Override
    public String toString() {
        return "reason=" + reason + " type=" + type + " code=" + result.b + " message=" + result.c;
    }
}
