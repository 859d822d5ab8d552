// Stand-in for a library's application context holder.
package app.context;

import android.content.Context;

public final class AppContextHolder {
    public static Context context;
}
