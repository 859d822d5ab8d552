// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a native ad whose views are watched.
package com.google.android.gms.internal.ads;

public final class la {
}
