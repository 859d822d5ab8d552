// Stand-in for Google Sign-In (com.google.android.gms.auth): signed out; GoogleSignInAccount (no data is kept).
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class GoogleSignInAccount {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = ParcelReader.creator(in -> new GoogleSignInAccount());
}
