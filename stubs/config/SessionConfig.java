// Stand-in for AndroidX SQLite (androidx.sqlite): SupportSQLiteOpenHelper.Configuration.
package config;

import android.content.Context;

/**
 * Has no callback, unlike androidx.sqlite's configuration.
 */
public class SessionConfig {
    public final Context context;
    public final String name;

    public SessionConfig(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
