// Stand-in for Google Sign-In (com.google.android.gms.auth): signed out; a sign-in reply (no data is kept).
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInReply implements Parcelable {
    public static final Creator<SignInReply> CREATOR = new Creator<SignInReply>() {
        @Override
        public SignInReply createFromParcel(Parcel in) {
            return new SignInReply();
        }

        @Override
        public SignInReply[] newArray(int size) {
            return new SignInReply[size];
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
