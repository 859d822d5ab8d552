// Stand-in for User Messaging Platform consent (com.google.android.ump): a component scoped to a parent node.
package app.core;

public final class ScopedComponent extends ComponentHolder {
    public ScopedComponent(ComponentHolder parent) {
        super(parent);
    }
}
