// Stand-in for Google Play services (com.google.android.gms): holds the reference a callback acts on.
package app.core;

public class ReferenceHolder {
    public final Object reference;

    public ReferenceHolder(Object reference) {
        this.reference = reference;
    }
}
