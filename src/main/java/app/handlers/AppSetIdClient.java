package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

/**
 * The local HTTP server of a live recording (its socket is the LocalServer in server). Requests run
 * on executor; those under a static directory are served as files, the others go to handler.
 */
public final class AppSetIdClient {
    public static ExecutorService executor;
    public Object server;
    public final Object handler;
    public final HashMap staticDirectories = new HashMap();
    public Object context;

    public AppSetIdClient(com.bumptech.glide.f_2 handler) {
        this.handler = handler;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }
}
