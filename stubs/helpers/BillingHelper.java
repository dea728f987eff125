// Stand-in for the Google Play Billing client, which is not rebuilt here: there is no store. It
// answers unpaid: a purchase flow ends as cancelled unless a test's own call sets paid.
package helpers;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.billing.VibrationPattern;
import app.billing.c_2;
import app.billing.g_2;
import app.billing.h_2;
import app.billing.i_2;
import app.billing.j_2;
import app.billing.m_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingHelper {
    /** Set by tests alone: the store then sells what a flow buys. Nothing in the app sets it. */
    public static boolean paid = false;
    /** The purchases this device owns in the store. */
    public static final List<Purchase> owned = new CopyOnWriteArrayList<>();

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /** Connection state: 0 disconnected, 2 connected. */
    public int a = 0;
    /** Whether acknowledging is supported, known once connected. */
    public boolean l = false;
    public final VibrationPattern f;
    public final h_2 purchasesListener;

    public BillingHelper(Context context, h_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
        this.f = new VibrationPattern(context);
    }

    public boolean a() {
        return a == 2;
    }

    public Handler e() {
        return new Handler(Looper.getMainLooper());
    }

    public void connect(c_2 listener) {
        // Connects at once and always reports OK; the real startConnection binds to the Play Store
        // service and can fail or disconnect later.
        a = 2;
        l = true;
        e().post(() -> listener.a(m_2.OK));
    }

    public void c(i_2 params, j_2 listener) {
        ArrayList details = new ArrayList();
        g_2 result = a() ? m_2.OK : m_2.k;
        if (a()) {
            for (Object id : params.b) {
                // Details are built from the requested ids and type alone, with no price or title;
                // the real query returns the store's listing.
                details.add(new SkuDetails(json("productId", id, "type", params.a)));
            }
        }
        e().post(() -> listener.a(result, details));
    }

    /**
     * Returns nothing and shows no purchase screen; the real launchBillingFlow opens the Play
     * purchase UI and returns a BillingResult.
     */
    public void launch(Activity activity, PurchaseFlowParams params) {
        if (!paid) {
            e().post(() -> purchasesListener.c(m_2.CANCELED, null));
            return;
        }
        SkuDetails sku = (SkuDetails) params.skuDetailsList.get(0);
        Purchase purchase = new Purchase(json("productId", sku.b.optString("productId"),
                "type", sku.b.optString("type"), "purchaseToken", UUID.randomUUID().toString(),
                "purchaseState", 1, "acknowledged", false));
        owned.add(purchase);
        e().post(() -> purchasesListener.c(m_2.OK, List.of(purchase)));
    }

    public void queryPurchases(String type, h_2 listener) {
        List<Purchase> ofType = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (type.equals(purchase.c.optString("type"))) {
                ofType.add(purchase);
            }
        }
        e().post(() -> listener.c(a() ? m_2.OK : m_2.k, ofType));
    }

    /**
     * Runs callable in the background; if it has not finished after timeoutMs it is cancelled and
     * onTimeout is posted to handler.
     */
    public Future h(Callable callable, long timeoutMs, Runnable onTimeout, Handler handler) {
        Future future = executor.submit(callable);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }

    private static JSONObject json(Object... pairs) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                object.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }
}
