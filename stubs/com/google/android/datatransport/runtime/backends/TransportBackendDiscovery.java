// Stand-in for Google datatransport (com.google.android.datatransport): telemetry records nothing.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Holds the backend names in its manifest metadata; it is never bound. */
public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
