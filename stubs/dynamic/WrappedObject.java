// Stand-in for Google Mobile Ads (com.google.android.gms.ads): unwraps object handles.
package dynamic;

public final class WrappedObject {
    public static Object unwrap(ObjectHandle handle) {
        return handle == null ? null : handle.value;
    }
}
