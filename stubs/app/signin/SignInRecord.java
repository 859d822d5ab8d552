// Stand-in for Google Sign-In (com.google.android.gms.auth): signed out; a sign-in record (no data is kept).
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInRecord implements Parcelable {
    public static final Creator<SignInRecord> CREATOR = new Creator<SignInRecord>() {
        @Override
        public SignInRecord createFromParcel(Parcel in) {
            return new SignInRecord();
        }

        @Override
        public SignInRecord[] newArray(int size) {
            return new SignInRecord[size];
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
