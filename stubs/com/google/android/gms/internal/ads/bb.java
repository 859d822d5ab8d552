// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the mediation adapter registry (no adapters).
package com.google.android.gms.internal.ads;

public final class bb {
}
