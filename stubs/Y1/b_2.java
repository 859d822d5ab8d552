// Stand-in for Google Mobile Ads (com.google.android.gms.ads): its background executors.
package Y1;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b_2 {
    public static final ExecutorService a = Executors.newCachedThreadPool();
    public static final ExecutorService b = Executors.newSingleThreadExecutor();
}
