// Stand-in for User Messaging Platform consent (com.google.android.ump): keeps the consent form loaded for the next show.
package core;

import app.core.Provider;

import java.util.concurrent.atomic.AtomicReference;

public final class FormManager {
    // No consent server is reached, so no form is ever available.
    public final AtomicReference<FormData> availableForm = new AtomicReference<>();
    public final Provider formFactoryProvider;

    public FormManager(Provider formFactoryProvider) {
        this.formFactoryProvider = formFactoryProvider;
    }
}
