// Stand-in for AndroidX Lifecycle (androidx.lifecycle): ProcessLifecycleOwner's counters.
package androidx.lifecycle;

public class G_2 implements t_2 {
    // a started count, b resumed count, c pause sent, d stop sent, f the registry.
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final v_2 f = new v_2(this);

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }
}
