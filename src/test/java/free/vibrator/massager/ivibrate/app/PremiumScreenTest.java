/*
 * Checks PremiumActivity against BillingHelper, which keeps owned purchases in a static list and
 * adds to it only while paid is true. The tests cover: before products load, a buy button shows a
 * toast; after loading, each button launches its own product; the close button appears after a
 * delay; and the legal links open. They also check that a paid purchase is acknowledged and stored
 * as premium.
 */
package free.vibrator.massager.ivibrate.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.Purchase;

import free.vibrator.massager.ivibrate.app.ui.PremiumActivity;

import helpers.BillingHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class PremiumScreenTest extends Screens {
    /**
     * Lists the product id of each of BillingHelper's owned purchases, in the order they were
     * bought.
     */
    private static List<String> owned() {
        List<String> ids = new ArrayList<>();
        for (Purchase purchase : BillingHelper.owned) {
            ids.add(purchase.c.optString("productId"));
        }
        return ids;
    }

    @Test
    public void buyButtonsBeforeProductsLoad() {
        // Only create runs, so products have not been fetched and a buy tap shows the not-loaded
        // toast.
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).create().get();
        tap(premium, R.string.lifetime);
        assertEquals("Products are not loaded yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyButtonsLaunchTheirProducts() {
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // setup plus idle lets the product query finish, which loads three products.
        idle();
        assertEquals(3, premium.skuDetails.size());
        // While paid is false the launch adds nothing to owned and the screen stays open.
        tap(premium, R.string.lifetime);
        assertTrue(owned().isEmpty());
        assertFalse(premium.isFinishing());

        BillingHelper.paid = true;
        tap(premium, R.string.lifetime);
        tap(premium, R.string.monthly);
        tap(premium, R.string.weekly);
        // submit buys the weekly product as well, so weekly_sub appears twice in the owned list.
        tap(premium, R.string.submit);
        assertEquals(List.of("lifetime", "monthly_sub", "weekly_sub", "weekly_sub"), owned());
    }

    @Test
    public void closeButtonShowsAfterThreeSeconds() {
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        View close = premium.findViewById(R.id.btnClose);
        assertEquals(View.INVISIBLE, close.getVisibility());
        // Advances the main looper clock by three seconds so the delayed action that shows the
        // close button runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, close.getVisibility());
        tap(premium, R.string.close);
        assertTrue(premium.isFinishing());

        // The privacy and terms buttons each start an activity whose data is the page address.
        tap(premium, R.string.privacy_policy);
        Intent privacy = shadowOf(premium).getNextStartedActivity();
        assertEquals("https://appsite.example/privacy-policy", privacy.getDataString());
        tap(premium, R.string.terms_of_use);
        assertEquals("https://appsite.example/terms-of-use", shadowOf(premium).getNextStartedActivity().getDataString());
    }

    @Test
    public void paidPurchaseIsAcknowledgedAndStoresPremium() throws Exception {
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        idle();
        BillingHelper.paid = true;
        tap(premium, R.string.lifetime);
        // The acknowledge runs in the background, then reports on the main looper.
        for (int i = 0; i < 100 && !premium.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(premium.isFinishing());
        assertTrue(Application.ready);
        assertTrue(AppPrefs.get(premium).isReady());
        // The stored purchase itself now reads as acknowledged.
        assertTrue(BillingHelper.owned.get(0).c.getBoolean("acknowledged"));
    }
}
