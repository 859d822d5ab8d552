// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a wrapped object passed across its binder.
package dynamic;

public class ObjectHandle {
    final Object value;

    public ObjectHandle(Object value) {
        this.value = value;
    }
}
