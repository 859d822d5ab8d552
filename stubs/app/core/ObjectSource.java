// Stand-in for User Messaging Platform consent (com.google.android.ump): builds its factories.
package app.core;

public interface ObjectSource {
    Object createFactory();

    Object createViewModelFactory();
}
