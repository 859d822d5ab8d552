// Stand-in for User Messaging Platform consent (com.google.android.ump): a provider of one value.
package app.inject;

public interface InstanceSource {
    Object get();
}
