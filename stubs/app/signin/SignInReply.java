// Stand-in for Google Sign-In (com.google.android.gms.auth): signed out; a sign-in reply (no data is kept).
package app.signin;

import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class SignInReply {
    public static final Parcelable.Creator<SignInReply> CREATOR = ParcelReader.creator(in -> new SignInReply());
}
