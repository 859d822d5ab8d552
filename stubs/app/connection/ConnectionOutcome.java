// Stand-in for Google Sign-In (com.google.android.gms.auth): signed out; a connection result (no data is kept).
package app.connection;

import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ConnectionOutcome {
    public static final Parcelable.Creator<ConnectionOutcome> CREATOR = ParcelReader.creator(in -> new ConnectionOutcome());
}
