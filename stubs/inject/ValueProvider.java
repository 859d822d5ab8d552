// Stand-in for Google Android DataTransport (com.google.android.datatransport): a dependency provider.
package inject;

public interface ValueProvider {
    Object get();
}
