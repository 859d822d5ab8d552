// Stand-in for AndroidX Core (androidx.core provider fonts): a callback reference for the font request.
package support;

public class CallbackHolder {
    public final int kind;
    public final Object target;

    public CallbackHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
