package app.download2;

import android.net.Uri;
import android.os.Bundle;

/** Receiver of the browser-session events of ServiceStub; a subclass overrides what it needs. */
public class CallbackHandler {
    public void onNavigationEvent(int event, Bundle extras) {
    }

    public void onEvent(String name, Bundle extras) {
    }

    public void onMessage(String message, Bundle extras) {
    }

    public Bundle onEventWithResult(String name, Bundle extras) {
        return null;
    }

    public void onUriResult(int requestCode, Uri uri, boolean result, Bundle extras) {
    }
}
