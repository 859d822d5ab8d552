// Stand-in for Google Play services AppSet (com.google.android.gms.appset).
package app.handlers;

import android.content.Context;

/** The app-scoped AppSet id store, one per process (e). */
public final class e_2 {
    public static e_2 e;
    public final Context a;

    public e_2(Context context) {
        a = context;
    }
}
