/*
 * Runs the premium screen's billing flow against the activity's BillingHelper, and all state lives
 * in that activity. After a successful setup it queries the one-time product and two
 * subscriptions, and each query's ProductCallback fills the activity's skuDetails list. Each
 * reported purchase that is not yet acknowledged gets an acknowledge request, with a
 * BillingCallback wrapping this listener to receive the result.
 */
package app.ui;

import android.text.TextUtils;

import androidx.appcompat.widget.j_2;

import app.billing.a_2;
import app.billing.c_2;
import app.billing.g_2;
import app.billing.h_2;
import app.billing.i_2;
import app.billing.m_2;

import com.android.billingclient.api.Purchase;
import app.billing.VibrationPattern;
import com.google.android.gms.internal.play_billing.p_2;

import common.BillingCallback;

import helpers.BillingHelper;

import free.vibrator.massager.ivibrate.app.ui.PremiumActivity;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import w7.x_2;

public final class PremiumPurchaseListener implements h_2, c_2 {
    public final PremiumActivity activity;

    public PremiumPurchaseListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(g_2 billingResult) {
        // Code 0 is the Play Billing OK code. Any other setup result is only logged, and no query
        // is made.
        if (billingResult.b == 0) {
            Logger.log();

            final ArrayList productList = new ArrayList();
            productList.add("lifetime");
            ArrayList inappSkuDetailsParams = new ArrayList(productList);
            i_2 inappParams = new i_2(0);
            inappParams.a = "inapp";
            inappParams.b = inappSkuDetailsParams;
            // Type 0 marks this inapp query and type 1 marks the subs query below. Both append to
            // the same list.
            activity.billingClient.c(inappParams, new ProductCallback(this, 0));

            final ArrayList subscriptionIdList = new ArrayList();
            subscriptionIdList.add("weekly_sub");
            subscriptionIdList.add("monthly_sub");
            ArrayList subsSkuDetailsParams = new ArrayList(subscriptionIdList);
            i_2 subsParams = new i_2(0);
            subsParams.a = "subs";
            subsParams.b = subsSkuDetailsParams;
            activity.billingClient.c(subsParams, new ProductCallback(this, 1));
        } else {
            Logger.logValue(billingResult.b);
        }
    }

    @Override
    public final void b() {
        Logger.log();
    }

    @Override
    public final void c(g_2 billingResult, List purchaseList) {
        if (billingResult.b == 0 && purchaseList != null) {
            for (Purchase purchase : (List<Purchase>) purchaseList) {
                // A purchase with no acknowledged key counts as acknowledged and is skipped.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    // Reads the token key and falls back to purchaseToken when that key is absent.
                    String purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    a_2 acknowledgePurchaseParams = new a_2(0);
                    acknowledgePurchaseParams.m = purchaseToken;
                    BillingHelper billingClient = activity.billingClient;
                    BillingCallback listener = new BillingCallback(this);
                    // Acknowledge the purchase; if it cannot be started, log the failing result and notify the listener
                    VibrationPattern billingLogger;
                    g_2 failure;
                    int reason;
                    // Each rejection below logs its own reason code: 2, 26 or 27, or 25 when the
                    // start fails. It then still calls the listener so the caller hears about it.
                    if (!billingClient.a()) {
                        billingLogger = billingClient.f;
                        failure = m_2.k;
                        reason = 2;
                    } else if (TextUtils.isEmpty(acknowledgePurchaseParams.m)) {
                        p_2.e("BillingClient", "Please provide a valid purchase token.");
                        billingLogger = billingClient.f;
                        failure = m_2.h;
                        reason = 26;
                    } else if (!billingClient.l) {
                        billingLogger = billingClient.f;
                        failure = m_2.b;
                        reason = 27;
                    } else {
                        // Starts the acknowledge call with a 30000 ms timeout. A non-null return
                        // means it was scheduled, so the result arrives later through the listener
                        // and the loop moves on to the next purchase.
                        if (billingClient.h(new b2.p_2(billingClient, acknowledgePurchaseParams, listener, 0), 30000L, new j_2(billingClient, listener, 11), billingClient.e()) != null) {
                            continue;
                        }
                        // The failure depends on the client's state field a: 0 or 3 gives m_2.k,
                        // and any other value gives m_2.i.
                        failure = billingClient.a != 0 && billingClient.a != 3 ? m_2.i : m_2.k;
                        billingLogger = billingClient.f;
                        reason = 25;
                    }
                    billingLogger.logEvent(x_2.c0(reason, 3, failure));
                    listener.onAcknowledgeResult();
                }
            }
        } else if (billingResult.b == 1) {
            Logger.log();
        } else {
            Logger.log();
        }
    }
}
