// Stand-in for User Messaging Platform consent (com.google.android.ump): the JavaScript bridge of the form web view.
package app.core;

public final class FormBridge {
    public boolean started;
}
