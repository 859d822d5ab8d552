// Stand-in for Google Android DataTransport (com.google.android.datatransport): a dependency provider.
package inject;

public final class InstanceProvider {
    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }
}
