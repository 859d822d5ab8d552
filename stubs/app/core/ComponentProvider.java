// Stand-in for User Messaging Platform consent (com.google.android.ump): a provider in its object graph.
package app.core;

public interface ComponentProvider {
    Object createComponent();
}
