// Stand-in for Google Sign-In (com.google.android.gms.auth): signed out; a sign-in auth result (no data is kept).
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthResult implements Parcelable {
    public static final Creator<AuthResult> CREATOR = new Creator<AuthResult>() {
        @Override
        public AuthResult createFromParcel(Parcel in) {
            return new AuthResult();
        }

        @Override
        public AuthResult[] newArray(int size) {
            return new AuthResult[size];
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
