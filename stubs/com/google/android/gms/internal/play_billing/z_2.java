// Stand-in for the Play Billing library's proxy of the billing service's binder.
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class z_2 {
    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    public final IBinder binder;

    public z_2(IBinder binder) {
        this.binder = binder;
    }

    /** A request Parcel that starts with the interface token. */
    public Parcel b() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(DESCRIPTOR);
        return parcel;
    }

    /** Sends the request as call code and returns the reply, positioned after its exception header. */
    public Parcel d(Parcel request, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, request, reply, 0);
            reply.readException();
        } finally {
            request.recycle();
        }
        return reply;
    }
}
