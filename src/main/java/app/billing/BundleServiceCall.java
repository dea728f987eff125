/*
 * Sends one request through the connection's billingService. It writes an API version, the app's
 * package name, two strings, a null string and a Bundle into a Parcel, makes the call with code 8,
 * and returns the Bundle read from the reply.
 */
package app.billing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.play_billing.l2_2;
import com.google.android.gms.internal.play_billing.z_2;

import java.util.concurrent.Callable;

public final class BundleServiceCall implements Callable {
    public final BillingConnection service;
    public final int apiVersion;
    public final String type;
    public final String sku;
    public final Bundle extras;

    public BundleServiceCall(BillingConnection service, int requestCode, String paydata,
                             String hash, BillingListener listener, Bundle bundle) {
        this.service = service;
        this.apiVersion = requestCode;
        this.type = paydata;
        this.sku = hash;
        this.extras = bundle;
    }

    @Override
    public final Object call() throws RemoteException {
        BillingConnection service = this.service;
        int apiVersion = this.apiVersion;
        String type = this.type;
        String sku = this.sku;
        Bundle extras = this.extras;

        // The write order must match what the receiving side reads, because reordering these
        // writes would misalign every later field.
        Parcel p = ((z_2) service.billingService).b();
        p.writeInt(apiVersion);
        p.writeString(service.context.getPackageName());
        p.writeString(type);
        p.writeString(sku);
        p.writeString(null);
        // static read forces class initialization
        int ignored = l2_2.a;
        // The 1 written before the Bundle marks a non-null parcelable value, so the reader knows a
        // Bundle follows.
        p.writeInt(1);
        extras.writeToParcel(p, 0);
        Parcel r = ((z_2) service.billingService).d(p, 8);
        Bundle ret = (Bundle) l2_2.a(r, Bundle.CREATOR);
        // The reply is recycled only after the Bundle has been read out of it.
        r.recycle();
        return ret;
    }
}
