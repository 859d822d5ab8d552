// Stand-in for Google Sign-In (com.google.android.gms.auth): signed out; a sign-in record (no data is kept).
package app.signin;

import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class SignInRecord {
    public static final Parcelable.Creator<SignInRecord> CREATOR = ParcelReader.creator(in -> new SignInRecord());
}
