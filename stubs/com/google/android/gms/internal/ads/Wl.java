// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a timed request stage.
package com.google.android.gms.internal.ads;

public final class Wl {
}
