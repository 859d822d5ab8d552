// Stand-in for Google Play services (com.google.android.gms.common): a TaskApiCall (also a merged side-sheet settle tracker: b state, c pending, e behaviour).
package M2;

public final class d_2 {
    public final Object builder;
    public final n2.d_2[] features;
    public int b;
    public boolean c;
    public Object e;

    public d_2(Object builder, n2.d_2[] features, boolean autoResolve, int methodKey) {
        this.builder = builder;
        this.features = features;
    }

    // Settles again towards the state.
    public void a(int state) {
        this.b = state;
        this.c = true;
    }
}
