// Stand-in for the Play Billing library's Parcel helpers.
package com.google.android.gms.internal.play_billing;

import android.os.Parcel;
import android.os.Parcelable;

public final class l2_2 {
    public static int a = 0;

    /**
     * Reads a Parcelable written after its non-null flag; a 0 flag reads as null.
     */
    public static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
