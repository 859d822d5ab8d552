package com.bumptech.glide;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Window;

/**
 * The app's main-thread handler, with two small statics merged into the same class.
 */
public final class d_2 {
    public static final Handler d = new Handler(Looper.getMainLooper());

    // Reads a typed object written with a non-zero presence marker, or null.
    public static Object a(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void q(Window window, boolean fits) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(fits);
        }
    }
}
