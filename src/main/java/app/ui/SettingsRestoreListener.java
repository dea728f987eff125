/*
 * Handles restoring purchases from the settings screen. A successful billing setup queries the
 * subscriptions. When purchases are reported, any restorable one marks the app premium in memory
 * and in shared preferences and shows a confirmation, and otherwise a nothing-to-restore message
 * appears. Whatever the outcome, the activity's loading dialog is dismissed at the end.
 */
package app.ui;

import android.app.Dialog;
import android.content.SharedPreferences;

import alerts.MessageDialog;

import app.billing.c_2;
import app.billing.g_2;
import app.billing.h_2;
import app.billing.i_2;

import base.BaseActivity;

import com.android.billingclient.api.Purchase;

import common.BillingCallback;

import dialogs.DialogAction;
import dialogs.LoadingDialog;

import free.vibrator.massager.ivibrate.app.Application;
import free.vibrator.massager.ivibrate.app.ui.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import prefs.AppPrefs;

public final class SettingsRestoreListener implements h_2, c_2 {
    public final SettingsActivity activity;

    public SettingsRestoreListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(g_2 billingResult) {
        // Only code 0 starts the subscription query. Any other setup code is only logged.
        if (billingResult.b == 0) {
            Logger.log();
            final ArrayList subscriptionIdList = new ArrayList();
            subscriptionIdList.add("monthly_sub");
            subscriptionIdList.add("annual_sub");
            ArrayList subsSkuDetailsParams = new ArrayList(subscriptionIdList);
            i_2 subsParams = new i_2(0);
            subsParams.a = "subs";
            subsParams.b = subsSkuDetailsParams;
            activity.billingClient.c(subsParams, new BillingCallback(this));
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
                // A purchase with no purchaseState counts as state 1, and any state other than 4
                // is restorable. The flag is only ever set here and never cleared, so an empty
                // list keeps whatever value the activity already held.
                if (purchase.c.optInt("purchaseState", 1) != 4) {
                    this.activity.restoring = true;
                }
            }
            BaseActivity baseActivity;
            MessageDialog builder;
            if (this.activity.restoring) {
                baseActivity = this.activity.activity;
                // VibrationSeekBarListener checks this same flag before it unlocks levels 4 to 6.
                Application.ready = true;
                AppPrefs.get(baseActivity);
                SharedPreferences preferences = AppPrefs.preferences;
                // The user.premium key stores the premium state, and apply writes it
                // asynchronously.
                preferences.edit().putBoolean("user.premium", true).apply();
                builder = new MessageDialog(baseActivity);
                builder.message = "Your purchase has been restored";
                builder.callback = new DialogAction(this, builder, 0);
            } else {
                baseActivity = this.activity.activity;
                builder = new MessageDialog(baseActivity);
                builder.message = "You don't have any purchases to restore";
                builder.callback = new DialogAction(this, builder, 0);
            }
            builder.show();
        } else if (billingResult.b == 1) {
            Logger.log();
        } else {
            Logger.log();
        }
        // Dismiss the loading dialog if it is still showing
        try {
            // The outer catch reports unexpected failures through BaseActivity. The inner one only
            // guards isShowing and dismiss, and a null context or dialog means there is nothing to
            // dismiss.
            LoadingDialog loadingDialog = this.activity.loadingDialog;
            if (loadingDialog.context != null) {
                Dialog dialog = (Dialog) loadingDialog.dialog;
                if (dialog != null) {
                    try {
                        if (dialog.isShowing()) {
                            ((Dialog) loadingDialog.dialog).dismiss();
                        }
                    } catch (Exception e) {
                        Logger.log();
                    }
                }
            }
        } catch (Exception e) {
            BaseActivity.logException(e);
        }
    }
}
