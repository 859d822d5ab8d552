// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the player that owns the noisy-audio receiver.
package com.google.android.gms.internal.ads;

public final class pz {
}
