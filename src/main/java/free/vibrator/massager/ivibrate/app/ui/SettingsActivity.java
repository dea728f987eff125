/*
 * Backs the settings screen. It shows a fixed version label and wires a back button. Its click
 * handlers start a purchase restore through a new BillingHelper with SettingsRestoreListener, open
 * the premium screen, open a support page or share a text message through ACTION_SEND.
 */
package free.vibrator.massager.ivibrate.app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import actions.ActionClickListener;

import base.BaseActivity;

import free.vibrator.massager.ivibrate.app.R;

import helpers.BillingHelper;

import app.ui.SettingsRestoreListener;

public class SettingsActivity extends BaseActivity {

    public BillingHelper billingClient;
    public boolean restoring = false;

    public static final int defaultFlag = 0;

    public void restorePurchase(View v) {
        try {
            // loadingDialog comes from BaseActivity; if showing it fails, the error is reported
            // and the restore still goes ahead.
            loadingDialog.show();
        } catch (Exception exception)
        {
            report(exception);
        }
        SettingsRestoreListener listener = new SettingsRestoreListener(this);
        // Each tap builds a new BillingHelper and overwrites the field; the constructor and
        // connect each get their own listener instance.
        billingClient = new BillingHelper(this, listener);
        billingClient.connect(new SettingsRestoreListener(this));
    }

    public void gotoPremium(View v) {
        startActivity(new Intent(activity, PremiumActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        View btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new ActionClickListener(3, this));

        TextView tvVersion = findViewById(R.id.tvVersion);
        // Formats to 1.1.9 (21): the version name, then the number in parentheses.
        tvVersion.setText(String.format("%s (%s)", "1.1.9", 21));
    }

    public void sendFeedback(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://appsite.example/support.html"));

        startActivity(i);
    }

    public void shareApp(View v) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out iVibe app at:" + "https://play.google.com/store/apps/details?id=free.vibrator.massager.ivibrate.app");
        sendIntent.setType("text/plain");
        // No chooser is wrapped around the intent, so the system decides how the receiving app is
        // picked.
        startActivity(sendIntent);
    }
}
