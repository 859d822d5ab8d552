// Stand-in for Google Sign-In (com.google.android.gms.auth): signed out; reads parcelables out of a binder call.
package app.parcel;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelReader {
    public static Object readParcelable(Parcel data, Parcelable.Creator<?> creator) {
        return data.readTypedObject(creator);
    }

    public static void ensureConsumed(Parcel data) {
        if (data.dataAvail() > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + data.dataAvail());
        }
    }
}
