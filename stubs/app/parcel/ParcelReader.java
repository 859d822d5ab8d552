// Stand-in for Google Sign-In (com.google.android.gms.auth): signed out; reads parcelables out of a binder call.
package app.parcel;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;

public final class ParcelReader {
    public static Object readParcelable(Parcel data, Parcelable.Creator<?> creator) {
        return data.readTypedObject(creator);
    }

    public static void ensureConsumed(Parcel data) {
        if (data.dataAvail() > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + data.dataAvail());
        }
    }

    // A CREATOR that builds each value with read.
    public static <T> Parcelable.Creator<T> creator(Function<Parcel, T> read) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return read.apply(in);
            }

            @Override
            public T[] newArray(int size) {
                return (T[]) new Object[size];
            }
        };
    }
}
