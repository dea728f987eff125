// Stand-in for the Play Billing library's timeout of an acknowledge: the listener is told anyway.
package androidx.appcompat.widget;

import app.billing.BillingListener;

import helpers.BillingHelper;

public final class j_2 implements Runnable {
    public final BillingHelper client;
    public final BillingListener listener;
    public final int kind;

    public j_2(BillingHelper client, BillingListener listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onAcknowledgeResult();
    }
}
