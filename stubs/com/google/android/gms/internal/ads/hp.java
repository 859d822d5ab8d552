// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an audio device.
package com.google.android.gms.internal.ads;

public final class hp {
}
