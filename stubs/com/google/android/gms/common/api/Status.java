// Stand-in for Google Play services (com.google.android.gms.common): Status.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class Status {
    public static final Parcelable.Creator<Status> CREATOR = ParcelReader.creator(in -> new Status(in.readInt(), in.readString(), null, null));

    public final int code;
    public final String message;

    // The resolution intent and connection result are not kept: nothing can resolve here.
    public Status(int code, String message, PendingIntent resolution, Object connectionResult) {
        this.code = code;
        this.message = message;
    }
}
