// Stand-in for Google Sign-In (com.google.android.gms.auth): signed out; a connection result (no data is kept).
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionOutcome implements Parcelable {
    public static final Creator<ConnectionOutcome> CREATOR = new Creator<ConnectionOutcome>() {
        @Override
        public ConnectionOutcome createFromParcel(Parcel in) {
            return new ConnectionOutcome();
        }

        @Override
        public ConnectionOutcome[] newArray(int size) {
            return new ConnectionOutcome[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
