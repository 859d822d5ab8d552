// Stand-in for Google Sign-In (com.google.android.gms.auth): signed out; a sign-in auth result (no data is kept).
package app.signin;

import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class AuthResult {
    public static final Parcelable.Creator<AuthResult> CREATOR = ParcelReader.creator(in -> new AuthResult());
}
