/*
 * Click listener that passes the tapped view to PremiumActivity.startWeeklyPurchase when kind is 3
 * and otherwise does nothing. In the premium test, the submit tap adds one more weekly_sub to the
 * owned list.
 */
package handlers;

import android.view.View;

import free.vibrator.massager.ivibrate.app.ui.PremiumActivity;

/**
 * Kind 3: the premium screen's submit button buys the weekly subscription.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final int kind;
    public final PremiumActivity activity;

    public SubmitClickListener(int kind, PremiumActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 3) {
            activity.startWeeklyPurchase(v);
        }
    }
}
