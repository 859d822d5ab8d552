// Stand-in for User Messaging Platform consent (com.google.android.ump): builds consent forms from the SDK's graph.
package core;

public final class FormFactory {
    public final ConsentComponent component;

    public FormFactory(ConsentComponent component) {
        this.component = component;
    }
}
