// Stand-in for User Messaging Platform consent (com.google.android.ump): provides the application.
package app.core;

import android.app.Application;

public final class ApplicationHolder implements Provider {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return application;
    }
}
