// Stand-in for User Messaging Platform consent (com.google.android.ump): its main-thread handler.
package C2;

import android.os.Handler;
import android.os.Looper;

public final class E_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
