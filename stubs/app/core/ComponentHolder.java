// Stand-in for User Messaging Platform consent (com.google.android.ump): a scoped graph node with its parent.
package app.core;

public class ComponentHolder {
    public final Object parent;

    public ComponentHolder(Object parent) {
        this.parent = parent;
    }
}
