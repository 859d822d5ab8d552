// Stand-in for Google datatransport (com.google.android.datatransport): telemetry records nothing.
package runtime;

import android.content.Context;

import java.util.Collections;

import app.handlers.ValueBox;
import destinations.EndpointConfig;
import formats.PayloadFormat;

/** Transport runtime; factories support "proto" and deliver nowhere. */
public final class DeliveryRuntime {
    private static DeliveryRuntime instance;

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new DeliveryRuntime();
        }
    }

    public static synchronized DeliveryRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    /** (supported formats, backend, runtime). */
    public ValueBox newFactory(EndpointConfig destination) {
        return new ValueBox(Collections.singleton(new PayloadFormat("proto")), new DeliveryBackend(), this, null);
    }
}
