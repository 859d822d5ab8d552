// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a background computation.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

public interface Gq extends Callable<Object> {
}
