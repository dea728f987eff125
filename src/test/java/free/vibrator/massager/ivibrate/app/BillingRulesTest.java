/*
 * Unit checks of lower-level pieces. They cover how app.billing.VibrationPattern merges and
 * repeats its timings on the shadow vibrator, and how an acknowledge that cannot start is logged
 * yet still called back. They also check that BundleServiceCall writes its arguments to a service
 * binder and returns the Bundle it replies with, and that RemoteConfigCallback hands both outcomes
 * to the manager.
 */
package free.vibrator.massager.ivibrate.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Vibrator;

import app.billing.BillingConnection;
import app.billing.BundleServiceCall;
import app.billing.VibrationPattern;
import app.billing.m_2;
import app.remoteconfig.RemoteConfigCallback;
import app.ui.PremiumPurchaseListener;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.z_2;
import com.google.firebase.perf.config.RemoteConfigManager;

import free.vibrator.massager.ivibrate.app.ui.PremiumActivity;

import helpers.BillingHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import vibration.DeviceVibrator;

@RunWith(RobolectricTestRunner.class)
public class BillingRulesTest extends Screens {
    private static long[] play(VibrationPattern pattern, int count) {
        // Points the static DeviceVibrator at the shadow vibrator and marks it available, because
        // repeat plays through that shared state.
        DeviceVibrator.vibrator = (Vibrator) RuntimeEnvironment.getApplication()
                .getSystemService(Context.VIBRATOR_SERVICE);
        DeviceVibrator.unavailable = false;
        pattern.repeat(count);
        return shadowOf(DeviceVibrator.vibrator).getPattern();
    }

    @Test
    public void patternMergesAndRepeats() {
        VibrationPattern endsInDelay = new VibrationPattern();
        endsInDelay.appendDuration(60);
        endsInDelay.appendDuration(40);
        endsInDelay.addDelay(20);
        endsInDelay.addDelay(30);
        // Back-to-back vibrations merge (60+40=100) and back-to-back delays merge (20+30=50). The
        // pattern opens with a 0 wait because it starts with a vibration, and the second cycle's 0
        // wait folds into the 50 before it, giving 0,100,50,100,50.
        assertArrayEquals(new long[] {0, 100, 50, 100, 50}, play(endsInDelay, 2));

        VibrationPattern endsInVibration = new VibrationPattern();
        endsInVibration.addDelay(10);
        endsInVibration.appendDuration(100);
        // Starting with a delay keeps that delay as each cycle's wait, so two repeats give
        // 10,100,10,100.
        assertArrayEquals(new long[] {10, 100, 10, 100}, play(endsInVibration, 2));

        // Zero times plays nothing, so the vibrator keeps the last pattern.
        assertArrayEquals(new long[] {10, 100, 10, 100}, play(endsInVibration, 0));
        // A negative count throws rather than being treated as zero.
        assertThrows(IllegalArgumentException.class, () -> endsInVibration.repeat(-1));
        // Built with true as its last argument, the pattern refuses both kinds of append, as the
        // next two asserts check.
        VibrationPattern locked = new VibrationPattern(3, new ArrayList<>(List.of(0L)), true);
        assertThrows(IllegalStateException.class, () -> locked.appendDuration(1));
        assertThrows(IllegalStateException.class, () -> locked.addDelay(1));
    }

    @Test
    public void acknowledgeThatCannotStartIsLoggedAndCalledBack() throws Exception {
        // Only create runs, so the screen exists but has not been started or resumed.
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).create().get();
        PremiumPurchaseListener listener = new PremiumPurchaseListener(premium);
        List<Purchase> bought = List.of(new Purchase(new JSONObject()
                .put("productId", "lifetime").put("purchaseToken", "").put("acknowledged", false)));
        // The purchase is delivered once before connect and once after it, so each failure path is
        // reached and logs its own line.
        premium.billingClient = new BillingHelper(premium, listener);
        listener.c(m_2.OK, bought);
        // Drains the main looper so the work queued by the first delivery runs before the connect.
        idle();
        premium.billingClient.connect(listener);
        listener.c(m_2.OK, bought);

        String logged = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PLAY_BILLING_LIBRARY")) {
            logged += item.msg + "\n";
        }
        // Each attempt must have logged under the billing library's tag, with its own reason and
        // code.
        assertTrue(logged, logged.contains("reason=2 type=3 code=-1"));
        assertTrue(logged, logged.contains("reason=26 type=3 code=5"));
        // Neither acknowledge reached the store, yet the callback still ran: the screen is
        // finishing and Application.ready is true.
        assertTrue(premium.isFinishing());
        assertTrue(Application.ready);
    }

    @Test
    public void bundleServiceCallReturnsTheServiceReply() throws Exception {
        // Fake service: it checks the interface token, reads the int and four strings the call
        // wrote, and echoes them with the transaction code in a Bundle.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(z_2.DESCRIPTOR);
                Bundle answer = new Bundle();
                answer.putString("asked", code + " " + data.readInt() + " " + data.readString() + " "
                        + data.readString() + " " + data.readString() + " " + data.readString());
                // The reply is written as no exception, then 1 to mark a non-null Bundle, then the
                // Bundle itself, which is the standard AIDL layout for a Parcelable result.
                reply.writeNoException();
                reply.writeInt(1);
                answer.writeToParcel(reply, 0);
                return true;
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        BillingConnection connection = new BillingConnection(context, new z_2(service));
        Bundle extras = new Bundle();
        Bundle reply = (Bundle) new BundleServiceCall(connection, 9, "inapp", "lifetime", null, extras).call();
        // The expected text reads: transaction code 8, the 9 passed in, the context's package
        // name, inapp, lifetime, then null for the null argument. extras does not appear in it.
        assertEquals("8 9 free.vibrator.massager.ivibrate.app inapp lifetime null", reply.getString("asked"));
    }

    @Test
    public void remoteConfigOutcomeReachesTheManager() {
        RemoteConfigManager manager = new RemoteConfigManager();
        RemoteConfigCallback callback = new RemoteConfigCallback(manager);
        // Success and then failure go to the same callback; the manager keeps the result in
        // activated and the exception in error, each in its own field.
        callback.onSuccess(Boolean.TRUE);
        Exception failure = new Exception("offline");
        callback.onFailure(failure);
        assertEquals(Boolean.TRUE, manager.activated);
        assertEquals(failure, manager.error);
    }
}
