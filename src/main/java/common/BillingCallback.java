/*
 * One callback object serves two billing flows, and the owner it was built with decides which one.
 * Each method casts owner to the type that flow needs, so an owner of the other type throws
 * ClassCastException. The acknowledge result marks the user premium both in memory and in stored
 * preferences, then closes the premium screen.
 */
package common;

import app.billing.BillingListener;
import app.billing.g_2;
import app.billing.j_2;
import app.ui.PremiumPurchaseListener;
import app.ui.SettingsRestoreListener;

import free.vibrator.massager.ivibrate.app.Application;
import free.vibrator.massager.ivibrate.app.ui.PremiumActivity;

import java.util.ArrayList;

import prefs.AppPrefs;

/**
 * For a PremiumPurchaseListener: the end of a purchase's acknowledge. For a
 * SettingsRestoreListener: the subscriptions' details, after which the owned subscriptions are
 * asked for and handed to the restore.
 */
public final class BillingCallback implements BillingListener, j_2 {
    public final Object owner;

    public BillingCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onAcknowledgeResult() {
        PremiumActivity activity = ((PremiumPurchaseListener) owner).activity;
        Application.ready = true;
        // AppPrefs.get must run before preferences is used, because it is the call that fills that
        // static field.
        AppPrefs.get(activity);
        AppPrefs.preferences.edit().putBoolean("user.premium", true).apply();
        activity.finish();
    }

    @Override
    public final void a(g_2 billingResult, ArrayList skuDetailsList) {
        SettingsRestoreListener restore = (SettingsRestoreListener) owner;
        // The query goes through the activity's billingClient with restore as its listener, so the
        // owned subscriptions arrive at SettingsRestoreListener rather than here.
        restore.activity.billingClient.queryPurchases("subs", restore);
    }
}
