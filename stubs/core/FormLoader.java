// Stand-in for User Messaging Platform consent (com.google.android.ump): loads a consent form.
package core;

import app.core.AdError;

import formevents.FormLoadedListener;

import java.util.concurrent.atomic.AtomicReference;

public final class FormLoader {
    public final AtomicReference<FormCallback> pendingCallback = new AtomicReference<>();

    // No consent server is reached: the load fails at once.
    public void load(FormLoadedListener loadedListener, FormCallback errorListener) {
        errorListener.onFailure(new AdError(2, "The consent form cannot be loaded offline.").toError());
    }
}
