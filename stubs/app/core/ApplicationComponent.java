// Stand-in for User Messaging Platform consent (com.google.android.ump): the application-level component.
package app.core;

import android.app.Application;

public final class ApplicationComponent {
    public final Application application;

    public ApplicationComponent(Application application) {
        this.application = application;
    }
}
