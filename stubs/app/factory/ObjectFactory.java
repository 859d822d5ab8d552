// Stand-in for AndroidX Lifecycle (androidx.lifecycle): a factory provider.
package app.factory;

public interface ObjectFactory {
    Object createFactory();
}
