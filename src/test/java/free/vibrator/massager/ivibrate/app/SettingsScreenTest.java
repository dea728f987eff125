/*
 * Robolectric tests of the settings screen. Each test builds a fresh SettingsActivity, drives it
 * with the tap helper from Screens, and checks the text it shows, the activities it starts and the
 * premium state it leaves. The restore helper taps restore and expects the loading dialog to be
 * closed and an alert to be up. It returns the alert's text, so the two restore tests differ only
 * in what BillingHelper.owned holds beforehand.
 */
package free.vibrator.massager.ivibrate.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;

import free.vibrator.massager.ivibrate.app.ui.PremiumActivity;
import free.vibrator.massager.ivibrate.app.ui.SettingsActivity;

import helpers.BillingHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest extends Screens {
    private SettingsActivity settings;

    @Before
    public void start() {
        // setup() runs the activity through create, start and resume, so its views exist before a
        // test taps them.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private String restore() {
        tap(settings, R.string.restore_purchase);
        // The loading dialog must already be dismissed by the time the result alert shows.
        assertFalse(((Dialog) settings.loadingDialog.dialog).isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void versionAndBack() {
        // The whole string is compared, so a change to the app's version or to this format breaks
        // the test.
        assertEquals("1.1.9 (21)", ((TextView) settings.findViewById(R.id.tvVersion)).getText().toString());
        settings.findViewById(R.id.btnBack).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void restoreWithNothingBought() {
        // With BillingHelper.owned empty, the premium flag stays false both in memory and in
        // AppPrefs.
        assertEquals("You don't have any purchases to restore", restore());
        assertFalse(Application.ready);
        assertFalse(AppPrefs.get(settings).isReady());
    }

    @Test
    public void restoreOwnedSubscription() throws Exception {
        // purchaseState 1 is PURCHASED in Play Billing; with type subs, this is the purchase that
        // restore must find.
        BillingHelper.owned.add(new Purchase(new JSONObject()
                .put("productId", "monthly_sub").put("type", "subs").put("purchaseState", 1)));
        assertEquals("Your purchase has been restored", restore());
        assertTrue(Application.ready);
        assertTrue(AppPrefs.get(settings).isReady());
    }

    @Test
    public void feedbackShareAndPremium() {
        tap(settings, R.string.send_feedback);
        // getNextStartedActivity takes the intent off Robolectric's queue, so each check sees only
        // the intent from the tap just before it.
        Intent feedback = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        assertEquals("https://appsite.example/support.html", feedback.getDataString());

        tap(settings, R.string.share_app);
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the package id is checked, so the rest of the share text may change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=free.vibrator.massager.ivibrate.app"));

        tap(settings, R.string.go_premium);
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
