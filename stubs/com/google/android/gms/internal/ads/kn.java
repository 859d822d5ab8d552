// Stand-in for Google Mobile Ads (com.google.android.gms.ads): audio capabilities.
package com.google.android.gms.internal.ads;

public final class kn {
}
