// Stand-in for a library's context provider.
package app.context;

public interface ContextSource {
    Object get();
}
